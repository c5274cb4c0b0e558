/*
 * Drives the AFK plug-in end to end: run feeds console lines to Server.main, which loads
 * target/classes as a plug-in, and returns all printed output for the asserts to search. Every run
 * builds a new server and class loader, so the tick count restarts at zero and plug-in state
 * starts fresh.
 */
package com.zaltavik;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class AFKDetectorTest {

    private static String run(String lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(lines.getBytes(UTF_8)));
        System.setOut(new PrintStream(buffer, true, UTF_8));
        Server.main(new String[] {"target/classes"});
        // Restoring stdout keeps later test output out of this buffer.
        System.setOut(out);
        return buffer.toString(UTF_8);
    }

    @Test
    public void afkCommandTogglesOncePerCooldownForPlayersUntilTheyRejoin() throws Exception {
        String output = run("join Alice\ncmd Alice afk\ncmd Alice afk\ncmd console afk\nquit Alice\njoin Alice\ncmd Alice afk\n");
        assertTrue(output.contains("[CONSOLE] §eAlice §7is now AFK."));
        assertTrue(output.contains("[Alice] §cPlease wait"));
        assertFalse(output.contains("no longer AFK"));
        assertTrue(output.contains("[CONSOLE] Only players can use this command!"));
        // Counts matches: split gives one more piece than there are occurrences, so 2 means Alice
        // was tagged once before and once after rejoining.
        assertEquals(2, output.split("Alice is listed as §7\\[AFK\\] Alice").length - 1);
    }

    @Test
    public void idlePlayerTurnsAfkAndMovingToAnotherBlockBringsThemBack() throws Exception {
        assertFalse(run("join Alice\ntick 5999\n").contains("is now AFK"));
        // 0.5 and 0.9 floor to block 0, the same block as the start point 0, 64, 0, so this move
        // must not count.
        String idle = "join Alice\ntick 6000\nmove Alice 0.5 64 0.9\n";
        String output = run(idle);
        assertTrue(output.contains("[CONSOLE] §eAlice §7is now AFK."));
        assertFalse(output.contains("no longer AFK"));
        output = run(idle + "move Alice 1 64 0\n");
        assertTrue(output.contains("[CONSOLE] §eAlice §7is no longer AFK."));
        assertTrue(output.contains("Alice is listed as Alice"));
    }
}
