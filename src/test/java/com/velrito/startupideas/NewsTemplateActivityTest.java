/*
 * Drives the home screen under Robolectric, against a local site server or an okhttp
 * MockWebServer. The first tests check what the user sees and where taps lead; the later ones
 * check back handling, the exact posts request, and the failure and offline paths. Helpers build
 * site JSON, launch and wait, lay out, tap rows and read started intents. Tests using the site
 * server store it in site so stopSite can stop it afterwards.
 */
package com.velrito.startupideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.navigation.NavigationView;
import com.velrito.startupideas.activity.AppSettingsActivity;
import com.velrito.startupideas.activity.CategoryActivity;
import com.velrito.startupideas.activity.CategoryPostsActivity;
import com.velrito.startupideas.activity.MyFavouritesActivity;
import com.velrito.startupideas.activity.PostDetailActivity;
import com.velrito.startupideas.activity.SearchPostActivity;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.site.SiteServer;
import unnamed.LayoutType;

/** The home screen (NewsTemplateActivity, the launcher). */
@RunWith(RobolectricTestRunner.class)
public class NewsTemplateActivityTest {
    /**
     * Left null by tests that use MockWebServer, which close it themselves through
     * try-with-resources.
     */
    private SiteServer site;

    @After
    public void stopSite() {
        if (site != null) site.stop();
    }

    /** n posts ("Idea 1" oldest .. "Idea n" newest, ids 101..), listed oldest first; all in category 2. */
    private static String data(int n) {
        StringBuilder posts = new StringBuilder();
        for (int i = 1; i <= n; i++) {
            // A comma goes before every post but the first. i is the zero-padded day of the month,
            // so n up to 31 keeps every date valid. data(2) gives ids 101 and 102, titled "Idea 1"
            // and "Idea 2".
            posts.append(i > 1 ? "," : "").append(String.format(
                    "{\"id\":%d,\"date\":\"2026-10-%02dT10:00:00\",\"link\":\"http://127.0.0.1/posts/%d\","
                            + "\"title\":\"Idea %d\",\"content\":\"<p>Body %d</p>\",\"categories\":[2]}", 100 + i, i, 100 + i, i, i));
        }
        // Wraps the posts with a single top-level category, id 2, which every post names.
        return "{\"categories\":[{\"id\":2,\"name\":\"Business Ideas\",\"parent\":0}],\"posts\":[" + posts + "]}";
    }

    private static ActivityController<NewsTemplateActivity> launch() {
        // setup runs create, start, postCreate and resume, and visible attaches the window so
        // views measure, lay out and take touches.
        return Robolectric.buildActivity(NewsTemplateActivity.class).setup().visible();
    }

    /** Starts home and waits until its first load has ended (the spinner is hidden). */
    private static NewsTemplateActivity home() {
        NewsTemplateActivity home = launch().get();
        // Waiting on the spinner, not the list, also works for answers that leave the list hidden.
        TestSite.idleUntil(() -> spinner(home).getVisibility() == View.GONE);
        return home;
    }

    private static ProgressBar spinner(NewsTemplateActivity home) {
        // The bar sits inside the included progress_layout, so it is looked up in two steps.
        return home.findViewById(R.id.progress_layout).findViewById(R.id.progress_bar);
    }

    private static RecyclerView postsList(NewsTemplateActivity home) {
        return home.findViewById(R.id.posts_recycler_view);
    }

