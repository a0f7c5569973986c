/*
 * Checks that DetailActivity opens the url extra in its WebView and takes its title from the value
 * extra. It then checks that Up closes the screen, and that Back walks the WebView history before
 * closing.
 */
package com.velrito.startupideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    @Test
    public void loadsUrlExtra_titledWithValueExtra() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("url", "http://127.0.0.1/page.htm").putExtra("value", "Title");
        DetailActivity a = Robolectric.buildActivity(DetailActivity.class, intent).setup().visible().get();
        // Runs main-thread tasks still queued after setup, before the WebView is checked.
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = a.findViewById(R.id.web_View);
        assertEquals("http://127.0.0.1/page.htm", shadowOf(web).getLastLoadedUrl());
        assertEquals("Title", a.getTitle().toString());

        // Up and Back each leave the page
        assertTrue(shadowOf(a).clickMenuItem(android.R.id.home));
        assertTrue(a.isFinishing());
        // A second activity is built because the first one is already finishing.
        DetailActivity b = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        WebView page = b.findViewById(R.id.web_View);
        // the WebView's history: the page, then a link followed inside it
        shadowOf(page).pushEntryToHistory("http://127.0.0.1/page.htm");
        shadowOf(page).pushEntryToHistory("http://127.0.0.1/next.htm");
        // With two history entries, the first Back goes back in the WebView once and keeps the
        // screen open. With one entry left, the next Back finishes it.
        b.onBackPressed();
        assertFalse(b.isFinishing());
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        b.onBackPressed();
        assertTrue(b.isFinishing());
    }
}
