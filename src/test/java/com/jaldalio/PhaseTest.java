/*
 * Tests how the horror phase advances: ticks counted from the book reading, a single jump past
 * several phases, and how each phase changes mob goals, mob spawning and monster movement.
 * Positions and goals are read from the printed entity listing, and the final state from
 * HorrorSavedData.
 */
package com.jaldalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaldalio.data.HorrorSavedData;

import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PhaseTest {
    @TempDir
    Path world;

    @Test
    void phasesAdvanceWithTimeAfterTheBook() throws Exception {
        Game game = new Game(world);
        // Without reading the book, 1000 ticks send no phase packet.
        assertFalse(game.run("tick 1000").contains("[packet]"));
        game.run(game.takeBook(), "use", "spawn cow 3 64 3", "spawn villager 20 64 0");
        // Phase 2 arrives exactly 120000 ticks after reading: 119999 ticks are not enough, and one
        // more is.
        assertFalse(game.run("tick 119999").contains("Advanced"));
        String out = game.run("tick 1", "entities");
        assertTrue(out.contains("[packet] PhaseUpdatePacket phase=2 isCursed=false\n"));
        assertTrue(out.contains("Advanced to horror phase 2"));
        // In phase 2 the villager flees players within 24, wider than the cow's 16.
        assertTrue(out.contains("minecraft:villager 20.0 64.0 0.0 yaw 0 goals [AvoidEntityGoal(Player 24.0)]"));
        // Phase 3 comes after another 120000 ticks, 240000 after reading.
        assertTrue(game.run("tick 120000").contains("Advanced to horror phase 3"));
        // Phase 4 arrives within 432001 ticks of reading, and phase 5 (below) within 600001.
        out = game.run("tick 192000", "tick 1", "entities");
        assertTrue(out.contains("Advanced to horror phase 4"));
        // From phase 4 no minecraft entity is left, so the cow and the villager are gone.
        assertFalse(out.contains("[entity] minecraft:"));
        out = game.run("tick 168000");
        assertTrue(out.contains("Advanced to horror phase 5\n[packet] HorrorEffectPacket effectType=1"));
        assertTrue(HorrorSavedData.get(game.main.server).isFinaleActive());
    }

    @Test
    void aLargeJumpGoesStraightToTheHighestPhase() throws Exception {
        Game game = new Game(world);
        game.run("/indev phase 4");
        // Only the saved phase is lowered. The timing that /indev phase 4 set up still calls for
        // phase 4, so the next tick jumps straight there with a single Advanced line instead of
        // passing through 3.
        HorrorSavedData.get(game.main.server).setCurrentPhase(2);
        String out = game.run("tick 1");
        assertEquals(1, Game.count(out, "Advanced"));
        assertTrue(out.contains("Advanced to horror phase 4"));
    }

    @Test
    void mobsTurnByPhase() throws Exception {
        Game game = new Game(world);
        // The zombie and the trader are spawned before phase 1, the cow after it.
        game.run("spawn zombie 30 64 30", "spawn trader -30 64 -30", "/indev phase 1", "spawn cow 5 64 0", "tick 40");
        String out = game.run("entities");
        Matcher cow = Pattern.compile("minecraft:cow (\\S+) 64.0 (\\S+) yaw 0 goals \\[AvoidEntityGoal\\(Player 16.0\\)]").matcher(out);
        assertTrue(cow.find(), out);
        // In 40 ticks the cow has run more than 15 blocks from the player at the origin.
        assertTrue(Math.hypot(Double.parseDouble(cow.group(1)), Double.parseDouble(cow.group(2))) > 15);
        // Phase 1 gives the wandering trader no goal yet.
        assertTrue(out.contains("minecraft:wandering_trader -30.0 64.0 -30.0 yaw 0 goals []"));
        // Setting phase 3 twice still leaves a single goal on each mob.
        out = game.run("/indev phase 2", "/indev phase 3", "/indev phase 3", "entities");
        assertTrue(out.contains("minecraft:wandering_trader -30.0 64.0 -30.0 yaw 0 goals [AvoidEntityGoal(Player 24.0)]"));
        // In phase 3 the zombie has only StareAndFleeGoal and no targets.
        assertTrue(out.contains("minecraft:zombie 30.0 64.0 30.0 yaw 0 goals [StareAndFleeGoal] targets []"));
        out = game.run("/indev phase 4", "spawn cow 1 64 1", "tick 1", "entities");
        // Phase 4 refuses new spawns, and no entity is listed afterwards.
        assertTrue(out.contains("[spawn] refused minecraft:cow"));
        assertFalse(out.contains("[entity]"));
    }

    @Test
    void monstersStareThenFlee() throws Exception {
        Game game = new Game(world);
        game.run("/indev phase 3", "spawn zombie 10.5 64 0.5", "tick 40");
        // Facing the player at 0.5, 0.5 from x 10.5 gives yaw 90, by the same formula as in
        // DoppelgangerTest.
        assertTrue(game.run("entities").contains("minecraft:zombie 10.5 64.0 0.5 yaw 90 "));
        String out = game.run("tick 45", "entities");
        Matcher zombie = Pattern.compile("minecraft:zombie (\\S+) 64.0 0.5").matcher(out);
        assertTrue(zombie.find());
        // After 85 ticks in all the zombie has moved past x 11, away from the player.
        assertTrue(Double.parseDouble(zombie.group(1)) > 11);
    }
}
