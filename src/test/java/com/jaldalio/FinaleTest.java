/*
 * Covers the rules from phase 4 on: refused sleep, torches that go out, and no block breaking
 * during the finale or while cursed. It also follows the timed phase-5 sequence that traps Dev in
 * the login house, corrupts the chat and kicks them, and checks for repeat kicks at every later
 * login until reset. Most checks look for expected lines in order in the captured log, or read
 * blocks at offsets from the house corner.
 */
package com.jaldalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaldalio.client.ClientHorrorState;
import com.jaldalio.data.HorrorSavedData;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FinaleTest {
    @TempDir
    Path world;

    @Test
    void noSleepFromPhaseFour() throws Exception {
        Game game = new Game(world);
        // With (?s) the greedy pattern removes everything up to the command's "[result] 1" line,
        // leaving only what sleeping printed.
        assertEquals("[sleep] Dev sleeps\n", game.run("/indev phase 3", "sleep").replaceAll("(?s).*\\[result] 1\n", ""));
        String out = game.run("/indev phase 4", "sleep");
        assertTrue(out.contains("[actionbar] You may not sleep now.\n[packet] HorrorEffectPacket effectType=9 intensity=1.0\n[sleep] refused OTHER_PROBLEM"));
        // Effect 9 sets the timer to 60 (ClientTest), and few ticks have passed since.
        assertTrue(ClientHorrorState.sleepDeniedTimer > 40);
    }

    @Test
    void torchesGoOutFromPhaseFour() throws Exception {
        Game game = new Game(world);
        // At phase 3 a placed torch stays.
        assertTrue(game.run("/indev phase 3", "place torch 3 64 3").endsWith("[block] 3 64 3 torch\n"));
        String out = game.run("/indev phase 4", "place wall_torch 3 64 4", "block 3 64 4");
        // The extinguish sound plays at the block's centre, 3.5 64.5 4.5, and then the placement
        // is refused.
        assertTrue(out.contains("[sound] jaldalio:torch_extinguish at 3.5 64.5 4.5 1.0 1.0 -> assets/jaldalio/sounds/torch_extinguish.ogg\n[block] place refused"));
        assertTrue(out.endsWith("[block] 3 64 4 air\n"));
    }

    @Test
    void noBreakingDuringTheFinaleOrTheCurse() throws Exception {
        Game game = new Game(world);
        // Before the finale, breaking works and leaves air.
        assertTrue(game.run("break 0 63 0").contains("[block] 0 63 0 air"));
        assertTrue(game.run("/indev phase 5", "break 1 63 0").contains("[block] break refused"));
        // By tick 621 the finale has kicked Dev. After logging back in with the finale flag
        // cleared by hand, breaking is still refused because of the curse.
        game.run("tick 621", "login");
        HorrorSavedData.get(game.main.server).setFinaleActive(false);
        assertTrue(game.run("break 2 63 0").contains("[block] break refused"));
    }

    @Test
    void theFinaleTrapsAndKicks() throws Exception {
        Game game = new Game(world);
        game.run(game.takeBook(), "use");
        int[] h = game.house();
        String out = game.run("/indev phase 5", "tick 620");
        // These steps must appear in this order. Each is a substring of a packet, chat, teleport
        // or effect line.
        String[] steps = {"effectType=1 ", "[teleport] Dev to " + (h[0] + 3.5) + " " + (h[1] + 1.0) + " " + (h[2] + 3.5),
                "[effect] Dev mining_fatigue amplifier 255 for 100000 ticks", "effectType=3 ", "jaldalio:heavy_breathing",
                "effectType=4 ", "jaldalio:phantom_mining", "effectType=6 ", "effectType=7 ", "intensity=0.0", "intensity=0.25",
                "intensity=0.5", "intensity=0.75", "effectType=0 intensity=1.0", "effectType=8 ", "[stop sounds]",
                "effectType=0 intensity=1.0", "[chat] Dev left the game", "effectType=2 intensity=1.0", "[chat] §c§kERR0R"};
        int at = 0;
        for (String step : steps) {
            // Each search starts one past the previous match. A missing step gives indexOf -1, so
            // at becomes 0 and the assertion fails.
            at = out.indexOf(step, at) + 1;
            assertTrue(at > 0, step);
        }
        // Exactly five copies of this chat line are expected.
        assertEquals(5, Game.count(out, "[chat] §c§kERR0R_C0RRUPT_LEVEL_D4T_§4§kNULL"));
        // 620 ticks end before the kick, which comes on tick 621.
        assertFalse(out.contains("[kick]"));
        out = game.run("block " + h[0] + " " + h[1] + " " + h[2], "block " + (h[0] + 3) + " " + (h[1] + 1) + " " + (h[2] + 6),
                "block " + (h[0] + 5) + " " + (h[1] + 2) + " " + (h[2] + 5), "tick 1");
        // The corner and the doorway at (x+3, y+1, z+6), which are stone and air in StartTest, are
        // now mossy_cobblestone.
        assertTrue(out.startsWith("[block] " + h[0] + " " + h[1] + " " + h[2] + " mossy_cobblestone\n"));
        assertTrue(out.contains((h[2] + 6) + " mossy_cobblestone\n") && out.contains((h[2] + 5) + " torch\n"));
        // On tick 621 the final phase state is resent, then Dev is kicked and logged out.
        assertTrue(out.endsWith("[packet] PhaseUpdatePacket phase=5 isCursed=true\n[kick] Dev is no longer welcome here.\n[logout] Dev\n"));
    }

    @Test
    void anOfflineCursedPlayerIsReplacedAndMissedStepsAreSkipped() throws Exception {
        Game game = new Game(world);
        // Dev is offline while the teleport and effect 1 steps fall due, and those are not
        // replayed after login. The later effect 3 step still runs.
        String out = game.run("/indev phase 5", "logout", "tick 30", "login", "tick 100");
        assertFalse(out.contains("[teleport]") || out.contains("effectType=1 "));
        assertTrue(out.contains("effectType=3 "));
        // Although no book was read here, the cursed name ends up as Dev.
        assertEquals("Dev", HorrorSavedData.get(game.main.server).getCursedPlayerName());
    }

    @Test
    void theCurseKicksAgainAtEveryLogin() throws Exception {
        Game game = new Game(world);
        game.run(game.takeBook(), "use", "/indev phase 5", "tick 621");
        // After a login the curse waits: 59 ticks bring heavy breathing but no kick and no effect
        // packets.
        String out = game.run("login", "tick 59");
        assertTrue(out.contains("[login] Dev\n[packet] PhaseUpdatePacket phase=5 isCursed=true\n[sound] jaldalio:heavy_breathing"));
        assertFalse(out.contains("[kick]") || out.contains("effectType"));
        // The 60th tick after login kicks Dev.
        assertEquals("[kick] Dev is no longer welcome here.\n[logout] Dev\n", game.run("tick 1"));
        game.run("console /indev reset");
        // Once reset, logging in brings no kick within 100 ticks.
        assertFalse(game.run("login", "tick 100").contains("[kick]"));
    }
}