    private static void layOut() {
        // Advancing the main looper's clock by 50 ms lets posted layout passes run. After that,
        // findViewHolderForAdapterPosition finds holders.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void tap(RecyclerView list, View child) {
        // The coordinates are the child's centre in the list's own space, because the events go to
        // the list.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down, well short of the long-press timeout, so the pair
        // reads as a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void assertStarts(NewsTemplateActivity home, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so later checks see only later
        // starts.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    // ---- what a user does on the home screen ----

    @Test
    public void home_listsTenNewestPosts_tapOpensPostDetail() {
        // Eleven posts are served but only ten show, newest first: position 0 is "Idea 11" and
        // position 9 is "Idea 2", so "Idea 1" is left out. The tap must open PostDetailActivity
        // with post id 111 (100 + 11) and the post's title. That screen must then fetch and show
        // the body.
        site = TestSite.start(data(11));
        NewsTemplateActivity home = home();
        RecyclerView list = postsList(home);
        assertEquals(View.VISIBLE, list.getVisibility());
        layOut();
        assertEquals(10, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Idea 11", ((TextView) first.findViewById(R.id.post_title)).getText().toString());
        assertEquals("Idea 2", ((TextView) list.findViewHolderForAdapterPosition(9).itemView
                .findViewById(R.id.post_title)).getText().toString());

        first.findViewById(R.id.parent_view).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(111, next.getIntExtra("post_id", 0));
        assertEquals("Idea 11", next.getStringExtra("page_title"));
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, next).setup().get();
        TextView content = detail.findViewById(R.id.post_content);
        // trim drops the whitespace left after the HTML paragraph is converted.
        TestSite.idleUntil(() -> "Body 11".equals(content.getText().toString().trim()));
    }

    @Test
    public void categoryTiles_showIconAndTitle_tapOpensCategoryPostsWithItsId() {
        // Eight tiles show although the site has one category, so their titles, icons and ids come
        // from the app. Each tap must start the category screen with that tile's own id and the
        // LINEAR layout.
        site = TestSite.start(data(1));
        NewsTemplateActivity home = home();
        layOut();
        String[] titles = {"Business Ideas", "Online Business Ideas", "Business Ideas by Cost", "Business Ideas by Sector",
                "Tips & Insights", "Funding & Loans", "Motivation & Success Stories", "Indian Startup Compliances"};
        int[] ids = {2, 27, 28, 29, 30, 22, 25, 3};
        int[] icons = {R.drawable.business_ideas, R.drawable.online_business, R.drawable.business_ideas_by_cost,
                R.drawable.business_ideas_by_sector, R.drawable.business_insights, R.drawable.funding_loan,
                R.drawable.motivation_succes_story, R.drawable.indian_business_compliances};
        RecyclerView tiles = home.findViewById(R.id.recycler_view);
        assertEquals(8, tiles.getAdapter().getItemCount());
        Intent firstTile = null;
        for (int i = 0; i < 8; i++) {
            View tile = tiles.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(titles[i], ((TextView) tile.findViewById(R.id.category_title)).getText().toString());
            ImageView icon = tile.findViewById(R.id.category_icon);
            // The icon is checked by the drawable resource it was created from.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());

            // Tiles are tapped with real touch events, not performClick, so the start must come
            // from touch handling on the list.
            tap(tiles, tile);
            Intent next = shadowOf(home).getNextStartedActivity();
            // titles[i] is the failure message, naming the tile whose check failed.
            assertEquals(titles[i], CategoryPostsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(titles[i], next.getStringExtra("page_title"));
            assertEquals(titles[i], ids[i], next.getIntExtra("category_id", -1));
            assertEquals(LayoutType.LINEAR, next.getSerializableExtra("layout_type"));
            if (i == 0) firstTile = next;
        }
        // No extra start is pending, so each tap started exactly one screen.
        assertNull(shadowOf(home).getNextStartedActivity());

        // The first tile's intent opens the category screen. That screen must load the one post in
        // category 2 and title its toolbar with the tile's name.
        CategoryPostsActivity posts = Robolectric.buildActivity(CategoryPostsActivity.class, firstTile).setup().get();
        RecyclerView list = posts.findViewById(R.id.posts_recycler_view);
        TestSite.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Business Ideas", ((TextView) posts.findViewById(R.id.toolbar_title)).getText().toString());
    }

    /**
     * With empty site data, the floating button must show a dialog whose action button opens the
     * store details page for pro_app_id.
     */
    @Test
    public void fab_opensAchievementDialog_whoseButtonOpensStorePage() {
        site = TestSite.start("{}");
        NewsTemplateActivity home = home();
        home.findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_action).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + home.getString(R.string.pro_app_id)),
                store.getData());
    }

    /**
     * The search button must start SearchPostActivity, and that screen must then build from the
     * intent without throwing.
     */
    @Test
    public void toolbarSearch_opensSearchPostActivity() {
        site = TestSite.start("{}");
        NewsTemplateActivity home = home();
        home.findViewById(R.id.search_button).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchPostActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(SearchPostActivity.class, next).setup();
    }

    /**
     * Uses launch without waiting for the load, since the header and menu exist once setup ends.
     * Checks for one header and four items in order. Also checks that Home is checked again after
     * Settings was checked and the screen was paused and resumed.
     */
    @Test
    public void drawer_headerAndMenu_homeCheckedOnResume_itemsOpenScreens() {
        site = TestSite.start("{}");
        ActivityController<NewsTemplateActivity> controller = launch();
        NewsTemplateActivity home = controller.get();
        NavigationView nav = home.findViewById(R.id.navigation_view);
        assertEquals(1, nav.getHeaderCount());
        assertEquals("Startup Ideas", ((TextView) ((ViewGroup) nav.getHeaderView(0)).getChildAt(0)).getText().toString());
        String[] titles = {"Home", "Categories", "Bookmarks", "Settings"};
        assertEquals(4, nav.getMenu().size());
        for (int i = 0; i < 4; i++) assertEquals(titles[i], nav.getMenu().getItem(i).getTitle().toString());
        assertTrue(nav.getMenu().getItem(0).isChecked());

        nav.setCheckedItem(R.id.nav_settings);
        controller.pause().resume();
        assertTrue(nav.getMenu().getItem(0).isChecked());

        // Each item except Home starts its screen. Home starts nothing, since the user is already
        // there.
        nav.getMenu().performIdentifierAction(R.id.nav_categories, 0);
        assertStarts(home, CategoryActivity.class);
        nav.getMenu().performIdentifierAction(R.id.nav_bookmarks, 0);
        assertStarts(home, MyFavouritesActivity.class);
        nav.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        assertStarts(home, AppSettingsActivity.class);
        nav.getMenu().performIdentifierAction(R.id.nav_home, 0);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Waits until the ad template's first child shows the text "Ad", meaning an ad was loaded into
     * it.
     */
    @Test
    public void nativeAdTemplate_showsTheLoadedAd() {
        site = TestSite.start("{}");
        NewsTemplateActivity home = home();
        TemplateView template = home.findViewById(R.id.my_template);
        TestSite.idleUntil(() -> "Ad".equals(((TextView) template.getChildAt(0)).getText().toString()));
    }

    // ---- the rules underneath ----

    @Test
    public void back_closesOpenDrawerFirst_thenTwiceWithin2sLeaves() {
        // Back closes an open drawer first, with no toast and without leaving. After that, two
        // presses within 2 s leave, and a press after the window has reset needs another press.
        site = TestSite.start("{}");
        NewsTemplateActivity home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        int toasts = ShadowToast.shownToastCount();
        home.onBackPressed();
        // Closing is animated, so frames are driven by hand: up to 50 rounds, each of 20 ms of
        // looper time followed by computeScroll, at most 1 s in all.
        for (int frame = 0; frame < 50 && drawer.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();                                           // what each drawn frame does
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
        assertEquals(toasts, ShadowToast.shownToastCount());

        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));   // the flag resets
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // Two toasts since the drawer closed: one for the first press and one for the press after
        // the reset.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        home.onBackPressed();                                                 // second press within 2 s
        assertTrue(home.isFinishing());
    }

    /**
     * The home request must hit the posts endpoint with exactly two parameters: per_page 10 and
     * _embed true. An empty array answer must leave the list hidden and show no toast.
     */
    @Test
    public void homeRequest_asksForTenWithEmbed_emptyAnswerLeavesListHidden() throws Exception {
        try (MockWebServer server = TestSite.mockSite(new MockResponse().setBody("[]"))) {
            NewsTemplateActivity home = home();
            // takeRequest waits up to 5 s and returns null if no request came, so getRequestUrl
            // would then throw.
            HttpUrl url = server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl();
            assertEquals("/wp-json/wp/v2/posts", url.encodedPath());
            assertEquals("10", url.queryParameter("per_page"));
            assertEquals("true", url.queryParameter("_embed"));
            assertEquals(2, url.querySize());
            assertEquals(View.GONE, postsList(home).getVisibility());
            assertNull(ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void siteErrorOrUnreachable_showsFailedToastAndHidesSpinner() throws Exception {
        String failed = RuntimeEnvironment.getApplication().getString(R.string.failed_msg);
        // A 500 answer must bring exactly one request with no retry, the failed_msg toast, and a
        // hidden list and spinner.
        try (MockWebServer server = TestSite.mockSite(new MockResponse().setResponseCode(500).setBody("{}"))) {
            NewsTemplateActivity home = launch().get();
            TestSite.idleUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, server.getRequestCount());
            assertEquals(View.GONE, postsList(home).getVisibility());
            assertEquals(View.GONE, spinner(home).getVisibility());
        }
        // Clearing toasts makes the wait below see only a toast from the second launch.
        ShadowToast.reset();
        NewsTemplateActivity home = launch().get();                          // nothing listens now
        TestSite.idleUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, spinner(home).getVisibility());
        assertEquals(View.GONE, postsList(home).getVisibility());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void offline_sendsNoRequest_listStaysHidden() throws Exception {
        // Marks the active network disconnected, so any connectivity check through this
        // ConnectivityManager reports offline.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        try (MockWebServer server = TestSite.mockSite()) {
            NewsTemplateActivity home = launch().get();
            shadowOf(Looper.getMainLooper()).idle();
            // No request within 1 s means the app did not call the site at all while offline.
            RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
            assertNull(request);
            assertEquals(View.GONE, postsList(home).getVisibility());
            assertEquals(View.GONE, spinner(home).getVisibility());
            // The snackbar's text view is found by the Material library's id. Its text must be
            // no_internet_msg, the message UiUtils.checkConnection shows.
            TextView snack = home.findViewById(com.google.android.material.R.id.snackbar_text);
            assertEquals(home.getString(R.string.no_internet_msg), snack.getText().toString());
        }
    }
}
