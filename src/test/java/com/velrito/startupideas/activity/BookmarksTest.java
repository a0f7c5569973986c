/*
 * Tests bookmarks end to end. One test saves a post from the category list's popup menu while a
 * site runs on SITE data, then opens MyFavouritesActivity after the site is stopped. The others
 * store and drop bookmarks by driving BookmarkTask directly through run. They then check the rows,
 * the tap target, removal, and the empty message. run and openBookmarks both poll the main looper
 * through idleUntil, so every assertion sees finished work. noBookmarksShowsMessage expects each
 * test to begin with no bookmarks stored.
 */
package com.velrito.startupideas.activity;

import static com.velrito.startupideas.TestSite.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrito.startupideas.R;
import com.velrito.startupideas.TestSite;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import standin.site.SiteServer;
import unnamed.Bookmark;
import unnamed.BookmarkTask;
import unnamed.LayoutType;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    /**
     * A bare activity that is never set up; it serves only as the Context for tasks, intents and
     * string lookups.
     */
    private final Activity app = Robolectric.buildActivity(Activity.class).get();

    /**
     * One category 2 and two posts; the list is expected to put post 12 "Bakery" first, so row 1
     * is post 11 "Tea stall".
     */
    private static final String SITE = "{\"categories\":[{\"id\":2,\"name\":\"Ideas\",\"parent\":0}],\"posts\":["
            + "{\"id\":11,\"date\":\"2026-11-01T10:00:00\",\"link\":\"http://127.0.0.1/11\",\"title\":\"Tea stall\",\"content\":\"a\",\"categories\":[2]},"
            + "{\"id\":12,\"date\":\"2026-11-02T10:00:00\",\"link\":\"http://127.0.0.1/12\",\"title\":\"Bakery\",\"content\":\"b\",\"categories\":[2]}]}";

    /**
     * Runs one BookmarkTask with params and blocks until its listener fires; a first parameter of
     * 7 returns the result as a bookmark list, any other returns null.
     */
    @SuppressWarnings({"deprecation", "unchecked"})
    private List<Bookmark> run(Object... params) {
        AtomicReference<Object> result = new AtomicReference<>();
        BookmarkTask task = new BookmarkTask(app);
        task.setOnResultListener(result::set);
        task.execute(params);
        // The wait ends only on a non-null result, so every call, whatever its parameters, is
        // expected to report one within 10 s.
        idleUntil(() -> result.get() != null);
        return params[0].equals(7) ? (List<Bookmark>) result.get() : null;
    }

    private MyFavouritesActivity openBookmarks() {
        MyFavouritesActivity activity = Robolectric.buildActivity(MyFavouritesActivity.class,
                new Intent(app, MyFavouritesActivity.class)).setup().visible().get();
        // the list shows from the start: wait for the loaded rows or the empty message
        idleUntil(() -> activity.binding.recyclerView.getAdapter().getItemCount() > 0
                || activity.binding.emptyLayout.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String emptyMessage(MyFavouritesActivity activity) {
        FrameLayout empty = activity.binding.emptyLayout;
        // Returns null while the empty layout is hidden; otherwise its first child is read as the
        // message TextView.
        return empty.getVisibility() == View.VISIBLE ? ((TextView) empty.getChildAt(0)).getText().toString() : null;
    }

    @Test
    public void savedPostFromListMenuIsListedInBookmarks() {
        SiteServer site = TestSite.start(SITE);
        try {
            Intent intent = new Intent(app, CategoryPostsActivity.class)
                    .putExtra("page_title", "Ideas").putExtra("category_id", 2).putExtra("layout_type", LayoutType.LINEAR);
            CategoryPostsActivity posts = Robolectric.buildActivity(CategoryPostsActivity.class, intent).setup().visible().get();
            RecyclerView list = posts.findViewById(R.id.posts_recycler_view);
            // Waits until both posts have row views, so child 1 exists.
            idleUntil(() -> list.getChildCount() == 2);
            list.getChildAt(1).findViewById(R.id.post_menu).performClick();
            ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_save, 0);
            idleUntil(() -> "Saved to bookmarks".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        } finally {
            // The site is stopped before the bookmarks screen opens, so that screen is checked
            // with no site running.
            site.stop();
        }
        MyFavouritesActivity activity = openBookmarks();
        assertEquals(1, activity.binding.recyclerView.getAdapter().getItemCount());
        TextView title = activity.binding.recyclerView.getChildAt(0).findViewById(R.id.bookmark_title);
        assertEquals("Tea stall", title.getText().toString());
    }

    @Test
    public void noBookmarksShowsMessage() {
        assertEquals(app.getString(R.string.no_bookmarks), emptyMessage(openBookmarks()));
    }

    @Test
    public void tapOpensPostAndRemoveDeletesUntilMessageReturns() {
        run(1, 21, "First");
        run(1, 22, "Second");
        MyFavouritesActivity activity = openBookmarks();
        RecyclerView list = activity.binding.recyclerView;
        // Row 0 is expected to be post 22, the later of the two stored.
        list.getChildAt(0).findViewById(R.id.parent_view).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(22, detail.getIntExtra("post_id", 0));
        assertEquals("Second", detail.getStringExtra("page_title"));

        list.getChildAt(0).findViewById(R.id.remove_product).performClick();
        // run(7) inside the condition reloads the stored bookmarks on each poll, so the wait needs
        // both the store and the adapter to drop to one.
        idleUntil(() -> run(7).size() == 1 && list.getAdapter().getItemCount() == 1);
        list.getChildAt(0).findViewById(R.id.remove_product).performClick();
        // After the last removal the screen must swap the list for the empty message without being
        // reopened.
        idleUntil(() -> emptyMessage(activity) != null);
        assertEquals(app.getString(R.string.no_bookmarks), emptyMessage(activity));
        assertTrue(run(7).isEmpty());
    }

    @Test
    public void taskLoadsNewestFirstAndRemovesOnlyTheGivenPost() {
        run(1, 1, "One");
        run(1, 2, "Two");
        run(1, 3, "Three");
        // After this call, the assertions below expect post 2 gone and posts 3 and 1 kept.
        run(4, 2);
        List<Bookmark> left = run(7);
        assertEquals(2, left.size());
        // Post 3, stored last, comes first, then post 1.
        assertEquals(3, left.get(0).getPostId());
        assertEquals("Three", left.get(0).getTitle());
        assertEquals(1, left.get(1).getPostId());
    }
}
