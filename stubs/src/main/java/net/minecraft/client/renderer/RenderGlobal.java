// Stand-in for Minecraft 1.12.2's RenderGlobal: no renderer, it records each range marked for re-render.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class RenderGlobal {
    public final List<int[]> marked = new ArrayList<>();

    public void func_147585_a(int x1, int y1, int z1, int x2, int y2, int z2) {
        marked.add(new int[] {x1, y1, z1, x2, y2, z2});
    }
}
