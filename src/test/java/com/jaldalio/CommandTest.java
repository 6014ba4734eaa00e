/*
 * Tests the /indev subcommands and the cursed book against a running game. HorrorSavedData is read
 * straight from the server to check what each action stored. Expected feedback, result codes and
 * PhaseUpdatePacket lines are matched in the captured output. Two checks cover the side effects of
 * phases: timing backdated by phase commands, and state surviving a quit and restart.
 */
package com.jaldalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaldalio.data.HorrorSavedData;

import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandTest {
    @TempDir
    Path world;

    /**
     * Reads from the given game's server on every call, so after a restart the new game's data is
     * seen.
     */
    private static HorrorSavedData data(Game game) { return HorrorSavedData.get(game.main.server); }

    @Test
    void spawnHouseBuildsNearDevForPlayersOnly() throws Exception {
        Game game = new Game(world);
        BlockPos before = data(game).getHousePos();
        // From the console, spawn_house returns 0 with no feedback and leaves housePos unchanged
        // (checked next).
        String out = game.run("console /indev spawn_house");
        assertEquals("[result] 0\n", out);
        assertEquals(before, data(game).getHousePos());
        out = game.run("/indev spawn_house");
        // The feedback prints y=63, while the stored housePos has y 64 (checked below) at the same
        // x and z.
        Matcher m = Pattern.compile("\\[feedback\\] Indev house spawned at BlockPos\\{x=(-?\\d+), y=63, z=(-?\\d+)\\}\n\\[result\\] 1").matcher(out);
        assertTrue(m.find(), out);
        int x = Integer.parseInt(m.group(1)), z = Integer.parseInt(m.group(2));
        // The horizontal distance from the origin must be 9 to 31. For example, x=12 and z=-16
        // give 20.
        assertTrue(Math.hypot(x, z) >= 9 && Math.hypot(x, z) <= 31);
        assertEquals(new BlockPos(x, 64, z), data(game).getHousePos());
        // The new house has a chest at offset (3, 1, 3) from the stored position.
        assertTrue(game.run("block " + (x + 3) + " 65 " + (z + 3)).contains("chest"));
        // Without operator level the /indev root fails its requirement, so the dispatcher reports
        // an unknown command.
        game.run("op 0");
        assertTrue(game.run("/indev reset").startsWith("[error] Unknown or incomplete command"));
    }

    @Test
    void phaseSetsStateAppliesAiAndTellsTheClient() throws Exception {
        Game game = new Game(world);
        game.run("spawn cow 5 64 5", "tick 10");
        String out = game.run("/indev phase 2", "entities");
        // The phase packet goes to the client before the feedback line is printed.
        assertTrue(out.contains("[packet] PhaseUpdatePacket phase=2 isCursed=false\n[feedback] Horror phase set to 2"));
        // Setting phase 2 gives the existing cow an AvoidEntityGoal that flees players within 16.
        assertTrue(out.contains("goals [AvoidEntityGoal(Player 16.0)]"));
        assertEquals(2, data(game).getCurrentPhase());
        // At game time 10, phase 2 backdates the book tick by 120000 to -119990, the length of
        // phase 1 measured in PhaseTest.
        assertEquals(10 - 120000L, data(game).getBookReadTick());
        // Phase 5 starts the finale with its counter at 0.
        game.run("/indev phase 5");
        assertTrue(data(game).isFinaleActive());
        assertEquals(0, data(game).getFinaleTickCounter());
        game.run("/indev phase 0");
        // Phase 0 sets the book tick to -1 and ends the finale.
        assertEquals(-1L, data(game).getBookReadTick());
        assertFalse(data(game).isFinaleActive());
        // The argument limit of 5 rejects 9 before the command runs, so the phase stays 0.
        assertTrue(game.run("/indev phase 9").startsWith("[error] Integer must not be more than 5, found 9"));
        assertEquals(0, data(game).getCurrentPhase());
    }

    @Test
    void resetClearsAllButTheHousePosition() throws Exception {
        Game game = new Game(world);
        BlockPos house = data(game).getHousePos();
        // The finale kicks at tick 621 (FinaleTest), so 700 ticks is enough to leave the curse
        // set.
        game.run(game.takeBook(), "use", "/indev phase 5", "tick 700");
        assertTrue(data(game).isCursed());
        // Unlike spawn_house, reset works from the console and returns 1.
        String out = game.run("console /indev reset");
        assertEquals("[feedback] Horror state reset\n[result] 1\n", out);
        HorrorSavedData data = data(game);
        assertEquals(0, data.getCurrentPhase());
        assertEquals(-1L, data.getBookReadTick());
        assertFalse(data.isHouseBuilt() || data.isCursed() || data.isFinaleActive());
        assertEquals("", data.getCursedPlayerName());
        // Reset keeps housePos, so a rebuilt world keeps its house spot.
        assertEquals(house, data.getHousePos());
        // On the next login the client is told phase 0 with no curse.
        assertTrue(game.run("login").contains("[packet] PhaseUpdatePacket phase=0 isCursed=false"));
    }

    @Test
    void readingTheBookStartsPhaseOneOnce() throws Exception {
        Game game = new Game(world);
        // Advancing 5 ticks first makes the expected book tick 5.
        game.run("tick 5");
        String out = game.run(game.takeBook(), "use");
        // The chat and packet lines appear together when the book is used.
        assertTrue(out.contains("[chat] Dev joined the game\n[packet] PhaseUpdatePacket phase=1 isCursed=false"));
        assertTrue(out.contains("Horror Phase 1 started by Dev"));
        assertTrue(out.contains("[book] ??? by Unknown: Do not read further."));
        assertEquals(1, data(game).getCurrentPhase());
        assertEquals(5L, data(game).getBookReadTick());
        assertEquals("Dev", data(game).getCursedPlayerName());
        // A second use five ticks later prints neither chat nor a packet and keeps the tick at 5,
        // so phase 1 starts only once.
        out = game.run("tick 5", "use");
        assertFalse(out.contains("[chat]") || out.contains("[packet]"));
        assertEquals(5L, data(game).getBookReadTick());
    }

    @Test
    void onlyTheTaggedWrittenBookCurses() throws Exception {
        Game game = new Game(world);
        int[] h = game.house();
        // The chest's slot 12 item is used first. StartTest shows the cursed book sits in slot 13.
        game.run("take " + (h[0] + 3) + " " + (h[1] + 1) + " " + (h[2] + 3) + " 12", "use");
        game.main.dev.hand = new ItemStack(Items.f_42615_);
        // Neither the slot 12 item nor a plain Items.f_42615_ stack starts phase 1. StartTest
        // shows the cursed one carries jaldalio_cursed=1.
        assertFalse(game.run("use").contains("[packet]"));
        assertEquals(0, data(game).getCurrentPhase());
    }

    @Test
    void stateAndTimeOutliveARestart() throws Exception {
        Game game = new Game(world);
        BlockPos house = data(game).getHousePos();
        // 60000 ticks pass after reading before the quit.
        game.run(game.takeBook(), "use", "tick 60000");
        game.quit();
        game = new Game(world);
        // On restart Dev logs in again and is sent phase 1 straight away.
        assertTrue(game.started.contains("[login] Dev\n[packet] PhaseUpdatePacket phase=1 isCursed=false"));
        assertEquals(house, data(game).getHousePos());
        assertTrue(data(game).isHouseBuilt());
        // 60000 ticks before the restart plus 59999 after makes 119999, one short of phase 2. The
        // next tick reaches 120000, which shows the game time survived the restart.
        assertFalse(game.run("tick 59999").contains("Advanced"));
        assertTrue(game.run("tick 1").contains("Advanced to horror phase 2"));
    }
}
