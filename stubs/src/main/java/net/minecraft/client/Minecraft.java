// Stand-in for Minecraft 1.12.2's client: the world and player the host puts there, and its renderer.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.RenderGlobal;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public final RenderGlobal field_71438_f = new RenderGlobal();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }
}
