/*
 * Checks the doppelganger entity: where /indev trigger_doppelganger puts it, that it stands still
 * facing the player, when it vanishes, that phase 4 spawns it by itself with sounds, and which
 * skin it is drawn with. Its x and z come from parsing the printed spawn line, and later checks
 * compare against the entity listing.
 */
package com.jaldalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DoppelgangerTest {
    @TempDir
    Path world;

    /** Summons one and returns its x and z. */
    private static double[] summon(Game game) throws Exception {
        // Matches only a spawn at y 64.0 followed by the feedback line.
        Matcher m = Pattern.compile("\\[spawn] jaldalio:doppelganger at (\\S+) 64.0 (\\S+)\n\\[feedback] Doppelganger spawned")
                .matcher(game.run("/indev trigger_doppelganger"));
        assertTrue(m.find());
        return new double[] {Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))};
    }

    @Test
    void summonedFarAwayOnTheGround() throws Exception {
        Game game = new Game(world);
        // From the console the command returns 0 and spawns nothing.
        assertEquals("[result] 0\n", game.run("console /indev trigger_doppelganger"));
        double[] at = summon(game);
        // The player stands at 0.5, 0.5, so the spawn must be 58 to 82 blocks away horizontally.
        double distance = Math.hypot(at[0] - 0.5, at[1] - 0.5);
        assertTrue(distance >= 58 && distance <= 82, "" + distance);
    }

    @Test
    void watchesStillAndVanishesAfter200Ticks() throws Exception {
        Game game = new Game(world);
        game.run("/indev phase 4");
        double[] at = summon(game);
        // Phase 3 afterwards, so that no other one comes.
        game.run("/indev phase 4", "/indev phase 3", "tick 200");
        // The expected yaw is the angle of the vector toward the player minus 90 degrees. Spawned
        // at (60.5, 0.5), atan2(0, -60) is 180, so the yaw is 90.
        String yaw = String.format("%.0f", Math.toDegrees(Math.atan2(0.5 - at[1], 0.5 - at[0])) - 90);
        String out = game.run("entities");
        assertTrue(out.contains(String.format("jaldalio:doppelganger %.1f 64.0 %.1f yaw %s goals [LookAtPlayerGoal] targets [] invulnerable", at[0], at[1], yaw)), out);
        // One more tick, 201 in all, and the listing is empty.
        assertEquals("", game.run("tick 1", "entities"));
    }

    @Test
    void vanishesWhenLookedAtInTheEyes() throws Exception {
        Game game = new Game(world);
        double[] at = summon(game);
        double dx = at[0] - 0.5, dz = at[1] - 0.5;
        // The gaze point is shifted sideways by 0.15 of the distance, along (-dz, dx), which is
        // perpendicular to the line between them. At 70 blocks that is 10.5 blocks off, and the
        // doppelganger stays.
        game.run(String.format("look %f 65.53 %f", at[0] - dz * 0.15, at[1] + dx * 0.15), "tick 1");
        assertTrue(game.run("entities").contains("doppelganger"));
        // Looking straight at its x and z at height 65.53 removes it after one tick.
        game.run(String.format("look %f 65.53 %f", at[0], at[1]), "tick 1");
        assertEquals("", game.run("entities"));
    }

    @Test
    void phaseFourSpawnsThemAndPlaysSounds() throws Exception {
        Game game = new Game(world);
        // 6000 ticks in phase 4 are enough for a spawn and both sounds.
        String out = game.run("/indev phase 4", "tick 6000");
        assertTrue(out.contains("[spawn] jaldalio:doppelganger"));
        assertTrue(out.contains("[sound] jaldalio:phantom_mining"));
        assertTrue(out.contains("[sound] jaldalio:horror_ambient"));
    }

    @Test
    void drawnWithTheLocalPlayersSkin() throws Exception {
        Game game = new Game(world);
        summon(game);
        String out = game.run("screen " + world.resolve("s.png"));
        // The texture comes from the local player's skin, minecraft:skins/dev for Dev.
        assertTrue(out.contains("[render] DoppelgangerRenderer jaldalio:doppelganger texture minecraft:skins/dev"));
    }
}
