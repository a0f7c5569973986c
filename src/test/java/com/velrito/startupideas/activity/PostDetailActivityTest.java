/*
 * Checks that the post detail screen loads the post whose id is in its Intent, shows that post's
 * title and content with HTML decoded, and starts the comments screen with the same id. It also
 * checks that when the post can't be loaded, the screen still shows the decoded title from the
 * Intent. fromList builds the Intent the list screens send, and PostCommentsActivityTest reuses
 * it.
 */
package com.velrito.startupideas.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.velrito.startupideas.R;
import com.velrito.startupideas.TestSite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {

    /** The Intent the lists send: a Bundle with "post_id" and "page_title". */
    static Intent fromList(int postId, String pageTitle) {
        // The extras go into a Bundle added with putExtras, as the lists do, so they end up as
        // ordinary Intent extras.
        Bundle bundle = new Bundle();
        bundle.putInt("post_id", postId);
        bundle.putString("page_title", pageTitle);
        return new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtras(bundle);
    }

    @Test
    public void showsThePostWithThatId_andItsButtonOpensItsComments() {
        // Post 102 comes first and 101 second, so the right post must be picked by id and not by
        // position. The title holds an entity and the content holds tags.
        SiteServer site = TestSite.start("{\"posts\":["
                + "{\"id\":102,\"date\":\"2026-11-02T10:00:00\",\"title\":\"Tea &amp; Toast\",\"content\":\"<p>Brew <b>first</b>.</p>\"},"
                + "{\"id\":101,\"date\":\"2026-11-01T10:00:00\",\"title\":\"Other\",\"content\":\"<p>Not this one</p>\"}]}");
        // This class has no After method, so the finally block stops the site.
        try {
            PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, fromList(102, "From the list")).setup().get();
            TextView title = detail.findViewById(R.id.toolbar_title);
            TextView content = detail.findViewById(R.id.post_content);

            // Non-empty content is the sign that the post has loaded.
            TestSite.idleUntil(() -> content.getText().length() > 0);
            // The title comes from the post and not from the page_title "From the list", with
            // &amp; decoded.
            assertEquals("Tea & Toast", title.getText().toString());
            // Tags are stripped, and trim drops the whitespace that rendering the paragraph can
            // leave at the end.
            assertEquals("Brew first.", content.getText().toString().trim());

            detail.findViewById(R.id.comments_button).performClick();
            Intent next = shadowOf(detail).getNextStartedActivity();
            assertEquals(PostCommentsActivity.class.getName(), next.getComponent().getClassName());
            // -1 as the default tells a missing extra apart from any real id.
            assertEquals(102, next.getIntExtra("post_id", -1));

            // the lists pass the rendered title: it shows decoded, also when the post can't be had
            PostDetailActivity missing = Robolectric.buildActivity(PostDetailActivity.class,
                    fromList(999, "Solar Panel Cleaning &amp; Care")).setup().get();
            // The snackbar shows that loading post 999 failed.
            TestSite.idleUntil(() -> missing.findViewById(com.google.android.material.R.id.snackbar_text) != null);
            assertEquals("Solar Panel Cleaning & Care", ((TextView) missing.findViewById(R.id.toolbar_title)).getText().toString());
        } finally {
            site.stop();
        }
    }
}
