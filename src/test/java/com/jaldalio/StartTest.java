/*
 * Checks what a fresh start does: registering the mod's six sounds, the doppelganger and its
 * attributes, two packets on one channel, the resource pack and the command, and sending phase 0
 * at Dev's login. The first login to a world builds the house and fills its chest slot 13 with the
 * tagged book, and a second start on that world builds nothing.
 */
package com.jaldalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path world;

    @Test
    void startLoadsTheMod() throws Exception {
        String out = Game.play(world);
        for (String name : new String[] {"heavy_breathing", "phantom_footsteps", "phantom_mining", "horror_ambient", "torch_extinguish", "glitch_noise"}) {
            assertTrue(out.contains("[registry] sound_event jaldalio:" + name), name);
        }
        assertTrue(out.contains("[registry] entity_type jaldalio:doppelganger"));
        assertTrue(out.contains("[attributes] jaldalio:doppelganger"));
        assertTrue(out.contains("[channel] jaldalio:main packet 0 PhaseUpdatePacket\n[channel] jaldalio:main packet 1 HorrorEffectPacket"));
        // Exactly one pack is added.
        assertEquals(1, Game.count(out, "[pack]"));
        assertTrue(out.contains("[pack] jaldalio:golden_days \"Golden Days\" (Golden Days) TOP CLIENT_RESOURCES"));
        assertTrue(out.contains("[command] /indev"));
        assertTrue(out.contains("[login] Dev\n[packet] PhaseUpdatePacket phase=0 isCursed=false"));
    }

    @Test
    void firstLoginBuildsTheHouseOnce() throws Exception {
        Game game = new Game(world);
        int[] h = game.house();
        // The house corner lies 99 to 301 blocks from the origin horizontally.
        assertTrue(Math.hypot(h[0], h[2]) >= 99 && Math.hypot(h[0], h[2]) <= 301);
        int x = h[0], y = h[1], z = h[2];
        String out = game.run("block " + x + " " + y + " " + z, "block " + x + " " + (y + 1) + " " + z,
                "block " + (x + 1) + " " + (y + 3) + " " + (z + 1), "block " + (x + 3) + " " + (y + 1) + " " + (z + 6),
                "block " + (x + 3) + " " + (y + 2) + " " + (z + 6), "block " + (x + 2) + " " + (y + 2) + " " + (z + 5),
                "block " + (x + 4) + " " + (y + 2) + " " + (z + 5), "block " + (x + 3) + " " + (y + 1) + " " + (z + 3));
        // Lines mentioning slots are dropped, and the last word of each remaining line is its
        // block name. For example, "[block] 5 63 7 stone" gives stone.
        assertEquals("stone oak_planks oak_planks air air wall_torch wall_torch chest",
                String.join(" ", out.lines().filter(l -> !l.contains("slot")).map(l -> l.substring(l.lastIndexOf(' ') + 1)).toList()));
        // Slot 13 holds the written book with the jaldalio_cursed=1 tag that makes it the cursed
        // one.
        assertTrue(out.contains("[block] slot 13 written_book {title=???, author=Unknown, pages=[{\"translate\":\"jaldalio.book.page1\"}], jaldalio_cursed=1}"));
        game.quit();
        // A second start on the same world does not build the house again.
        assertFalse(Game.play(world).contains("Indev house built"));
    }
}
