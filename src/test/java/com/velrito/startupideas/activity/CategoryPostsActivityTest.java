/*
 * Tests the category posts screen against two kinds of site. openTips and the tile tests use the
 * site TestSite.start serves from posts() data. Other tests use MockWebServer queues whose answers
 * go out in order, to give failures and empty pages. Shared static helpers wait for rows, scroll
 * the NestedScrollView to its bottom to ask for the next page, and check the popup menu's Save and
 * Share. These helpers are package-visible for reuse. Paging is expected to show 10 posts a page,
 * newest first. The load-more spinner must be GONE whenever a page request ends, whatever the
 * outcome.
 */
package com.velrito.startupideas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrito.startupideas.R;
import com.velrito.startupideas.TestSite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.site.SiteServer;
import unnamed.Bookmark;
import unnamed.BookmarkTask;
import unnamed.LayoutType;

/** The category posts screen: pages, grid or list, no data, refresh, ad, and the post menu. */
@RunWith(RobolectricTestRunner.class)
public class CategoryPostsActivityTest {
    private SiteServer site;

    @After
    public void stopSite() {
        // Tests that never start a site leave this null.
        if (site != null) site.stop();
    }

    /** Site data: n posts in category cat titled "title id", ids from first up, a higher id newer. */
    static String posts(int first, int n, int cat, String title) {
        // Time is built from the id as minutes id/60%60 and seconds id%60, e.g. id 75 gives
        // 10:01:15, so a higher id sorts later for ids below 3600. Example: posts(1, 3, 3, "Tip")
        // gives ids 1 to 3 titled "Tip 1" to "Tip 3", comma-joined with no brackets.
        return IntStream.range(first, first + n).mapToObj(id -> String.format("{\"id\":%d,\"date\":\"2026-01-01T10:%02d:%02d\","
                + "\"link\":\"http://127.0.0.1/posts/%d\",\"title\":\"%s %d\",\"content\":\"<p>x</p>\",\"categories\":[%d]}",
                id, id / 60 % 60, id % 60, id, title, id, cat)).collect(Collectors.joining(","));
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Polls the main looper until a holder is bound at position, failing after 10 s.
        TestSite.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The texts of the view textId in every row. */
    static List<String> texts(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        // Goes by the adapter count and waits for each row in turn, so rows still unbound are
        // waited for, not skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).itemView.findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** Lets the list lay out, then scrolls the scroll view from the top to its bottom (its listener pages). */
    static void scrollToBottom(NestedScrollView scrollView) {
        // Lets pending layout run first, so the scroll view knows its content height before
        // scrolling.
        shadowOf(Looper.getMainLooper()).idle();
        // Going to the top first makes the next scrollTo a real change, so the scroll listener
        // fires even when the view already sat at the bottom.
        scrollView.scrollTo(0, 0);
        // Any offset past the content is clamped to the bottom.
        scrollView.scrollTo(0, 100_000);
    }

    /** Waits until the list holds n rows. */
    static void waitRows(RecyclerView list, int n) {
        // Also needs the list visible, so a hidden list in the no-data or placeholder state does
        // not satisfy the wait.
        TestSite.idleUntil(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == n);
    }

    /** A page of posts as the site's API sends it: "title first" to "title first+n-1". */
    static String apiPosts(String title, int first, int n) {
        // Titles are nested as {"rendered": ...} and joined with no space, and every link is "l".
        // Example: apiPosts("P", 11, 2) gives rows "P11" and "P12".
        return IntStream.range(first, first + n).mapToObj(i -> "{\"id\":" + i + ",\"link\":\"l\",\"title\":{\"rendered\":\"" + title + i + "\"}}")
                .collect(Collectors.joining(",", "[", "]"));
    }

    /** A site whose answers are: the first page, then for the next page a 500, an answer that can't be read, and next. */
    static MockWebServer failingNextPage(String first, String next) throws IOException {
        // The queue answers requests in arrival order, so the second request gets the 500, the
        // third "oops", and the fourth the next page.
        return TestSite.mockSite(new MockResponse().setBody(first), new MockResponse().setResponseCode(500).setBody("{}"),
                new MockResponse().setBody("oops"), new MockResponse().setBody(next));
    }

    /**
     * With a first page of 10 rows shown: page 2 fails twice (see failingNextPage) and is asked for once
     * offline. Each time the load-more spinner stops, and the next bottom reach asks for page 2 again,
     * until its 2 rows come.
     */
    static void checkAFailedPageIsAskedForAgain(MockWebServer server, NestedScrollView scrollView, View loadMore,
            RecyclerView list) throws InterruptedException {
        // Reach 2 meets the 500 and reach 3 the unreadable body; each wait needs the request
        // counted and the spinner hidden again.
        for (int asked = 2; asked <= 3; asked++) {
            scrollToBottom(scrollView);
            // A copy of the loop counter, because the lambda needs an effectively final value.
            int n = asked;
            TestSite.idleUntil(() -> server.getRequestCount() == n && loadMore.getVisibility() == View.GONE);
        }
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the offline attempt.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        scrollToBottom(scrollView);
        // Offline, a bottom reach must not show the spinner; the count of 4 checked below also
        // shows it sent no request.
        assertEquals(View.GONE, loadMore.getVisibility());
        shadowOf(network).setActiveNetworkInfo(online);
        scrollToBottom(scrollView);
        // 10 rows from page 1 plus the 2 from the fourth answer make 12.
        TestSite.idleUntil(() -> list.getAdapter().getItemCount() == 12 && loadMore.getVisibility() == View.GONE);
        assertEquals(4, server.getRequestCount());
        // takeRequest yields requests in arrival order: page 1 once, then page 2 three times.
        assertTrue(server.takeRequest().getPath().contains("page=1"));
        for (int i = 0; i < 3; i++) assertTrue(server.takeRequest().getPath().contains("page=2"));
    }

    /** At the last page, a bottom reach asks once more, gets no rows and shows no error. */
    static void checkPagingEndsWithoutError(Activity activity, NestedScrollView scrollView, View loadMore,
            RecyclerView list, int rows) {
        scrollToBottom(scrollView);
        // The spinner is expected to show at once on the bottom reach, before the answer is
        // handled.
        assertEquals(View.VISIBLE, loadMore.getVisibility());
        TestSite.idleUntil(() -> loadMore.getVisibility() == View.GONE);
        assertEquals(rows, list.getAdapter().getItemCount());
        // No snackbar text view may exist, so the last page ends without an error message.
        assertNull(activity.findViewById(com.google.android.material.R.id.snackbar_text));
    }

    /** Opens the post popup menu of the row at position and picks itemId. */
    static void pick(RecyclerView list, int position, int itemId) {
        row(list, position).itemView.findViewById(R.id.post_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // performIdentifierAction returns true only if the menu handled the item, so a missing or
        // unhandled item fails here.
        assertTrue(popup.getMenu().performIdentifierAction(itemId, 0));
    }

    /** Save on the row at position stores that post as the only bookmark; Share sends its title and link. */
    @SuppressWarnings("unchecked")
    static void checkSaveAndShare(Activity activity, RecyclerView list, int position, int postId, String title) {
        pick(list, position, R.id.menu_save);
        // Waits for the saved-to-bookmarks toast before reading the store, so the save has
        // finished.
        TestSite.idleUntil(() -> activity.getString(R.string.bookmark_saved_msg).equals(ShadowToast.getTextOfLatestToast()));
        AtomicReference<Object> saved = new AtomicReference<>();
        BookmarkTask load = new BookmarkTask(activity);
        load.setOnResultListener(saved::set);
        // A first parameter of 7 gives the stored bookmarks as a list, as in BookmarksTest.run.
        load.execute(7);
        TestSite.idleUntil(() -> saved.get() != null);
        List<Bookmark> bookmarks = (List<Bookmark>) saved.get();
        // Expects exactly one bookmark, so the store must start the test empty.
        assertEquals(1, bookmarks.size());
        assertEquals(postId, bookmarks.get(0).getPostId());
        assertEquals(title, bookmarks.get(0).getTitle());

        pick(list, position, R.id.menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(title + "\nhttp://127.0.0.1/posts/" + postId, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The site with one top-level category 3 "Tips" holding n posts; opens it from the category list. */
    private CategoryPostsActivity openTips(int n) {
        // Category 3 is top-level (parent 0), so it is the one row on the category screen.
        site = TestSite.start("{\"categories\":[{\"id\":3,\"name\":\"Tips\",\"parent\":0}],\"posts\":[" + posts(1, n, 3, "Tip") + "]}");
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)).setup().get();
        // Taps the category row, so the extras the screen reads come from CategoryActivity's own
        // Intent.
        row(categories.findViewById(R.id.category_list), 0).itemView.performClick();
        // The Intent CategoryActivity started is used to build the posts screen, so its extras are
        // exercised as sent.
        return Robolectric.buildActivity(CategoryPostsActivity.class, shadowOf(categories).getNextStartedActivity()).setup().get();
    }

    /** The Intent a home tile starts, with the given layout type. */
    private static Intent tileIntent(int categoryId, LayoutType layoutType) {
        // Skips the category screen and hands the extras straight to the posts screen.
        return new Intent(RuntimeEnvironment.getApplication(), CategoryPostsActivity.class)
                .putExtra("page_title", "tips").putExtra("category_id", categoryId).putExtra("layout_type", layoutType);
    }

    @Test
    public void listOfPosts_firstPageThenNextOnScroll_tapOpensDetail_adShown() {
        CategoryPostsActivity activity = openTips(12);
        RecyclerView list = activity.findViewById(R.id.posts_recycler_view);
        // With 12 posts, the first page shows 10: "Tip 12" at index 0 down to "Tip 3" at index 9.
        waitRows(list, 10);
        // GridLayoutManager extends LinearLayoutManager, so the second check is needed to prove a
        // plain list.
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager && !(list.getLayoutManager() instanceof GridLayoutManager));
        assertEquals("Tip 12", texts(list, R.id.post_title).get(0));
        assertEquals("Tip 3", texts(list, R.id.post_title).get(9));

        scrollToBottom(activity.findViewById(R.id.scroll_view));
        waitRows(list, 12);
        // Page 2 holds the two oldest posts, appended after the first 10.
        assertEquals(List.of("Tip 2", "Tip 1"), texts(list, R.id.post_title).subList(10, 12));

        row(list, 1).itemView.findViewById(R.id.parent_view).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 of the newest-first list is post 11.
        assertEquals(11, detail.getIntExtra("post_id", 0));
        assertEquals("Tip 11", detail.getStringExtra("page_title"));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.category_post_card).getVisibility());
        FrameLayout ad = activity.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The ad container is expected to hold one inflated ad view.
        assertEquals(1, ad.getChildCount());
    }

    @Test
    public void gridOfPosts_twoColumns_withThePostMenu() {
        // No categories are given; the tile opens category 3 directly.
        site = TestSite.start("{\"posts\":[" + posts(1, 3, 3, "Tip") + "]}");
        CategoryPostsActivity activity = Robolectric.buildActivity(CategoryPostsActivity.class, tileIntent(3, LayoutType.GRID)).setup().get();
        RecyclerView list = activity.findViewById(R.id.posts_recycler_view);
        waitRows(list, 3);
        // The grid layout type gives two columns.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(List.of("Tip 3", "Tip 2", "Tip 1"), texts(list, R.id.post_title));
        // Row 1 here is post 2, the middle of three posts in newest-first order.
        checkSaveAndShare(activity, list, 1, 2, "Tip 2");
    }

    @Test
    public void categoryWithoutPosts_showsNoData() {
        site = TestSite.start("{\"posts\":[" + posts(1, 3, 3, "Tip") + "]}");
        // Every post is in category 3, so category 27 gets none.
        CategoryPostsActivity activity = Robolectric.buildActivity(CategoryPostsActivity.class, tileIntent(27, LayoutType.LINEAR)).setup().get();
        FrameLayout noData = activity.findViewById(R.id.no_data_container);
        TestSite.idleUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.no_data), ((TextView) noData.getChildAt(0)).getText().toString());
        // The list is hidden while the no-data message shows.
        assertEquals(View.GONE, activity.findViewById(R.id.posts_recycler_view).getVisibility());
    }

    @Test
    public void postMenu_saveStoresBookmark_shareSendsTitleAndLink() {
        CategoryPostsActivity activity = openTips(3);
        RecyclerView list = activity.findViewById(R.id.posts_recycler_view);
        waitRows(list, 3);
        checkSaveAndShare(activity, list, 1, 2, "Tip 2");
    }

    @Test
    public void swipeRefresh_reloadsFirstPageInPlaceOfTheOldList_thenPagesAgain() {
        CategoryPostsActivity activity = openTips(12);
        RecyclerView list = activity.findViewById(R.id.posts_recycler_view);
        NestedScrollView scrollView = activity.findViewById(R.id.scroll_view);
        waitRows(list, 10);
        scrollToBottom(scrollView);
        waitRows(list, 12);

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh);
        // The refresh listener sits in the private field mListener, so it is read by reflection
        // and called as a swipe would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // Exactly 10 rows (not 22) shows the refresh replaces the old list with page 1 instead of
        // appending.
        waitRows(list, 10);
        assertEquals("Tip 12", texts(list, R.id.post_title).get(0));
        assertTrue(!swipe.isRefreshing());

        // After refresh, paging starts over and the next bottom reach loads page 2 again.
        scrollToBottom(scrollView);
        waitRows(list, 12);
    }

    @Test
    public void paging_endsAtHttp400_withoutAnError() {
        // Twelve posts fill two pages, so the next bottom reach asks past the last post.
        CategoryPostsActivity activity = openTips(12);
        RecyclerView list = activity.findViewById(R.id.posts_recycler_view);
        NestedScrollView scrollView = activity.findViewById(R.id.scroll_view);
        View loadMore = activity.findViewById(R.id.load_more_progress);
        waitRows(list, 10);
        scrollToBottom(scrollView);
        waitRows(list, 12);
        checkPagingEndsWithoutError(activity, scrollView, loadMore, list, 12);
    }

    @Test
    public void paging_endsAtAnEmptyPage() throws Exception {
        // Two answers: a full first page of 10 rows, then an empty page.
        try (MockWebServer server = TestSite.mockSite(new MockResponse().setBody(apiPosts("P", 1, 10)), new MockResponse().setBody("[]"))) {
            CategoryPostsActivity activity = Robolectric.buildActivity(CategoryPostsActivity.class, tileIntent(3, LayoutType.LINEAR)).setup().get();
            RecyclerView list = activity.findViewById(R.id.posts_recycler_view);
            NestedScrollView scrollView = activity.findViewById(R.id.scroll_view);
            View loadMore = activity.findViewById(R.id.load_more_progress);
            waitRows(list, 10);
            scrollToBottom(scrollView);
            // Both requests must be seen before the page numbers are checked.
            TestSite.idleUntil(() -> server.getRequestCount() == 2 && loadMore.getVisibility() == View.GONE);
            assertTrue(server.takeRequest().getPath().contains("page=1"));
            assertTrue(server.takeRequest().getPath().contains("page=2"));

            // After the empty page, a further bottom reach must not show the spinner.
            scrollToBottom(scrollView);
            assertEquals(View.GONE, loadMore.getVisibility());
            assertEquals(10, list.getAdapter().getItemCount());
            // The empty page must not bring up the no-data message while rows are shown.
            assertEquals(View.GONE, activity.findViewById(R.id.no_data_container).getVisibility());
        }
    }

    @Test
    public void aPageThatFailsOrIsAskedForOffline_isAskedForAgain() throws Exception {
        // The first page is P1 to P10 and the page that comes on the fourth request is P11 and
        // P12.
        try (MockWebServer server = failingNextPage(apiPosts("P", 1, 10), apiPosts("P", 11, 2))) {
            CategoryPostsActivity activity = Robolectric.buildActivity(CategoryPostsActivity.class, tileIntent(3, LayoutType.LINEAR)).setup().get();
            RecyclerView list = activity.findViewById(R.id.posts_recycler_view);
            waitRows(list, 10);
            checkAFailedPageIsAskedForAgain(server, activity.findViewById(R.id.scroll_view), activity.findViewById(R.id.load_more_progress), list);
        }
    }

    @Test
    public void siteError_showsTheFailedMessageAndStopsThePlaceholder() throws Exception {
        // A 500 for the first page; the shared check gets the screen, its list id and its
        // placeholder id.
        try (MockWebServer server = TestSite.mockSite(new MockResponse().setResponseCode(500).setBody("{}"))) {
            CategoryScreensTest.assertFailedWithoutSpinner(
                    Robolectric.buildActivity(CategoryPostsActivity.class, tileIntent(3, LayoutType.LINEAR)).setup().get(),
                    R.id.posts_recycler_view, R.id.linear_placeholder);
        }
    }
}
