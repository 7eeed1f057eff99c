/*
 * Keeps the mod's user-editable settings in static fields that the Forge config system loads and
 * holds to the annotated ranges, and re-syncs them through the nested handler after in-game edits
 * for this mod's id. getLightItemsFromConfig turns the lightItems strings into an item-to-level
 * map each time it is called.
 */
package com.example.lightaura;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Config(modid = "lightaura")
public class DynamicLightingConfig {
    
    /**
     * Used as the divisor of the world time in the tick handler, so 2 runs the lighting work on
     * even ticks only; the minimum of 1 keeps that divisor from being zero.
     */
    @Config.Comment("How often to update dynamic lighting in ticks (1-20, lower = more frequent)")
    @Config.RangeInt(min = 1, max = 20)
    public static int updateFrequency = 2;
    
    @Config.Comment("Default light level for items not specifically defined")
    @Config.RangeInt(min = 1, max = 15)
    public static int defaultLightLevel = 14;
    
    @Config.Comment("How long light persists after the source is removed (in ticks)")
    @Config.RangeInt(min = 1, max = 100)
    public static int cleanupDelay = 5;
    
    @Config.Comment("Custom items and their light levels (format: 'modid:item_name=level')")
    public static String[] lightItems = new String[0];
    
    @Mod.EventBusSubscriber(modid = DynamicLightingMod.MOD_ID)
    private static class EventHandler {
        @SubscribeEvent
        public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
            if (event.getModID().equals(DynamicLightingMod.MOD_ID)) {
                ConfigManager.sync(DynamicLightingMod.MOD_ID, Config.Type.INSTANCE);
            }
        }
    }
    
    /**
     * Splits each entry at '=', so 'modid:item=12' gives name 'modid:item' and level 12. An entry
     * is left out if it has no '=' or more than one, if its level is not numeric, or if
     * func_111206_d returns null for the name. The level is not range-checked, and a later entry
     * for the same item replaces an earlier one.
     */
    public static Map<Item, Integer> getLightItemsFromConfig() {
        Map<Item, Integer> result = new HashMap<>();
        for (String entry : lightItems) {
            try {
                String[] parts = entry.split("=");
                if (parts.length == 2) {
                    String itemName = parts[0];
                    int lightLevel = Integer.parseInt(parts[1]);
                    
                    Item item = Item.func_111206_d(itemName);
                    if (item != null) {
                        result.put(item, lightLevel);
                    }
                }
            } catch (Exception e) {
                // Malformed entries are skipped
            }
        }
        return result;
    }
}
