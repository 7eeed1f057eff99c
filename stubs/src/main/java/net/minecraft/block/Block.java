// Stand-in for Minecraft 1.12.2's Block: a block type, registered with its item form under its name.
package net.minecraft.block;

import net.minecraft.item.Item;

public class Block {
    public final Item item;

    public Block(String name) {
        item = new Item(name);
    }
}
