// Stand-in for Minecraft 1.12.2's World: a clock the host advances and chunks of stored block light;
// no blocks give light and no lighting engine spreads it.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.Chunk;

public abstract class World {
    public long totalTime;
    public final List<BlockPos> rechecked = new ArrayList<>();
    private final Map<List<Integer>, Chunk> chunks = new HashMap<>();

    public long func_82737_E() {
        return totalTime;
    }

    public int func_175642_b(EnumSkyBlock type, BlockPos pos) {
        return func_175726_f(pos).light.getOrDefault(pos, 0);
    }

    public Chunk func_175726_f(BlockPos pos) {
        return chunks.computeIfAbsent(Arrays.asList(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4), key -> new Chunk());
    }

    public boolean func_180500_c(EnumSkyBlock type, BlockPos pos) {
        return func_175726_f(pos).light.remove(pos) != null;
    }

    public boolean func_175679_n(BlockPos pos) {
        return rechecked.add(pos);
    }
}
