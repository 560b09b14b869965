/*
 * Builds a plugin jar from the compiled classes in a scratch console directory, starts the Mirai
 * console terminal as a child process, stops it, and checks its combined output for the child's
 * pid line.
 */
package com.dranelio;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.spi.ToolProvider;
import org.junit.Test;

public class ProcesserTest {
    @Test
    public void consoleLoadsPluginAndLogsItsPid() throws Exception {
        File console = new File("target/test-console");
        new File(console, "plugins").mkdirs();
        // Runs the JDK jar tool in-process, packing everything under target/classes.
        ToolProvider.findFirst("jar").get().run(System.out, System.err,
                "cf", console + "/plugins/processer.jar", "-C", "target/classes", ".");
        Process process = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
                "-Dmirai.console.skip-end-user-readme", "net.mamoe.mirai.console.terminal.MiraiConsoleTerminalLoader")
                .directory(console).redirectErrorStream(true).start();
        // Sending /stop and closing input lets the console exit, so readAllBytes can return.
        process.getOutputStream().write("/stop\n".getBytes());
        process.getOutputStream().close();
        String output = new String(process.getInputStream().readAllBytes());
        // The whole output is the failure message.
        assertTrue(output, output.contains("Mirai Process Id :|" + process.pid()));
    }
}
