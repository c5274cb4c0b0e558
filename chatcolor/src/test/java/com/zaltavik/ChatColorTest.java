/*
 * Drives the chat colour plug-in end to end: run feeds console lines to Server.main with
 * target/classes as the plug-in and returns everything printed, which the assertions search for
 * command replies and chat lines.
 */
package com.zaltavik;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class ChatColorTest {

    private static String run(String lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(lines.getBytes(UTF_8)));
        System.setOut(new PrintStream(buffer, true, UTF_8));
        Server.main(new String[] {"target/classes"});
        System.setOut(out);
        return buffer.toString(UTF_8);
    }

    @Test
    public void chatColorCommandColorsChatUntilReset() throws Exception {
        // The bare command, an unknown colour and a console sender each must hit a separate error
        // reply.
        String output = run("join Bob\ncmd Bob chatcolor\ncmd Bob chatcolor pink\ncmd Bob chatcolor list\n"
                + "cmd Bob chatcolor red\nchat Bob hi there\ncmd Bob chatcolor reset\nchat Bob plain\ncmd console chatcolor red\n");
        assertTrue(output.contains("[Bob] §cUsage: /chatcolor <color> | reset | list"));
        assertTrue(output.contains("[Bob] §cUnknown color!"));
        assertTrue(output.contains("[Bob] §fred, blue, green"));
        assertTrue(output.contains("[Bob] §cYour chat color has been set to red!"));
        // Chat is broadcast with the message serialised in legacy § codes, so red text comes out
        // as §c; the console copy is checked since Bob's own copy has a [Bob] prefix.
        assertTrue(output.contains("[CONSOLE] <Bob> §chi there"));
        assertTrue(output.contains("[Bob] §aYour chat color has been reset!"));
        assertTrue(output.contains("[CONSOLE] <Bob> plain"));
        assertTrue(output.contains("[CONSOLE] Only players can use this command!"));
    }
}
