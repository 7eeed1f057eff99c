// Stand-in for Minecraft 1.12.2's Item and its registry by name.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;

public class Item {
    private static final Map<String, Item> REGISTRY = new HashMap<>();

    static {
        // The game's bootstrap registers every block and item before the first look-up
        new Blocks();
        new Items();
    }

    public Item(String name) {
        REGISTRY.put(name, this);
    }

    public static Item func_111206_d(String name) {
        return REGISTRY.get(name);
    }

    public static Item func_150898_a(Block block) {
        return block.item;
    }
}
