/*
 * Drives the mod's client side through the Game harness by sending packets to Dev and checking
 * several outputs: the printed packet and sound lines, the static ClientHorrorState fields, pixels
 * of saved screenshots, countdowns over client ticks, the state left after logout, and the mod
 * list. Each test starts a new Game on its own @TempDir world. The tests take their output from
 * the text Game captured since the previous run.
 */
package com.jaldalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaldalio.client.ClientHorrorState;
import com.jaldalio.network.HorrorEffectPacket;
import com.jaldalio.network.ModNetwork;
import com.jaldalio.network.PhaseUpdatePacket;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.stream.IntStream;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientTest {
    @TempDir
    Path world;

    /**
     * Sends the packet and runs no input lines, so the returned text is everything printed since
     * the previous run, including the packet's handling.
     */
    private static String send(Game game, Object packet) throws Exception {
        ModNetwork.sendToPlayer(game.main.dev, packet);
        return game.run();
    }

    /**
     * Every call overwrites the same s.png in the test's world folder before reading it back.
     */
    private BufferedImage screen(Game game) throws Exception {
        game.run("screen " + world.resolve("s.png"));
        return ImageIO.read(world.resolve("s.png").toFile());
    }

    @Test
    void packetsReachTheClient() throws Exception {
        Game game = new Game(world);
        // The exact match shows the packet produced this one line and nothing else.
        assertEquals("[packet] PhaseUpdatePacket phase=3 isCursed=true\n", send(game, new PhaseUpdatePacket(3, true)));
        assertTrue(ClientHorrorState.currentPhase == 3 && ClientHorrorState.isCursed);
        send(game, new HorrorEffectPacket(0, 1.5f));
        assertEquals(1.5f, ClientHorrorState.screenDarkness);
        send(game, new HorrorEffectPacket(1, 1));
        assertTrue(ClientHorrorState.flashActive && ClientHorrorState.flashTimer == 6);
        // With intensity 0 the glitch effect plays no sound. The loop below sends it again with
        // intensity 1, which plays glitch_noise.
        assertFalse(send(game, new HorrorEffectPacket(2, 0)).contains("[sound]"));
        // Each entry starts with the effect type digit, followed by the expected sound text: sound
        // name, "at", a position and two numbers. The phantom_mining entry stops after "at "
        // because its position is not checked.
        String[] sounds = {"2 glitch_noise at 0.5 64.0 0.5 1.0 1.0", "3 heavy_breathing at 0.5 65.0 -1.5 2.0 1.0", "4 phantom_mining at ",
            "5 phantom_footsteps at 0.5 64.0 0.5 1.0 0.8", "6 horror_ambient at 0.5 64.0 0.5 2.0 0.5"};
        for (String sound : sounds) {
            // charAt(0) - '0' turns the leading digit into the type ('5' gives 5). substring(2) is
            // the expected sound text, and split(" ")[1] is the sound name that must map to its
            // .ogg file.
            String out = send(game, new HorrorEffectPacket(sound.charAt(0) - '0', 1));
            assertTrue(out.contains("[sound] jaldalio:" + sound.substring(2)), out);
            assertTrue(out.contains("-> assets/jaldalio/sounds/" + sound.split(" ")[1] + ".ogg"), out);
        }
        // The loop's type 2 packet with intensity 1 left glitchIntensity at 1.
        assertEquals(1f, ClientHorrorState.glitchIntensity);
        // Effect type 7 plays exactly three sounds in one packet.
        assertEquals(3, Game.count(send(game, new HorrorEffectPacket(7, 1)), "[sound]"));
        assertTrue(send(game, new HorrorEffectPacket(8, 1)).endsWith("[stop sounds]\n"));
    }

    @Test
    void theOverlayDrawsTheEffects() throws Exception {
        Game game = new Game(world);
        // The pixel at (5,5) before any effect is the reference that later checks compare against.
        int clear = screen(game).getRGB(5, 5);
        send(game, new HorrorEffectPacket(0, 1.5f));
        // A darkness of 1.5 gives fully opaque black at this pixel.
        assertEquals(0xFF000000, screen(game).getRGB(5, 5));
        send(game, new HorrorEffectPacket(0, 0.5f));
        // At darkness 0.5 the blue channel must be about half the clear value, within 2. For
        // example, a clear blue of 200 expects 98 to 102.
        assertEquals((clear & 0xFF) / 2, screen(game).getRGB(5, 5) & 0xFF, 2);
        send(game, new HorrorEffectPacket(0, 0));
        // Darkness goes back to 0 first, so the flash checked next is pure white and not dimmed.
        send(game, new HorrorEffectPacket(1, 1));
        assertEquals(0xFFFFFFFF, screen(game).getRGB(5, 5));
        // The flash timer starts at 6 (see packetsReachTheClient), so six ticks bring back the
        // clear pixel.
        game.run("tick 6");
        assertEquals(clear, screen(game).getRGB(5, 5));
        send(game, new HorrorEffectPacket(2, 1));
        BufferedImage glitch = screen(game);
        // Passes if any of the first 140 pixels in column 0 differs from the clear colour.
        assertTrue(IntStream.range(0, 140).anyMatch(y -> glitch.getRGB(0, y) != clear));
        send(game, new HorrorEffectPacket(2, 0));
        // At phase 4 a sleep attempt is refused and sends effect 9, which draws text on screen.
        game.run("/indev phase 4", "sleep");
        BufferedImage text = screen(game);
        // Looks along row 185 for a pixel whose green and blue are both 0 (the low 16 bits) and
        // whose red is above 0x90, i.e. red text.
        assertTrue(IntStream.range(100, 220).anyMatch(x -> (text.getRGB(x, 185) & 0xFFFF) == 0 && (text.getRGB(x, 185) >> 16 & 0xFF) > 0x90));
    }

    @Test
    void clientTicksCountDownAndPlayFootsteps() throws Exception {
        Game game = new Game(world);
        send(game, new HorrorEffectPacket(1, 1));
        send(game, new HorrorEffectPacket(9, 1));
        game.run("tick 1");
        // Both timers drop by one per client tick: the flash from 6 to 5, and the sleep-denied
        // timer from 60 (set by effect 9) to 59.
        assertEquals(5, ClientHorrorState.flashTimer);
        assertEquals(59, ClientHorrorState.sleepDeniedTimer);
        // Footsteps need phase 4 and a walking player. Phase 3 gives none in 2000 ticks, and
        // standing still (walk 0 0) stops them again.
        game.run("/indev phase 3", "walk 1 0");
        assertFalse(game.run("tick 2000").contains("phantom_footsteps"));
        game.run("/indev phase 4");
        assertTrue(game.run("tick 2000").contains("[sound] jaldalio:phantom_footsteps"));
        assertFalse(game.run("walk 0 0", "tick 2000").contains("phantom_footsteps"));
    }

    @Test
    void logoutClearsTheClientState() throws Exception {
        Game game = new Game(world);
        game.run("/indev phase 4", "sleep");
        send(game, new HorrorEffectPacket(0, 1));
        send(game, new HorrorEffectPacket(1, 1));
        send(game, new HorrorEffectPacket(2, 1));
        game.run("logout");
        // Adding the four numbers checks them in one assertion, and it expects 0 once logout has
        // reset each of them.
        assertEquals(0, ClientHorrorState.currentPhase + ClientHorrorState.screenDarkness + ClientHorrorState.glitchIntensity + ClientHorrorState.sleepDeniedTimer);
        assertFalse(ClientHorrorState.flashActive || ClientHorrorState.isCursed);
    }

    @Test
    void theModListHidesTheMod() throws Exception {
        // Only minecraft and forge are listed, so the jaldalio mod does not show in the mod list.
        assertEquals("[mods] minecraft forge\n", new Game(world).run("mods"));
    }
}
