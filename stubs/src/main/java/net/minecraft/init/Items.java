// Stand-in for Minecraft 1.12.2's Items: the items the mod names.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151114_aO = new Item("minecraft:glowstone_dust");
    public static final Item field_151129_at = new Item("minecraft:lava_bucket");
    public static final Item field_151072_bj = new Item("minecraft:blaze_rod");
    public static final Item field_151059_bz = new Item("minecraft:fire_charge");
}
