/*
 * Robolectric tests for the settings screen, the in-app web page screen and UiUtils.formatUrl. The
 * settings test first stores choices in the AppPreferences singleton and then opens a screen. It
 * drives the theme and language list preferences through their change listeners. It then idles the
 * main looper so the queued recreation runs before the new screen is checked. Night mode and
 * AppCompat's activity registry are process-wide statics, so forgetOtherActivities resets both
 * around every test; the settings test puts the default Locale back itself.
 */
package com.velrito.startupideas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.collection.ArraySet;
import androidx.preference.ListPreference;

import com.velrito.startupideas.NewsTemplateActivity;
import com.velrito.startupideas.R;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppPreferences;
import unnamed.UiUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndWebContentTest {
    /**
     * Built but never set up: it serves only as a Context for string lookups and for the Intents
     * that name the activities under test.
     */
    private final Activity app = Robolectric.buildActivity(Activity.class).get();
    /**
     * The screen reads these values while it is created, so each test stores its choices before
     * calling settingsScreen().
     */
    private final AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());

    /**
     * A night-mode change recreates every activity AppCompat still knows of, those of earlier tests
     * too; this test's own screens are the only ones that should see it.
     */
    @Before
    @After
    public void forgetOtherActivities() {
        ((ArraySet<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
        // Without this reset, a dark choice left by one test would be the mode the next test's
        // screens start in.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /** The settings screen's fragment as it shows now (a choice may have recreated the screen). */
    private static AppSettingsActivity.SettingsFragment fragment(ActivityController<AppSettingsActivity> settings) {
        // Looked up afresh on every call because recreation replaces the fragment, so a reference
        // kept from before a choice points at the old one.
        return (AppSettingsActivity.SettingsFragment) settings.get().getSupportFragmentManager().findFragmentById(R.id.preference_settings);
    }

    private ActivityController<AppSettingsActivity> settingsScreen() {
        // setup() takes the activity through create, start and resume, so the stored theme is
        // already applied when this returns, as the night-mode check below shows.
        return Robolectric.buildActivity(AppSettingsActivity.class, new Intent(app, AppSettingsActivity.class)).setup();
    }

    private AppSettingsActivity.SettingsFragment openSettings() {
        return fragment(settingsScreen());
    }

    /** Runs what a choice queued: the screen's recreation. */
    private static void idle() {
        // Posted work waits on the paused main looper, so a recreation requested by a choice
        // happens only here and checks of the new screen must follow this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int windowBackground(ActivityController<AppSettingsActivity> settings) {
        // The cast holds only while the theme's window background is a plain colour; any other
        // drawable there would throw ClassCastException.
        return ((ColorDrawable) settings.get().getWindow().getDecorView().getBackground()).getColor();
    }

    @Test
    public void settingsShowStoredChoicesAndStoreNewOnes() {
        prefs.putInt(app.getString(R.string.pref_theme), 1);
        prefs.putInt(app.getString(R.string.pref_language), 0);
        ActivityController<AppSettingsActivity> settings = settingsScreen();
        AppSettingsActivity.SettingsFragment fragment = fragment(settings);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("Dark", fragment.themePref.getSummary().toString());
        assertEquals("English", fragment.languagePref.getSummary().toString());
        assertEquals("v7.2", fragment.appVersionPref.getSummary().toString());
        int dark = windowBackground(settings);

        // callChangeListener only runs the preference's listener with the entry value as a string;
        // the stored int checked next is written by the app's listener, not by the preference.
        fragment.themePref.callChangeListener("0");
        idle();
        assertEquals(0, prefs.getInt(app.getString(R.string.pref_theme)));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals("Light", fragment(settings).themePref.getSummary().toString());
        assertEquals(Color.WHITE, windowBackground(settings));
        fragment(settings).themePref.callChangeListener("1");
        idle();
        assertEquals("Dark", fragment(settings).themePref.getSummary().toString());
        assertEquals(dark, windowBackground(settings));
        // Makes sure the dark colour is near black, not merely different from white.
        assertTrue(Color.luminance(dark) < 0.1f);
        fragment(settings).themePref.callChangeListener("0");
        idle();
        assertEquals(Color.WHITE, windowBackground(settings));
        fragment(settings).themePref.callChangeListener("0"); // the theme in force, chosen again, stays
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        fragment(settings).languagePref.callChangeListener("1");
        idle();
        assertEquals(1, prefs.getInt(app.getString(R.string.pref_language)));
        // Choosing index 1 changes the JVM default Locale, which later assertions and tests also
        // see.
        assertEquals("hi", Locale.getDefault().getLanguage());
        assertEquals("Hindi", fragment(settings).languagePref.getSummary().toString());

        // what was stored is in force when a screen opens again
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        Locale.setDefault(Locale.ENGLISH);
        ListPreference theme = openSettings().themePref;
        assertEquals("Light", theme.getSummary().toString());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals("hi", Locale.getDefault().getLanguage());
        // Left in Hindi, the default Locale would carry into every later test in this JVM.
        Locale.setDefault(Locale.ENGLISH);
    }

    private WebContentActivity openWebContent(boolean fromNotification) {
        Intent intent = new Intent(app, WebContentActivity.class)
                .putExtra("web_url", "example.com/news")
                .putExtra("page_title", "News")
                .putExtra("from_notification", fromNotification);
        return Robolectric.buildActivity(WebContentActivity.class, intent).setup().get();
    }

    @Test
    public void webContentFromNotificationLoadsPageKeepsLinksAndLeavesHome() {
        WebContentActivity activity = openWebContent(true);
        WebView webView = activity.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://example.com/news", shadow.getLastLoadedUrl());
        assertEquals("News", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());

        WebResourceRequest link = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("http://example.com/next"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
        // True means the app's client took over the link; the next line shows the same WebView
        // loaded it with its http scheme kept.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertEquals("http://example.com/next", shadow.getLastLoadedUrl());

        activity.onBackPressed();
        assertEquals(NewsTemplateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webContentOtherwiseJustCloses() {
        WebContentActivity activity = openWebContent(false);
        // clickMenuItem returns whether the activity handled the item, so true means the up button
        // is handled even though nothing is started.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void formatUrlGivesSchemelessAddressesHttpsAndKeepsTheRest() {
        // Spaces around the address are trimmed before the scheme check, and https is added only
        // when no scheme is present.
        assertEquals("https://example.com/a", UiUtils.formatUrl(" example.com/a "));
        assertEquals("http://example.com/a", UiUtils.formatUrl("http://example.com/a"));
        assertEquals("https://example.com/a?b=1", UiUtils.formatUrl("https://example.com/a?b=1"));
        assertEquals("HTTPS://Ideas.Example.org/Upper", UiUtils.formatUrl(" HTTPS://Ideas.Example.org/Upper "));
    }
}
