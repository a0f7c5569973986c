package com.velrito.startupideas;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.RuntimeEnvironment;

import standin.site.SiteServer;

/** Test helpers: the stand-in site on the api_base_url setting's port, and waiting on the main looper. */
public final class TestSite {
    private TestSite() {
    }

    private static int port() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
    }

    /** Starts the stand-in site on data given as the data file's JSON; stop it after the test. */
    public static SiteServer start(String json) {
        return SiteServer.start(port(), json);
    }

    /** A site on the same port that gives these answers in turn, for requests and errors the stand-in can't show. */
    public static MockWebServer mockSite(MockResponse... responses) throws IOException {
        MockWebServer server = new MockWebServer();
        for (MockResponse response : responses) server.enqueue(response);
        server.start(InetAddress.getByName("127.0.0.1"), port());
        return server;
    }

    /** A site on the same port that answers through dispatcher, for answers chosen by the request. */
    public static MockWebServer mockSite(Dispatcher dispatcher) throws IOException {
        MockWebServer server = mockSite();
        server.setDispatcher(dispatcher);
        return server;
    }

    /** Runs main-looper tasks (PAUSED looper) until cond holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier cond) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
