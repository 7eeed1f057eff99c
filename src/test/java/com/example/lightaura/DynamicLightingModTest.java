/*
 * Drives the light-aura mod through the stubbed game and checks the block light it stores. loadMod
 * writes a config file and loads the mod once, so all tests share its config fields and event
 * handlers. Each test then gets a fresh world and player, sets what the player holds and where
 * they stand, posts client ticks at chosen world times and reads the stored light back.
 */
package com.example.lightaura;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class DynamicLightingModTest {
    private static final Minecraft MC = Minecraft.func_71410_x();
    private static final Item TORCH = Item.func_111206_d("minecraft:torch");
    private static final Item GLOWSTONE = Item.func_111206_d("minecraft:glowstone");
    private WorldClient world;
    private EntityPlayerSP player;

    @BeforeClass
    public static void loadMod() throws IOException {
        // The file must exist before Main.load, whose config sync reads it; it sets the
        // cleanupDelay that followAndCleanUp relies on and the fire_charge level that customItems
        // checks.
        writeConfig("cleanupDelay=4\nlightItems=minecraft:fire_charge=4");
        Main.load();
    }

    @Before
    public void newWorld() {
        world = MC.field_71441_e = new WorldClient();
        player = MC.field_71439_g = new EntityPlayerSP();
        // Empty hands, long after the last test's ticks: the light sources left from it are dropped
        tick(1000);
    }

    private static void writeConfig(String text) throws IOException {
        Files.createDirectories(Paths.get("config"));
        Files.write(Paths.get("config/lightaura.cfg"), text.getBytes());
    }

    private void hold(Item mainHand, Item offHand) {
        player.mainHand = new ItemStack(mainHand);
        player.offHand = new ItemStack(offHand);
    }

    /**
     * Sets the clock before posting, so the handlers see this tick's time; only the END phase is
     * posted.
     */
    private void tick(long time) {
        world.totalTime = time;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private int light(int x, int y, int z) {
        return world.func_175642_b(EnumSkyBlock.BLOCK, new BlockPos(x, y, z));
    }

    @Test
    public void loadAndLight() {
        hold(TORCH, null);
        tick(0);
        assertEquals(14, light(0, 0, 0));
    }

    @Test
    public void heldLight() {
        hold(Items.field_151072_bj, GLOWSTONE);
        tick(0);
        assertEquals(15, light(0, 0, 0));

        player.field_70165_t = 1;
        // Only a START tick is posted at time 2, and the test expects x=1 to be still dark at time
        // 3 and lit at time 4.
        world.totalTime = 2;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        tick(3);
        assertEquals(0, light(1, 0, 0));
        tick(4);
        assertEquals(15, light(1, 0, 0));

        // An item not in the configured list: the light at x=1 is expected to go out by time 6.
        hold(new Item("test:unlisted"), null);
        tick(6);
        assertEquals(0, light(1, 0, 0));

        // No assertions follow; these ticks with no world, then with no player, pass only if the
        // handler returns without throwing.
        MC.field_71441_e = null;
        tick(8);
        MC.field_71441_e = world;
        MC.field_71439_g = null;
        tick(8);
    }

    @Test
    public void followAndCleanUp() {
        hold(TORCH, null);
        tick(0);
        // The player leaves the origin at time 2; with cleanupDelay=4 the old spot should be still
        // lit at time 4 and dark by time 6, while the new spot stays lit through time 8.
        player.field_70165_t = 1;
        tick(2);
        assertEquals(14, light(1, 0, 0));
        tick(4);
        assertEquals(14, light(0, 0, 0));
        tick(6);
        assertEquals(0, light(0, 0, 0));
        tick(8);
        assertEquals(14, light(1, 0, 0));
    }

    @Test
    public void putAway() {
        hold(TORCH, null);
        tick(0);
        hold(null, null);
        tick(2);
        assertEquals(0, light(0, 0, 0));
    }

    @Test
    public void dimmerItem() {
        hold(GLOWSTONE, null);
        tick(0);
        // Glowstone gave 15 at time 0; after the switch to the torch, which gives 14 elsewhere,
        // the brighter 15 is expected to stay.
        hold(TORCH, null);
        tick(2);
        assertEquals(15, light(0, 0, 0));
    }

    @Test
    public void relightAndRerender() {
        hold(TORCH, null);
        // BlockPos floors each coordinate, so the player stands in (17, 64, -3), and the rechecked
        // set is its six neighbours.
        player.field_70165_t = 17.5;
        player.field_70163_u = 64;
        player.field_70161_v = -2.5;
        tick(0);
        assertEquals(new HashSet<>(Arrays.asList(new BlockPos(17, 64, -4),
                new BlockPos(17, 64, -2), new BlockPos(18, 64, -3), new BlockPos(16, 64, -3),
                new BlockPos(17, 65, -3), new BlockPos(17, 63, -3))), new HashSet<>(world.rechecked));
        List<int[]> marked = MC.field_71438_f.marked;
        // 17 >> 4 = 1 and -3 >> 4 = -1, so the range covers x 16..31 and z -16..-1, with y from 63
        // to 65.
        assertArrayEquals(new int[] {16, 63, -16, 31, 65, -1}, marked.get(marked.size() - 1));
    }

    @Test
    public void customItems() {
        // The later torch=5 should win over torch=3, while a missing level, an extra '=', a
        // non-number and an unregistered name are each dropped.
        DynamicLightingConfig.lightItems = new String[] {"minecraft:torch=3", "minecraft:torch=5",
            "minecraft:torch", "minecraft:torch=1=2", "minecraft:torch=x", "test:unknown=4"};
        assertEquals(Collections.singletonMap(TORCH, 5), DynamicLightingConfig.getLightItemsFromConfig());
        DynamicLightingConfig.lightItems = new String[0];
        assertTrue(DynamicLightingConfig.getLightItemsFromConfig().isEmpty());

        // The fire charge still gives 4 from the file loadMod wrote, even though lightItems was
        // just emptied.
        hold(Items.field_151059_bz, null);
        tick(0);
        assertEquals(4, light(0, 0, 0));
    }

    @Test
    public void configChanges() throws IOException {
        writeConfig("updateFrequency=5");
        try {
            // Another mod's id must leave updateFrequency at 2; only this mod's own id re-reads
            // the file and gives 5.
            MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod"));
            assertEquals(2, DynamicLightingConfig.updateFrequency);
            MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(DynamicLightingMod.MOD_ID));
            assertEquals(5, DynamicLightingConfig.updateFrequency);
        } finally {
            DynamicLightingConfig.updateFrequency = 2;
        }
    }
}
