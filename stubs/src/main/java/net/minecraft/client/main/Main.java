// Stand-in for the game's start: loads the mod as Forge does, then runs a player who holds the items
// named by the arguments (main hand, then off hand) through a few dozen client ticks.
package net.minecraft.client.main;

import java.util.LinkedHashMap;
import java.util.Map;

import com.example.lightaura.DynamicLightingConfig;
import com.example.lightaura.DynamicLightingMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class Main {
    public static void load() {
        Class<?> config = DynamicLightingConfig.class;
        ConfigManager.CONFIGS.put(config.getAnnotation(Config.class).modid(), config);
        ConfigManager.sync(DynamicLightingMod.MOD_ID, Config.Type.INSTANCE);
        DynamicLightingMod.instance = new DynamicLightingMod();
        DynamicLightingMod.instance.preInit(new FMLPreInitializationEvent());
        for (Class<?> subscriber : config.getDeclaredClasses()) {
            if (subscriber.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                MinecraftForge.EVENT_BUS.register(subscriber);
            }
        }
        DynamicLightingMod.instance.init(new FMLInitializationEvent());
    }

    /**
     * Unlike the game's Main.main, which parses launch options and opens the client, this reads up
     * to two item names and prints block light over a fixed run of ticks.
     */
    public static void main(String[] args) {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        System.setProperty("org.apache.logging.log4j.simplelog.StatusLogger.level", "OFF");
        load();
        Minecraft mc = Minecraft.func_71410_x();
        WorldClient world = mc.field_71441_e = new WorldClient();
        EntityPlayerSP player = mc.field_71439_g = new EntityPlayerSP();
        player.mainHand = new ItemStack(args.length > 0 ? Item.func_111206_d(args[0]) : null);
        player.offHand = new ItemStack(args.length > 1 ? Item.func_111206_d(args[1]) : null);
        player.field_70165_t = player.field_70161_v = 0.5;
        player.field_70163_u = 64;
        Map<BlockPos, Integer> light = new LinkedHashMap<>();
        for (; world.totalTime <= 30; world.totalTime++) {
            if (world.totalTime == 3) {
                player.field_70165_t++;
            }
            if (world.totalTime == 30) {
                player.mainHand = player.offHand = new ItemStack(null);
            }
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            BlockPos pos = new BlockPos(player.field_70165_t, player.field_70163_u, player.field_70161_v);
            light.put(pos, 0);
            light.replaceAll((stood, level) -> world.func_175642_b(EnumSkyBlock.BLOCK, stood));
            System.out.println("time " + world.totalTime + "  player at " + pos + "  block light " + light);
        }
    }
}
