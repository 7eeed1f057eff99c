// Stand-in for Minecraft 1.12.2's EntityPlayer: a position and the two hands that the host sets.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public abstract class EntityPlayer {
    public double field_70165_t, field_70163_u, field_70161_v;
    public ItemStack mainHand = new ItemStack(null), offHand = new ItemStack(null);

    public ItemStack func_184614_ca() {
        return mainHand;
    }

    public ItemStack func_184592_cb() {
        return offHand;
    }
}
