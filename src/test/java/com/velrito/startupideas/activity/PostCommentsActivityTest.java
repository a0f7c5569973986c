/*
 * Tests the comments screen: the list and its paging, the add-comment dialog with its field checks
 * and remembered name and email, and failures while posting or loading. startSite builds a site in
 * which post 101 has count comments and post 102 has none. openComments reaches the screen the way
 * a user does, through the post detail screen and its comments button, and waits until the add
 * button shows. The short window set in the class config makes a page of ten rows taller than the
 * NestedScrollView, so scrolling to its end asks for the next page. The two tests that use a
 * MockWebServer build the screen directly from a post_id.
 */
package com.velrito.startupideas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.velrito.startupideas.R;
import com.velrito.startupideas.TestSite;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import standin.site.SiteServer;

/** A short window, so that a page of comments overflows the NestedScrollView and it can reach its bottom. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h300dp")
public class PostCommentsActivityTest {
    /**
     * Null when a test has stopped it early or never started it.
     */
    private SiteServer site;

    @After
    public void stopSite() {
        if (site != null) site.stop();
    }

    /** Posts 101 (with `count` comments, newest first: "Comment 1" is the newest) and 102 (none). */
    private void startSite(int count) {
        // The i-th comment gets day 31-i. Comment 1 is dated 2020-01-30 and Comment 12 is dated
        // 2020-01-19, so newest-first order matches number order. Only the first entry has no
        // leading comma.
        StringBuilder comments = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            comments.append(i > 1 ? "," : "").append(String.format(
                    "{\"id\":%d,\"post\":101,\"author_name\":\"Author %d\",\"date\":\"2020-01-%02dT09:00:00\",\"content\":\"<p>Comment %d</p>\"}",
                    i, i, 31 - i, i));
        }
        site = TestSite.start("{\"posts\":["
                + "{\"id\":101,\"date\":\"2026-11-01T10:00:00\",\"title\":\"Ideas\",\"content\":\"<p>Text</p>\"},"
                + "{\"id\":102,\"date\":\"2026-11-02T10:00:00\",\"title\":\"Quiet\",\"content\":\"<p>Text</p>\"}],"
                + "\"comments\":[" + comments + "]}");
    }

    /** As a user gets there: the post's screen, then its comments button; waits for the first load. */
    private PostCommentsActivity openComments(int postId) {
        // The detail screen is opened first, so this also checks that its button passes the post
        // id on.
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class,
                PostDetailActivityTest.fromList(postId, "Post")).setup().get();
        detail.findViewById(R.id.comments_button).performClick();
        PostCommentsActivity screen = Robolectric.buildActivity(PostCommentsActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        View addButton = screen.findViewById(R.id.add_comment_button);
        // The add button turning visible is the sign that the first load has finished.
        TestSite.idleUntil(() -> addButton.getVisibility() == View.VISIBLE);
        return screen;
    }

    private static String row(RecyclerView list, int position, int viewId) {
        // The main looper is drained first so the list lays out and binds the row.
        // findViewHolderForAdapterPosition returns null for an unbound position, and the cast
        // chain would then throw.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId)).getText().toString();
    }

    private static Dialog openDialog(PostCommentsActivity screen) {
        screen.findViewById(R.id.add_comment_button).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * All three fields are set before submit is clicked, so every call submits once; the
     * validation tests read what each submit leaves behind.
     */
    private static void fill(Dialog dialog, String name, String email, String comment) {
        ((EditText) dialog.findViewById(R.id.name_input)).setText(name);
        ((EditText) dialog.findViewById(R.id.email_input)).setText(email);
        ((EditText) dialog.findViewById(R.id.comment_input)).setText(comment);
        dialog.findViewById(R.id.submit_button).performClick();
    }

    /**
     * Null when the field has no error set.
     */
    private static CharSequence error(Dialog dialog, int viewId) {
        return ((EditText) dialog.findViewById(viewId)).getError();
    }

    private static String text(Dialog dialog, int viewId) {
        return ((EditText) dialog.findViewById(viewId)).getText().toString();
    }

    @Test
    public void listsThePostsComments_andScrollingToTheBottomLoadsTheNextPage() {
        startSite(12);
        PostCommentsActivity screen = openComments(101);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Twelve comments, but the first page holds ten.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Author 1", row(list, 0, R.id.comment_author));
        assertEquals("Comment 1", row(list, 0, R.id.comment_content));
        // Comment 1 has i = 1, so its date is day 31 - 1 = 30. The date is shown as the raw
        // string.
        assertEquals("2020-01-30T09:00:00", row(list, 0, R.id.comment_date));

        NestedScrollView scroll = screen.findViewById(R.id.nested_scroll_view);
        // Scrolling far past the end stops at the bottom. canScrollVertically(1) being false
        // proves the bottom was reached, which needs the short window.
        scroll.scrollTo(0, 100_000);
        assertFalse(scroll.canScrollVertically(1));
        // 10 from the first page plus the remaining 2 from page 2.
        TestSite.idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("Comment 12", row(list, 11, R.id.comment_content));

        // after a comment is posted the list starts again at page 1, and scrolling still reaches every comment
        Dialog dialog = openDialog(screen);
        fill(dialog, "Ravi", "ravi@example.com", "Great idea");
        // After the post, the list holds only a fresh first page of 10, not the 12 it showed
        // before.
        TestSite.idleUntil(() -> !dialog.isShowing() && list.getAdapter().getItemCount() == 10);
        CategoryPostsActivityTest.scrollToBottom(scroll);
        // 12 old comments plus the new one, so the second page now brings 3 rows.
        TestSite.idleUntil(() -> list.getAdapter().getItemCount() == 13);
        // The new comment is the newest, so it is first; Comment 12 is the oldest, so it is last
        // at position 12.
        assertEquals("Great idea", row(list, 0, R.id.comment_content));
        assertEquals("Comment 12", row(list, 12, R.id.comment_content));
    }

    @Test
    public void aPostWithNoComments_showsNoDataAndTheAddButton() {
        // Post 102 has no comments whatever the count.
        startSite(1);
        PostCommentsActivity screen = openComments(102);
        FrameLayout empty = screen.findViewById(R.id.empty_layout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The empty layout's first child carries the no_data text.
        assertEquals(screen.getString(R.string.no_data), ((TextView) empty.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void addingAComment_postsIt_reloadsTheList_andRemembersNameAndEmail() {
        startSite(1);
        PostCommentsActivity screen = openComments(101);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Dialog dialog = openDialog(screen);
        // On the first open nothing has been remembered yet.
        assertEquals("", text(dialog, R.id.name_input));

        fill(dialog, "Ravi", "ravi@example.com", "Great idea");
        TestSite.idleUntil(() -> !dialog.isShowing());
        // The one existing comment plus the new one.
        TestSite.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(screen.getString(R.string.comment_success_msg), ShadowToast.getTextOfLatestToast());
        assertEquals("Ravi", row(list, 0, R.id.comment_author));
        assertEquals("Great idea", row(list, 0, R.id.comment_content));

        Dialog next = openDialog(screen);
        // Name and email come back from the last submit, while the comment field starts empty.
        assertEquals("Ravi", text(next, R.id.name_input));
        assertEquals("ravi@example.com", text(next, R.id.email_input));
        assertEquals("", text(next, R.id.comment_input));
    }

    @Test
    public void blankFieldsAreRefusedInOrder_nameEmailComment_andNothingIsSent() {
        startSite(1);
        PostCommentsActivity screen = openComments(101);
        Dialog dialog = openDialog(screen);

        // A name of spaces counts as blank. Only the first blank field gets an error, so email and
        // comment keep none.
        fill(dialog, "   ", "", "");
        assertEquals(screen.getString(R.string.full_name_empty_msg), String.valueOf(error(dialog, R.id.name_input)));
        assertNull(error(dialog, R.id.email_input));
        assertNull(error(dialog, R.id.comment_input));

        // With the name filled, the email is checked next, and the comment is still not flagged.
        fill(dialog, "Ravi", "  ", "");
        assertEquals(screen.getString(R.string.email_address_empty_msg), String.valueOf(error(dialog, R.id.email_input)));
        assertNull(error(dialog, R.id.comment_input));

        fill(dialog, "Ravi", "ravi@example.com", " ");
        assertEquals(screen.getString(R.string.comment_content_empty_msg), String.valueOf(error(dialog, R.id.comment_input)));

        // Sending shows the loading dialog over this one: it never came, and the dialog stays open.
        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs anything the last click posted; the latest dialog still being this one shows
        // no loading dialog was opened.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        // No toast at all, so neither success nor failure was reported.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aFailedPost_showsFailedMsgAndClosesTheDialog_whetherTheSiteRefusesItOrIsDown() {
        startSite(1);
        PostCommentsActivity screen = openComments(999);   // a post the site doesn't have: it answers 400
        Dialog refused = openDialog(screen);
        fill(refused, "Ravi", "ravi@example.com", "Hello");
        TestSite.idleUntil(() -> !refused.isShowing());
        assertEquals(screen.getString(R.string.failed_msg), ShadowToast.getTextOfLatestToast());

        // With the site stopped, the next post cannot connect. The field is nulled so that
        // stopSite skips it, and the toasts are reset so the next check cannot read the earlier
        // failed_msg.
        site.stop();
        site = null;
        ShadowToast.reset();
        Dialog down = openDialog(screen);
        fill(down, "Ravi", "ravi@example.com", "Hello");
        TestSite.idleUntil(() -> !down.isShowing());
        assertEquals(screen.getString(R.string.failed_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPageThatFailsOrIsAskedForOffline_isAskedForAgain() throws Exception {
        // failingNextPage from CategoryPostsActivityTest is given comments 1 to 10 as page 1 and
        // comments 11 and 12 as page 2, in the API's form.
        try (MockWebServer server = CategoryPostsActivityTest.failingNextPage(apiComments(1, 10), apiComments(11, 2))) {
            // Opened directly with only post_id, without the detail screen.
            PostCommentsActivity screen = Robolectric.buildActivity(PostCommentsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PostCommentsActivity.class).putExtra("post_id", 701)).setup().get();
            RecyclerView list = screen.findViewById(R.id.recycler_view);
            TestSite.idleUntil(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 10);
            CategoryPostsActivityTest.checkAFailedPageIsAskedForAgain(server, screen.findViewById(R.id.nested_scroll_view),
                    screen.findViewById(R.id.load_more_progress), list);
        }
    }

    /** A page of comments as the site's API sends it, ids first to first+n-1. */
    private static String apiComments(int first, int n) {
        // The end of range is exclusive, so (11, 2) gives ids 11 and 12. Here content is wrapped
        // in rendered, unlike the plain strings given to startSite.
        return IntStream.range(first, first + n).mapToObj(id -> "{\"id\":" + id + ",\"author_name\":\"A\",\"date\":\"2020-01-01T09:00:00\","
                + "\"content\":{\"rendered\":\"<p>C" + id + "</p>\"}}").collect(Collectors.joining(",", "[", "]"));
    }

    @Test
    public void aSiteErrorWhileLoading_showsFailedMsgAndStopsTheShimmer() throws Exception {
        try (MockWebServer server = TestSite.mockSite(new MockResponse().setResponseCode(500).setBody("{}"))) {
            PostCommentsActivity screen = Robolectric.buildActivity(PostCommentsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PostCommentsActivity.class).putExtra("post_id", 701)).setup().get();
            TestSite.idleUntil(() -> ShadowToast.getLatestToast() != null);
            // The first request asks for page 1, ten per page, for post 701.
            assertEquals("/wp-json/wp/v2/comments?per_page=10&post=701&page=1", server.takeRequest().getPath());
            assertEquals(screen.getString(R.string.failed_msg), ShadowToast.getTextOfLatestToast());
            // The loading shimmer is hidden once the failure is shown.
            assertEquals(View.GONE, screen.findViewById(R.id.shimmer_container).getVisibility());
        }
    }
}
