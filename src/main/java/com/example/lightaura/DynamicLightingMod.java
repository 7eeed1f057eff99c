/*
 * Client-side mod that lights the block at the player's position while a listed item is held. On
 * the end phase of each client tick that falls on the configured update frequency, the tick
 * handler looks up both hands in lightItems, which is built at init from defaults and then config
 * entries, and keeps the higher level. It then records and applies a light source at the player's
 * block, or clears one there, and finally removes stale sources at other positions. lightSources
 * is the shared record of lit positions. updateLightLevel changes the world light and has
 * updateNeighborLighting recheck the neighbours and mark the area for re-render.
 */
package com.example.lightaura;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = DynamicLightingMod.MOD_ID, name = "Dynamic Lighting", version = "1.0.0", clientSideOnly = true)
public class DynamicLightingMod {
    
    public static final String MOD_ID = "lightaura";
    private static final Logger LOGGER = LogManager.getLogger();
    
    /**
     * Holds one record per block position this mod has lit. updateDynamicLight adds or refreshes a
     * record, and removeDynamicLight and cleanupLightSources clear the light at a position before
     * dropping its record.
     */
    private static final Map<BlockPos, LightSource> lightSources = new ConcurrentHashMap<>();
    private static final Set<BlockPos> pendingUpdates = new HashSet<>();
    /**
     * Item-to-level table read by the tick handler; it is filled once in setupLightItems.
     */
    private static final Map<Item, Integer> lightItems = new HashMap<>();
    private static int currentPlayerLightLevel = 0;
    private static BlockPos lastPlayerPos = null;
    
