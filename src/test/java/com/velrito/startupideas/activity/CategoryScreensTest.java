/*
 * Drives the category list and the subcategory screens in Robolectric against a site built from
 * SITE, then checks which rows show and what each tap starts. Each test that starts a site stores
 * it in the site field, and the After method stops it. Taps go through tap, which clicks a row and
 * takes the Intent Robolectric recorded. assertOpens then checks that Intent's target class and
 * extras. Tests wait until a list turns visible before reading its rows, and use that as the sign
 * that loading has ended.
 */
package com.velrito.startupideas.activity;

import static com.velrito.startupideas.activity.CategoryPostsActivityTest.row;
import static com.velrito.startupideas.activity.CategoryPostsActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrito.startupideas.R;
import com.velrito.startupideas.TestSite;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.site.SiteServer;
import unnamed.LayoutType;

/** The category list and the subcategory screens, started as the home drawer and the taps start them. */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {
    /**
     * Top level: 2 Ideas (children 5 Online, 6 Offline; 5 has child 7 Apps), 3 Tips (a leaf),
     * 4 Guides (child 8 Legal). Leaves hold a post, so the site lists them.
     */
    private static final String SITE = "{\"categories\":["
            + "{\"id\":2,\"name\":\"Ideas\",\"parent\":0},{\"id\":3,\"name\":\"Tips\",\"parent\":0},"
            + "{\"id\":4,\"name\":\"Guides\",\"parent\":0},{\"id\":5,\"name\":\"Online\",\"parent\":2},"
            + "{\"id\":6,\"name\":\"Offline\",\"parent\":2},{\"id\":7,\"name\":\"Apps\",\"parent\":5},"
            + "{\"id\":8,\"name\":\"Legal\",\"parent\":4}],\"posts\":["
            + CategoryPostsActivityTest.posts(101, 1, 3, "Tip") + "," + CategoryPostsActivityTest.posts(102, 1, 6, "Shop") + ","
            + CategoryPostsActivityTest.posts(103, 1, 7, "App") + "," + CategoryPostsActivityTest.posts(104, 1, 8, "Law") + "]}";

    /**
     * Null when a test never started a site, such as the one that uses a MockWebServer; the null
     * check in stopSite covers that case.
     */
    private SiteServer site;

    @After
    public void stopSite() {
        // Runs after every test, also after a failed assertion, so a later test can start its own
        // site.
        if (site != null) site.stop();
    }

    /**
     * setup() takes the activity through create, start and resume with a plain Intent, so the
     * screen begins its load just as it does when opened from the home drawer.
     */
    private static CategoryActivity openCategories() {
        return Robolectric.buildActivity(CategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)).setup().get();
    }

    /** Taps the row at position and returns the Intent it started. */
    private static Intent tap(Activity activity, RecyclerView list, int position) {
        // row comes from CategoryPostsActivityTest; the click goes to the whole row view.
        row(list, position).itemView.performClick();
        // getNextStartedActivity removes the Intent from Robolectric's queue, so each tap must be
        // read once. A tap that started nothing gives null, and assertOpens then fails on
        // getComponent.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Extras that are missing read as 0 and null here. Only CategoryPostsActivity must also carry
     * LayoutType.LINEAR under layout_type; the layout_type check is skipped for
     * SubCategoryActivity.
     */
    private static void assertOpens(Class<?> screen, int categoryId, String title, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(categoryId, intent.getIntExtra("category_id", 0));
        assertEquals(title, intent.getStringExtra("page_title"));
        if (screen == CategoryPostsActivity.class) assertEquals(LayoutType.LINEAR, intent.getSerializableExtra("layout_type"));
    }

    @Test
    public void categories_listTopLevel_tapOpensSubcategoriesOrPosts() {
        // Kept in the field so that stopSite stops it.
        site = TestSite.start(SITE);
        CategoryActivity activity = openCategories();
        RecyclerView list = activity.findViewById(R.id.category_list);
        TestSite.idleUntil(() -> list.getVisibility() == View.VISIBLE);
        // Only categories with parent 0 are listed, in site order, which puts 5 to 8 out of the
        // top level.
        assertEquals(List.of("Ideas", "Tips", "Guides"), texts(list, R.id.category_title));

        // Ideas (2) has children 5 and 6, so it opens SubCategoryActivity; Tips (3) has none, so
        // it opens its posts.
        assertOpens(SubCategoryActivity.class, 2, "Ideas", tap(activity, list, 0));
        assertOpens(CategoryPostsActivity.class, 3, "Tips", tap(activity, list, 1));
    }

    /** Children are picked by parent id: neither the grandchild 7 nor 8 (of 4) shows under 2. */
    @Test
    public void subcategories_listDirectChildren_tapGoesDeeperOrToPosts() {
        site = TestSite.start(SITE);
        CategoryActivity categories = openCategories();
        RecyclerView top = categories.findViewById(R.id.category_list);
        TestSite.idleUntil(() -> top.getVisibility() == View.VISIBLE);

        // Built from the Intent the tap produced, so this checks that the subcategory screen reads
        // the extras the category list sets.
        SubCategoryActivity ideas = Robolectric.buildActivity(SubCategoryActivity.class, tap(categories, top, 0)).setup().get();
        assertEquals("Ideas", ((TextView) ideas.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = ideas.findViewById(R.id.recycler_view);
        TestSite.idleUntil(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(List.of("Online", "Offline"), texts(list, R.id.category_title));
        // Offline (6) has no children, so the tap goes straight to its posts.
        assertOpens(CategoryPostsActivity.class, 6, "Offline", tap(ideas, list, 1));

        // Online (5) has child 7, so tapping it opens a further subcategory screen, which is built
        // next to check the third level.
        Intent deeper = tap(ideas, list, 0);
        assertOpens(SubCategoryActivity.class, 5, "Online", deeper);
        SubCategoryActivity online = Robolectric.buildActivity(SubCategoryActivity.class, deeper).setup().get();
        RecyclerView apps = online.findViewById(R.id.recycler_view);
        TestSite.idleUntil(() -> apps.getVisibility() == View.VISIBLE);
        // Only 7 has parent 5.
        assertEquals(List.of("Apps"), texts(apps, R.id.category_title));
        assertOpens(CategoryPostsActivity.class, 7, "Apps", tap(online, apps, 0));
    }

    /** After the failed message, the list stays hidden and the spinner (in spinnerLayoutId) stops; for any list screen. */
    static void assertFailedWithoutSpinner(Activity activity, int listId, int spinnerLayoutId) {
        // The Material snackbar's text view exists only while a snackbar is shown, so its presence
        // marks the failure.
        TestSite.idleUntil(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(activity.getString(R.string.failed_msg),
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(listId).getVisibility());
        // The progress bar is looked up inside the given layout, so screens whose spinner layouts
        // have different ids (loading_layout, progress_layout) can share this check.
        assertEquals(View.GONE, activity.findViewById(spinnerLayoutId).findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void siteError_showsTheFailedMessageAndStopsTheSpinner() throws Exception {
        // The same 500 answer is passed twice, one per screen, since each screen is opened in turn
        // against this server.
        MockResponse error = new MockResponse().setResponseCode(500).setBody("{}");
        try (MockWebServer server = TestSite.mockSite(error, error)) {
            assertFailedWithoutSpinner(openCategories(), R.id.category_list, R.id.loading_layout);
            // Built by hand with the extras a tap on Ideas would give, because with the site
            // failing there is no row to tap.
            Intent ideas = new Intent(RuntimeEnvironment.getApplication(), SubCategoryActivity.class)
                    .putExtra("page_title", "Ideas").putExtra("category_id", 2);
            assertFailedWithoutSpinner(Robolectric.buildActivity(SubCategoryActivity.class, ideas).setup().get(),
                    R.id.recycler_view, R.id.progress_layout);
        }
    }
}
