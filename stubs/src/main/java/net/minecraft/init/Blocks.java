// Stand-in for Minecraft 1.12.2's Blocks: the blocks the mod names.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
    /**
     * Unlike the game, building a block here also makes its item.
     */
    public static final Block field_150478_aa = new Block("minecraft:torch");
    public static final Block field_150426_aN = new Block("minecraft:glowstone");
    public static final Block field_189877_df = new Block("minecraft:magma");
    public static final Block field_150429_aA = new Block("minecraft:redstone_torch");
    public static final Block field_180398_cJ = new Block("minecraft:sea_lantern");
    public static final Block field_150428_aP = new Block("minecraft:lit_pumpkin");
    public static final Block field_185764_cQ = new Block("minecraft:end_rod");
}
