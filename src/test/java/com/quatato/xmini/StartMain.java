/*
 * Runs the first start outside the test suite. It starts the stub server, then points both domain
 * properties at it before JUnit runs StartLauncher. StubServerHook then sees a domain it did not
 * set and starts no server of its own. Afterwards it prints failure traces and, for each expected
 * screenshot, whether the file exists, and exits with 0 or 1.
 */
package com.quatato.xmini;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.File;

import stubserver.StubServer;

/**
 * The start (README): the stub server on a free port (or the port in args[0]), then the app from its
 * launcher under Robolectric as on a first start (StartLauncher), which writes a screenshot of each
 * screen it reaches. Prints where they are; exits 0 when the start got through, 1 otherwise.
 */
public final class StartMain {

    public static void main(String[] args) throws Exception {
        // With no argument it passes port 0, and the base URL is built from the port the server
        // reports.
        StubServer server = StubServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        String base = "http://127.0.0.1:" + server.port() + "/";
        // This must happen before JUnitCore runs, because the hook reads xmini.app.domain in each
        // sandbox's setup.
        System.setProperty("xmini.app.domain", base);
        System.setProperty("xmini.oss.domain", base);
        System.out.println("Stub server on " + base);
        Result result;
        try {
            result = new JUnitCore().run(StartLauncher.class);
        } finally {
            // The server is stopped even if the run throws; that exception then propagates and
            // nothing is printed.
            server.stop();
        }
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        for (String name : StartLauncher.SCREENS) {
            File shot = new File(StartLauncher.DIR, name);
            System.out.println((shot.isFile() ? "Screenshot: " : "Missing screenshot: ") + shot.getAbsolutePath());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
