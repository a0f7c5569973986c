/*
 * Checks ListViewAdapter's filter on four rows; the activity is built only to serve as a context.
 */
package com.velrito.startupideas;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListViewAdapterTest {
    @Test
    public void filter_ignoresCase_narrowsFromFullSet_widensBack() {
        SocialMediaMarketingActivity a = Robolectric.buildActivity(SocialMediaMarketingActivity.class).setup().get();
        List<String> rows = new ArrayList<>(List.of("Choosing a Manager", "Time Management", "Sales Pitch", "Human Resources"));
        ListViewAdapter adapter = new ListViewAdapter(a, R.layout.item_listview, rows);
        // shown rebuilds the visible rows from getCount and getItem on each call, so it reflects
        // the latest filter.
        Supplier<List<String>> shown = () -> IntStream.range(0, adapter.getCount())
                .mapToObj(adapter::getItem).collect(Collectors.toList());

        // "MAN" matches regardless of case and inside words, so "Human Resources" passes while
        // "Sales Pitch" does not. The original order is kept.
        adapter.filter("MAN");
        assertEquals(List.of("Choosing a Manager", "Time Management", "Human Resources"), shown.get());
        adapter.filter("zzz");
        assertEquals(List.of(), shown.get());
        // After "zzz" emptied the list, "mAnAg" still finds two rows. So each filter starts from
        // the full set, not from the last result.
        adapter.filter("mAnAg");
        assertEquals(List.of("Choosing a Manager", "Time Management"), shown.get());
        // Going from "mAnAg" back to "man" brings "Human Resources" back, so the filter can widen
        // as well as narrow.
        adapter.filter("man");
        assertEquals(List.of("Choosing a Manager", "Time Management", "Human Resources"), shown.get());
        adapter.filter("");
        assertEquals(List.of("Choosing a Manager", "Time Management", "Sales Pitch", "Human Resources"), shown.get());
    }
}
