// Stand-in for Minecraft 1.12.2's Chunk: the block light stored in one 16x16 column.
package net.minecraft.world.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;

public class Chunk {
    public final Map<BlockPos, Integer> light = new HashMap<>();

    public void func_177431_a(EnumSkyBlock type, BlockPos pos, int level) {
        light.put(pos, level);
    }
}
