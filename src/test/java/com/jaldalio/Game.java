/*
 * Every Game shares one static capture of System.out. Each Game clears it, boots Main on a world
 * folder and keeps the boot output in started, and each run returns and clears what was printed
 * since the last one. Only one game's output can be read at a time. house and takeBook parse
 * started, so they only work for a boot that built the house.
 */
package com.jaldalio;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.main.Main;

/**
 * Starts the stand-in game in-process on a world folder, feeds it lines and returns what it
 * printed, the mod's log lines included.
 */
class Game {
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static {
        // Before the game's logger starts, so its console output lands here too.
        System.setOut(new PrintStream(OUT, true));
    }
    final Main main;
    final String started;

    Game(Path world) throws Exception {
        // Cleared first, so started holds only this boot's output.
        OUT.reset();
        main = new Main(world);
        started = run();
    }

    String run(String... lines) throws Exception {
        for (String line : lines) main.run(line);
        String out = OUT.toString();
        OUT.reset();
        return out;
    }

    String quit() throws Exception {
        main.quit();
        return run();
    }

    /** One start: the lines, then quit. */
    static String play(Path world, String... lines) throws Exception {
        Game game = new Game(world);
        return game.started + game.run(lines) + game.quit();
    }

    /** The login house's corner: the block above the ground block that the mod logs. */
    int[] house() {
        Matcher m = Pattern.compile("built at BlockPos\\{x=(-?\\d+), y=(-?\\d+), z=(-?\\d+)").matcher(started);
        m.find();
        return new int[] {Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) + 1, Integer.parseInt(m.group(3))};
    }

    /** The line that takes the cursed book from the login house's chest into Dev's hand. */
    String takeBook() {
        int[] h = house();
        return "take " + (h[0] + 3) + " " + (h[1] + 1) + " " + (h[2] + 3) + " 13";
    }

    /**
     * Limit -1 keeps trailing empty pieces, so a match at the very end still counts. For example,
     * "a[x]b[x]" splits into 3 pieces, giving 2. Pattern.quote makes the brackets literal.
     */
    static int count(String out, String part) { return out.split(Pattern.quote(part), -1).length - 1; }
}
