/*
 * Checks every topic screen in SCREENS in one loop. Each screen is built with Robolectric, and the
 * titles its ListView adapter holds are read once as the full list. The test then checks the first
 * row's text and letter icon, the ad placeholder, and search through the action bar's SearchView,
 * and that row taps start DetailActivity. The supplier shown re-reads the adapter on each call, so
 * filtered and restored lists can be compared with that first full list. idle() runs after
 * building and after each query, because the filter is expected to settle within those main-looper
 * tasks.
 */
package com.velrito.startupideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import com.amulyakhare.textdrawable.TextDrawable;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicScreensTest {
    /**
     * The 18 screen classes under test; each one is expected to have the same list, ad, search and
     * tap behaviour.
     */
    static final List<Class<? extends Activity>> SCREENS = List.of(
            AdvertisementMarketingActivity.class, BusinessAnalysisActivity.class, BusinessEthicsActivity.class,
            BusinessLawActivity.class, CreativeProblemSolvingActivity.class, CriticalThinkingActivity.class,
            DesignThinkingActivity.class, EntrepreneurshipDevelopment.class, EntrepreneurshipSkills.class,
            HRMActivity.class, HowToInterviewActivity.class, ImprovingPersonalProductivityActivity.class,
            ManagingTheManagerActivity.class, PerformanceManagementActivity.class,
            RegistrationInstructionActivity.class, SalesManagementActivity.class,
            SocialMediaMarketingActivity.class, SupplyChainManagementActivity.class);

    /**
     * Runs only the tasks already queued on the main looper and returns; it does not wait for work
     * on other threads.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everyScreen_listAdSearchAndTaps() {
        for (Class<? extends Activity> c : SCREENS) {
            String name = c.getSimpleName();
            // setup() creates, starts and resumes the activity, and visible() attaches it so the
            // ListView lays out rows; getChildAt(0) below needs that layout.
            Activity a = Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c))
                    .setup().visible().get();
            idle();
            ListView lv = a.findViewById(R.id.list_item);
            // A supplier, not a list, so every call reads the adapter as it is after the latest
            // filter.
            Supplier<List<String>> shown = () -> IntStream.range(0, lv.getCount())
                    .mapToObj(i -> (String) lv.getItemAtPosition(i)).collect(Collectors.toList());
            List<String> all = shown.get();
            assertFalse(name, all.isEmpty());
            View row = lv.getChildAt(0);
            assertEquals(name, all.get(0), ((TextView) row.findViewById(R.id.text)).getText().toString());
            TextDrawable letter = (TextDrawable) ((ImageView) row.findViewById(R.id.image_view)).getDrawable();
            // The row icon is a TextDrawable expected to show the title's first character, e.g.
            // "S" for a title "Sales".
            assertEquals(name, all.get(0).substring(0, 1), letter.getText());
            FrameLayout ad = a.findViewById(R.id.fl_adplaceholder);
            // The placeholder is expected to hold exactly one inflated ad view whose headline
            // reads "Ad".
            assertEquals(name, 1, ad.getChildCount());
            assertEquals(name, "Ad", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());

            // search: the middle third of the last title, in the other case
            Toolbar bar = a.findViewById(androidx.appcompat.R.id.action_bar); // AppCompat's action bar
            SearchView sv = (SearchView) bar.getMenu().findItem(R.id.action_search).getActionView();
            String last = all.get(all.size() - 1);
            // For a last title "Sales Tips" (length 10) this takes characters 3 to 5, "es ", in
            // lower case; titles of one character give an empty query that matches every row.
            String mid = last.substring(last.length() / 3, 2 * last.length() / 3).toLowerCase(Locale.ROOT);
            // The query is typed in upper case while the expected rows are found by lower-casing
            // titles, so this checks that the filter ignores case.
            String query = mid.toUpperCase(Locale.ROOT);
            sv.setQuery(query.equals(mid) ? mid : query, false);
            idle();
            List<String> want = all.stream().filter(t -> t.toLowerCase(Locale.ROOT).contains(mid)).collect(Collectors.toList());
            // Since mid is cut from the last title, that title must survive the filter; this
            // guards against an expected list built wrongly.
            assertTrue(name, want.contains(last));
            assertEquals(name, want, shown.get());
            // Taps the first filtered row, so the started Intent must carry that filtered title,
            // not the title at position 0 of the full list.
            lv.performItemClick(lv.getChildAt(0), 0, lv.getItemIdAtPosition(0));
            Intent next = shadowOf(a).getNextStartedActivity();
            assertNotNull(name + " tap on " + want.get(0), next);
            assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
            assertFalse(name, next.getStringExtra("url").isEmpty());
            assertEquals(name, want.get(0), next.getStringExtra("value"));
            sv.setQuery("", false);
            idle();
            // Clearing the query must bring back every row in its original order.
            assertEquals(name, all, shown.get());

            // every row of the full list opens DetailActivity with its own title and page
            Set<String> pages = new HashSet<>();
            for (int i = 0; i < all.size(); i++) {
                // getView builds a row for any position, including ones scrolled out of view, so
                // each row can be tapped without scrolling.
                lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
                Intent it = shadowOf(a).getNextStartedActivity();
                assertNotNull(name + " row " + i, it);
                assertEquals(DetailActivity.class.getName(), it.getComponent().getClassName());
                assertTrue(name + " row " + i, it.getStringExtra("url").endsWith(".htm"));
                assertEquals(name + " row " + i, all.get(i), it.getStringExtra("value"));
                // A second started activity after one tap would fail here.
                assertNull(name + " row " + i + " starts one page", shadowOf(a).getNextStartedActivity());
                // The set is new for each screen, so page URLs need to differ only between rows of
                // the same screen.
                assertTrue(name + " row " + i, pages.add(it.getStringExtra("url")));
            }
        }
    }
}
