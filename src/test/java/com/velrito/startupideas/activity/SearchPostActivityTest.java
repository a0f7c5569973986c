/*
 * Tests the search screen: typed text is searched one second after the last change, results page
 * on scroll, and rows open the detail screen and offer save and share. It also checks that blank
 * text searches nothing, a new query replaces the old results and late pages, and failures stop
 * the spinner. open starts a site with Tip, Idea and Timing posts and a fresh activity before each
 * test; tests that need scripted answers stop that site and null the field first. idleFor moves
 * the main looper's clock forward, which is how the search delay is crossed. searching reads the
 * full-screen spinner.
 */
package com.velrito.startupideas.activity;

import static com.velrito.startupideas.activity.CategoryPostsActivityTest.apiPosts;
import static com.velrito.startupideas.activity.CategoryPostsActivityTest.checkAFailedPageIsAskedForAgain;
import static com.velrito.startupideas.activity.CategoryPostsActivityTest.checkPagingEndsWithoutError;
import static com.velrito.startupideas.activity.CategoryPostsActivityTest.checkSaveAndShare;
import static com.velrito.startupideas.activity.CategoryPostsActivityTest.failingNextPage;
import static com.velrito.startupideas.activity.CategoryPostsActivityTest.posts;
import static com.velrito.startupideas.activity.CategoryPostsActivityTest.row;
import static com.velrito.startupideas.activity.CategoryPostsActivityTest.scrollToBottom;
import static com.velrito.startupideas.activity.CategoryPostsActivityTest.texts;
import static com.velrito.startupideas.activity.CategoryPostsActivityTest.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.velrito.startupideas.R;
import com.velrito.startupideas.TestSite;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import standin.site.SiteServer;

/** The search screen, started as the home's search button starts it. */
@RunWith(RobolectricTestRunner.class)
public class SearchPostActivityTest {
    private SiteServer site;
    private SearchPostActivity activity;
    private EditText input;
    private RecyclerView list;

