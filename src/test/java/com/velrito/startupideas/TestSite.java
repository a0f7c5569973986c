package com.velrito.startupideas;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import standin.site.SiteServer;

/** Test helpers: the stand-in site on the api_base_url setting's port, and waiting on the main looper. */
public final class TestSite {
    private TestSite() {
    }

    /** Starts the stand-in site on data given as the data file's JSON; stop it after the test. */
    public static SiteServer start(String json) {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
        return SiteServer.start(port, json);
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
