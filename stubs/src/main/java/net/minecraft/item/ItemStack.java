// Stand-in for Minecraft 1.12.2's ItemStack; a stack of no item is the empty stack.
package net.minecraft.item;

public class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean func_190926_b() {
        return item == null;
    }

    public Item func_77973_b() {
        return item;
    }
}