    @Before
    public void open() {
        // "Tip 1".."Tip 12", "Idea 21".."Idea 31", and "Timing 40", the newest.
        site = TestSite.start("{\"posts\":[" + posts(1, 12, 3, "Tip") + "," + posts(21, 11, 3, "Idea") + ","
                + posts(40, 1, 3, "Timing") + "]}");
        activity = Robolectric.buildActivity(SearchPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchPostActivity.class)).setup().get();
        input = activity.findViewById(R.id.search_input);
        list = activity.findViewById(R.id.recycler_view);
    }

    @After
    public void stopSite() {
        if (site != null) site.stop();
    }

    private static void idleFor(long ms) {
        // Moves the clock forward by ms and runs each main-looper task that falls due, so delayed
        // work runs exactly when it is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** True once a first page has been asked for (the full-screen spinner shows). */
    private boolean searching() {
        return activity.findViewById(R.id.progress_bar).getVisibility() == View.VISIBLE;
    }

    @Test
    public void typedText_searchedOneSecondAfterTheLastKey_pagesOnScroll_tapOpensDetail() {
        // "ti" then 600 ms, then "tip": the wait starts again from the second change. After 999 ms
        // nothing has been searched, and 1 ms more reaches 1000.
        input.setText("ti");
        idleFor(600);
        input.setText("tip");
        idleFor(999);
        assertFalse(searching());
        assertEquals(0, list.getAdapter().getItemCount());
        idleFor(1);
        waitRows(list, 10);
        // Newest first: Tip 12 heads the list, and Timing is absent because only "tip" was
        // searched.
        assertEquals("Tip 12", texts(list, R.id.post_title).get(0));

        scrollToBottom(activity.findViewById(R.id.scroll_view));
        waitRows(list, 12);
        // Page 2 adds Tip 2 and Tip 1, so Tip 1 ends at position 11.
        assertEquals("Tip 1", texts(list, R.id.post_title).get(11));

        // The click goes to parent_view inside the row.
        row(list, 1).itemView.findViewById(R.id.parent_view).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 is Tip 11, whose id is 11.
        assertEquals(11, detail.getIntExtra("post_id", 0));
        assertEquals("Tip 11", detail.getStringExtra("page_title"));
    }

    @Test
    public void whitespaceSearchesNothing_noMatchShowsNoData_clearEmptiesTheField() {
        View clear = activity.findViewById(R.id.clear_button);
        FrameLayout message = activity.findViewById(R.id.message_container);
        // Spaces alone are never searched, even after 2000 ms, and the clear button stays hidden.
        input.setText("   ");
        idleFor(2000);
        assertFalse(searching());
        assertEquals(View.GONE, clear.getVisibility());

        input.setText("zzz");
        idleFor(1000);
        // No post matches "zzz", so the message container shows instead of the list.
        TestSite.idleUntil(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.no_data), ((TextView) message.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, list.getVisibility());

        // The clear button shows once the field holds non-blank text.
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", input.getText().toString());
    }

    @Test
    public void postMenu_onAResult_savesAndShares() {
        input.setText("tip");
        idleFor(1000);
        waitRows(list, 10);
        checkSaveAndShare(activity, list, 1, 11, "Tip 11");
    }

    @Test
    public void up_hidesTheKeyboardAndCloses() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is up when the screen opens.
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // android.R.id.home is the toolbar's up button.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newQuery_restartsAtPageOneWithoutTheOldResults_pagingStopsAtTheEnd() {
        NestedScrollView scrollView = activity.findViewById(R.id.scroll_view);
        View loadMore = activity.findViewById(R.id.load_more_progress);
        input.setText("tip");
        idleFor(1000);
        waitRows(list, 10);
        scrollToBottom(scrollView);
        waitRows(list, 12);

        // The new query starts again at page 1: 11 Idea posts come as 10 plus 1, with no Tip rows
        // kept.
        input.setText("idea");
        idleFor(1000);
        waitRows(list, 10);
        scrollToBottom(scrollView);
        waitRows(list, 11);
        List<String> titles = texts(list, R.id.post_title);
        assertEquals("Idea 31", titles.get(0));
        assertEquals("Idea 21", titles.get(10));
        assertTrue(titles.stream().allMatch(t -> t.startsWith("Idea")));

        // Shared check that further scrolling past the 11 rows asks for nothing more and shows no
        // error.
        checkPagingEndsWithoutError(activity, scrollView, loadMore, list, 11);
    }

    @Test
    public void aPageThatFailsOrIsAskedForOffline_isAskedForAgain() throws Exception {
        // The default site is stopped and nulled so the MockWebServer answers instead and stopSite
        // skips it.
        site.stop();
        site = null;
        // Page 1 is Tip 1 to 10 and page 2 is Tip 11 and 12, in the API's form.
        try (MockWebServer server = failingNextPage(apiPosts("Tip ", 1, 10), apiPosts("Tip ", 11, 2))) {
            input.setText("tip");
            idleFor(1000);
            waitRows(list, 10);
            checkAFailedPageIsAskedForAgain(server, activity.findViewById(R.id.scroll_view), activity.findViewById(R.id.load_more_progress), list);
        }
    }

    @Test
    public void aNewSearch_dropsTheOldQuerysNextPageThatCameLate() throws Exception {
        site.stop();
        site = null;
        try (MockWebServer server = TestSite.mockSite(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.contains("search=idea")) {   // 300 ms late: tip's page 2, answered at once, comes first
                    return new MockResponse().setBody(apiPosts("Idea ", 21, 10)).setBodyDelay(300, TimeUnit.MILLISECONDS);
                }
                // Any other request is tip's: page 2 gets Tip 11 and 12, and page 1 gets Tip 1 to
                // 10.
                return new MockResponse().setBody(path.contains("page=2") ? apiPosts("Tip ", 11, 2) : apiPosts("Tip ", 1, 10));
            }
        })) {
            input.setText("tip");
            idleFor(1000);
            waitRows(list, 10);
            NestedScrollView scrollView = activity.findViewById(R.id.scroll_view);
            // The new search is due when tip's page 2 is asked for, so that page's answer comes after it.
            input.setText("idea");
            // Moves the clock without running the looper, so the search for "idea" is due but has
            // not yet run.
            ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
            scrollView.scrollTo(0, 100_000);   // no looper task runs before tip's page 2 is asked for
            // Three requests are tip page 1, tip page 2 and idea page 1. Tip's page 2 answers at
            // once and idea's page 300 ms later, so the late page 2 must be dropped.
            TestSite.idleUntil(() -> server.getRequestCount() == 3 && list.getVisibility() == View.VISIBLE
                    && list.getAdapter().getItemCount() >= 10);
            List<String> titles = texts(list, R.id.post_title);
            // Exactly 10 rows: keeping tip's page 2 would add Tip 11 and 12.
            assertEquals(10, titles.size());
            assertTrue(titles.stream().allMatch(t -> t.startsWith("Idea")));
        }
    }

    @Test
    public void siteError_showsTheFailedMessageAndStopsTheSpinner() throws Exception {
        site.stop();
        site = null;
        try (MockWebServer server = TestSite.mockSite(new MockResponse().setResponseCode(500).setBody("{}"))) {
            input.setText("tip");
            idleFor(1000);
            // The search screen's spinner sits in progress_layout, and its list is recycler_view.
            CategoryScreensTest.assertFailedWithoutSpinner(activity, R.id.recycler_view, R.id.progress_layout);
        }
    }
}