    @Mod.Instance(MOD_ID)
    public static DynamicLightingMod instance;
    
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Registers this instance so that its @SubscribeEvent methods, including the client tick
        // handler, receive events.
        MinecraftForge.EVENT_BUS.register(this);
    }
    
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        LOGGER.info("Dynamic Lighting Mod initialized");
        // Config entries are read only here, so lightItems reflects the lightItems setting as it
        // was at init.
        setupLightItems();
    }
    
    @SubscribeEvent
    public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
        if (event.getModID().equals(MOD_ID)) {
            ConfigManager.sync(MOD_ID, Config.Type.INSTANCE);
        }
    }
    
    private void setupLightItems() {
        lightItems.put(Item.func_150898_a(Blocks.field_150478_aa), 14);
        lightItems.put(Items.field_151114_aO, 10);
        lightItems.put(Item.func_150898_a(Blocks.field_150426_aN), 15);
        lightItems.put(Items.field_151129_at, 15);
        lightItems.put(Items.field_151072_bj, 10);
        lightItems.put(Item.func_150898_a(Blocks.field_189877_df), 13);
        lightItems.put(Item.func_150898_a(Blocks.field_150429_aA), 7);
        lightItems.put(Item.func_150898_a(Blocks.field_180398_cJ), 15);
        lightItems.put(Item.func_150898_a(Blocks.field_150428_aP), 15);
        lightItems.put(Item.func_150898_a(Blocks.field_185764_cQ), 14);
        
        lightItems.put(Items.field_151059_bz, 10);
        
        // Entries from the config override the built-in defaults
        Map<Item, Integer> configItems = DynamicLightingConfig.getLightItemsFromConfig();
        for (Map.Entry<Item, Integer> entry : configItems.entrySet()) {
            lightItems.put(entry.getKey(), entry.getValue());
        }
    }
    
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Client ticks fire in a START and an END phase; handling only END runs the work once per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;
        
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP player = mc.field_71439_g;
        WorldClient world = mc.field_71441_e;
        
        // Without a player or a world there is nothing to light, so the tick is skipped.
        if (player == null || world == null) return;
        
        // With updateFrequency 2, world time 101 leaves remainder 1 and the tick is skipped, while
        // 102 leaves 0 and the tick runs.
        if (world.func_82737_E() % DynamicLightingConfig.updateFrequency != 0) return;
        
        ItemStack mainHand = player.func_184614_ca();
        ItemStack offHand = player.func_184592_cb();
        
        int lightLevel = 0;
        
        // Empty stacks and unlisted items add nothing, and the brighter hand wins. A main hand of
        // 10 with an off hand of 15 gives 15, and nothing listed in either hand gives 0.
        if (!mainHand.func_190926_b() && lightItems.containsKey(mainHand.func_77973_b())) {
            lightLevel = Math.max(lightLevel, lightItems.get(mainHand.func_77973_b()));
        }
        
        if (!offHand.func_190926_b() && lightItems.containsKey(offHand.func_77973_b())) {
            lightLevel = Math.max(lightLevel, lightItems.get(offHand.func_77973_b()));
        }
        
        currentPlayerLightLevel = lightLevel;
        
        // The BlockPos constructor floors each coordinate, so x = -0.5 maps to block -1.
        BlockPos playerPos = new BlockPos(player.field_70165_t, player.field_70163_u, player.field_70161_v);
        
        if (lightLevel > 0) {
            updateDynamicLight(world, playerPos, lightLevel);
        } else {
            removeDynamicLight(world, playerPos);
        }
        
        // The player's current block is exempt from cleanup, but its lastUpdate is not refreshed
        // while the level stays the same. With cleanupDelay 5, a source set at time 100 that the
        // player leaves at 200 is already 100 ticks old. It is therefore removed on the first run
        // after the move.
        cleanupLightSources(world, world.func_82737_E(), playerPos);
        
        lastPlayerPos = playerPos;
    }
    
    /**
     * The world is touched only when there is no record, the new level is higher, or the record is
     * inactive. An equal or lower level at an active record leaves both the record and its
     * lastUpdate unchanged.
     */
    private void updateDynamicLight(World world, BlockPos pos, int lightLevel) {
        LightSource existingLight = lightSources.get(pos);
        boolean shouldUpdateLight = existingLight == null || 
                                   existingLight.lightLevel < lightLevel ||
                                   !existingLight.isActive;
        
        if (shouldUpdateLight) {
            if (existingLight == null) {
                lightSources.put(pos, new LightSource(lightLevel, world.func_82737_E()));
            } else {
                existingLight.lightLevel = lightLevel;
                existingLight.lastUpdate = world.func_82737_E();
                existingLight.isActive = true;
            }
            
            updateLightLevel(world, pos, lightLevel);
        }
    }
    
    /**
     * Runs only for the player's current block, when neither hand holds a listed item. It sets the
     * light there to 0 and drops the record.
     */
    private void removeDynamicLight(World world, BlockPos pos) {
        if (lightSources.containsKey(pos)) {
            lightSources.get(pos).isActive = false;
            lightSources.get(pos).lastUpdate = world.func_82737_E() - DynamicLightingConfig.cleanupDelay;
            updateLightLevel(world, pos, 0);
            lightSources.remove(pos);
        }
    }
    
    /**
     * Positions are collected during the scan and removed after it. Each removed position first
     * has its light set to 0.
     */
    private void cleanupLightSources(World world, long currentTime, BlockPos currentPlayerPos) {
        Set<BlockPos> toRemove = new HashSet<>();
        
        for (Map.Entry<BlockPos, LightSource> entry : lightSources.entrySet()) {
            BlockPos pos = entry.getKey();
            LightSource lightSource = entry.getValue();
            
            if (pos.equals(currentPlayerPos)) {
                continue;
            }
            
            // Drop sources that are inactive or older than the configured delay
            if (!lightSource.isActive || currentTime - lightSource.lastUpdate > DynamicLightingConfig.cleanupDelay) {
                toRemove.add(pos);
                updateLightLevel(world, pos, 0);
            }
        }
        
        for (BlockPos pos : toRemove) {
            lightSources.remove(pos);
        }
    }
    
    /**
     * If the block light read through func_175642_b already equals the target, nothing happens, so
     * there are no neighbour updates and no re-render. Any exception is logged rather than thrown,
     * so one failing position does not stop the rest of the tick.
     */
    private void updateLightLevel(World world, BlockPos pos, int lightLevel) {
        try {
            int currentLight = world.func_175642_b(EnumSkyBlock.BLOCK, pos);
            if (currentLight != lightLevel) {
                LOGGER.debug("Setting light level {} at {}", lightLevel, pos);
                
                Chunk chunk = world.func_175726_f(pos);
                
                if (lightLevel > 0) {
                    chunk.func_177431_a(EnumSkyBlock.BLOCK, pos, lightLevel);
                } else {
                    world.func_180500_c(EnumSkyBlock.BLOCK, pos);
                }
                
                updateNeighborLighting(world, pos, lightLevel);
            }
        } catch (Exception e) {
            LOGGER.error("Error updating light at " + pos, e);
        }
    }
    
    /**
     * Rechecks the six face neighbours in every case, and also the block itself when clearing to
     * 0.
     */
    private void updateNeighborLighting(World world, BlockPos pos, int lightLevel) {
        // A recheck here recomputes the light from the blocks and would erase a level just set
        if (lightLevel == 0) world.func_175679_n(pos);
        
        BlockPos[] neighbors = {
            pos.func_177978_c(), pos.func_177968_d(), pos.func_177974_f(), 
            pos.func_177976_e(), pos.func_177984_a(), pos.func_177977_b()
        };
        
        for (BlockPos neighbor : neighbors) {
            world.func_175679_n(neighbor);
        }
        
        // Re-render the horizontal chunk slice around the changed block
        int chunkX = pos.func_177958_n() >> 4;
        int chunkZ = pos.func_177952_p() >> 4;
        Minecraft.func_71410_x().field_71438_f.func_147585_a(
            chunkX << 4, pos.func_177956_o() - 1, chunkZ << 4,
            (chunkX << 4) + 15, pos.func_177956_o() + 1, (chunkZ << 4) + 15
        );
    }
    
    /**
     * Per-position record: lightLevel is the applied level, lastUpdate is the world time it was
     * set, and isActive starts true.
     */
    private static class LightSource {
        public int lightLevel;
        public long lastUpdate;
        public boolean isActive;
        
        public LightSource(int lightLevel, long lastUpdate) {
            this.lightLevel = lightLevel;
            this.lastUpdate = lastUpdate;
            this.isActive = true;
        }
    }
}
