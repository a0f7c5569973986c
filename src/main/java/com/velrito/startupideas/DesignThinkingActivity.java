/*
 * Shows a fixed list of design-thinking topic titles, lets the user narrow it through a search box
 * in the action bar, and opens a detail screen for the tapped title. onCreate lays out the screen,
 * starts a native ad load into a placeholder, fills the title list with setData, and hands that
 * list to the adapter behind the ListView. A tap reads the title in the tapped row and matches it
 * against a fixed set of titles. On a match it starts DetailActivity with the row position, a page
 * address and the row's item. The search listener set up in onCreateOptionsMenu filters that same
 * adapter, so taps and searches both work on one shared adapter.
 */
package com.velrito.startupideas;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

/**
 * The adapter, the list and the selected title are fields rather than locals because the click
 * listener and the search listener, both created later, read them after onCreate has returned.
 */
public class DesignThinkingActivity extends AppCompatActivity {
    private ListView listView;
    /**
     * Holds the topic titles in display order. It is null until setData runs, so setData must run
     * before the adapter is built.
     */
    private ArrayList<String> stringArrayList;
    /**
     * One adapter shared by the list, the click handler (getItem for the extra) and the search
     * filter. A filter therefore also changes what each tap position refers to.
     */
    private ListViewAdapter adapter;
    /**
     * Last tapped title, overwritten on every tap. It is only read inside the click handler that
     * sets it.
     */
    private String selected;


    /**
     * Order matters here: the layout must be set before any findViewById, including the one inside
     * the ad callback. setData must also run before the adapter is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the list_item ListView and the fl_adplaceholder frame that the
        // ad callback later fills.
        setContentView(R.layout.activity_general_concepts);

        listView = (ListView) findViewById(R.id.list_item);

        // Starts an asynchronous ad load. The result arrives later through the loader callback, so
        // the list below is built without waiting for it.
        refreshAd();

        setData();
        // The adapter receives the list built by setData. Titles appear in the order they were
        // added.
        adapter = new ListViewAdapter(DesignThinkingActivity.this, R.layout.item_listview, stringArrayList);
        listView.setAdapter(adapter);
        // Every branch below runs the same three steps with a different page address. The branches
        // are separate if statements, not else-if, so each tap tests every title. Because no two
        // titles are equal, at most one branch starts an activity. A title with no matching branch
        // opens nothing.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {

                // The title is read from the row actually shown at this position, so the match
                // still finds the right page after a search has narrowed the list.
                selected = listView.getItemAtPosition(position).toString();

                // The match uses exact, case-sensitive text. Any title edited in setData must be
                // edited identically here, or tapping it will do nothing.
                if (selected.equals("Design Thinking - Introduction")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    // The id extra is the row's position in the list as currently shown, not the
                    // page number. Example: with no filter, tapping the fourth row (position 3)
                    // sends id 3 together with the page numbered 4. If a filter leaves only that
                    // row on screen, the same page is sent with id 0.
                    intent.putExtra("id", position);
                    // Page numbers run from 1 to 37 in the same order as setData. With no filter,
                    // the page number equals the position plus one.
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/1.htm");
                    // The value extra is the adapter's item at the same position that was just
                    // used to read the title, so it matches the tapped row.
                    intent.putExtra("value", adapter.getItem(position));
                    // Each match starts a new DetailActivity on top of this one. This screen stays
                    // on the back stack.
                    startActivity(intent);
                }

                if (selected.equals("History of Design Thinking")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/2.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Application across Professions")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/3.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Design Thinking - Definition")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/4.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Features of Design Thinking")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/5.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Strategy of Innovation")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/6.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Use of Design Thinking")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/7.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                // This branch starts a group of titles (Business through Healthcare) whose pages
                // follow on from 8 in the same order as the list.
                if (selected.equals("Design Thinking - Applications")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/8.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Business")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/9.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Information Technology")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/10.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Education")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/11.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Healthcare")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/12.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                // Titles from here to Divergent Thinking vs. Convergent Thinking map to pages 13
                // through 17, again in list order.
                if (selected.equals("Design Thinking - Solution-Based")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/13.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Design Thinking vs. Scientific Method")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/14.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Problem Focused vs. Solution Focused")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/15.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Analysis vs. Synthesis")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/16.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Divergent Thinking vs. Convergent Thinking")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/17.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                // This title differs from Analysis vs. Synthesis above only in wording and case.
                // Both need their own exact branch, because the comparison is exact text.
                if (selected.equals("Design Thinking - Analysis Vs Synthesis")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/18.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Analysis + Synthesis = Design Thinking")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/19.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Design Thinking - Divergent")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/20.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Design Thinking - Convergent")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/21.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Aspects of Convergent Thinking")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/22.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Design Thinking - Attributes")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/23.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                // Pages 24 onward cover the five-step process and its stages. The order of these
                // branches does not affect the result, only the exact titles do.
                if (selected.equals("The Five-step Process of Design Thinking")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/24.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Use of Analogies")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/25.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                // The leading space is part of the title. It must match the string added in
                // setData exactly, or this row will not open.
                if (selected.equals(" Empathize Stage")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/26.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Define Stage")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/27.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Ideate Stage")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/28.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Rules for Brainstorming")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/29.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Prototype Stage")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/30.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Test Stage")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/31.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                // Titles from here to Health Care Industry map to pages 32 through 36 in list
                // order.
                if (selected.equals("D-Rev Example")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/32.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                // Education Sector is a separate title from Education above. Each needs its own
                // exact branch, because equals compares the whole string.
                if (selected.equals("Education Sector")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/33.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("Social Innovation")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/34.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }

                if (selected.equals("IT Industry")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/35.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }
                if (selected.equals("Health Care Industry")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/36.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }
                // Last branch. A tap on any title not listed above falls through every test and
                // does nothing.
                if (selected.equals("Conclusion")) {
                    Intent intent = new Intent(DesignThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://learnapp.example/app/startup/pro_assets/design_thinking/37.htm");
                    intent.putExtra("value", adapter.getItem(position));

                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Builds the list that both the adapter and the click matching rely on. Each call creates a
     * new list, so calling it again after the adapter exists would leave the adapter holding the
     * old one.
     */
    private void setData() {

        // 37 titles are added. Their order sets the display order and matches page numbers 1 to 37
        // in the click handler.
        stringArrayList = new ArrayList<>();
        stringArrayList.add("Design Thinking - Introduction");
        stringArrayList.add("History of Design Thinking");
        stringArrayList.add("Application across Professions");
        stringArrayList.add("Design Thinking - Definition");
        stringArrayList.add("Features of Design Thinking");
        stringArrayList.add("Strategy of Innovation");
        stringArrayList.add("Use of Design Thinking");
        stringArrayList.add("Design Thinking - Applications");
        stringArrayList.add("Business");
        stringArrayList.add("Information Technology");
        stringArrayList.add("Education");
        stringArrayList.add("Healthcare");
        stringArrayList.add("Design Thinking - Solution-Based");
        stringArrayList.add("Design Thinking vs. Scientific Method");
        stringArrayList.add("Problem Focused vs. Solution Focused");
        stringArrayList.add("Analysis vs. Synthesis");
        stringArrayList.add("Divergent Thinking vs. Convergent Thinking");
        stringArrayList.add("Design Thinking - Analysis Vs Synthesis");
        stringArrayList.add("Analysis + Synthesis = Design Thinking");
        stringArrayList.add("Design Thinking - Divergent");
        stringArrayList.add("Design Thinking - Convergent");
        stringArrayList.add("Aspects of Convergent Thinking");
        stringArrayList.add("Design Thinking - Attributes");
        stringArrayList.add("The Five-step Process of Design Thinking");
        stringArrayList.add("Use of Analogies");
        // The leading space is deliberate data that the click handler compares against exactly.
        // Trimming it here alone would break the match.
        stringArrayList.add(" Empathize Stage");
        stringArrayList.add("Define Stage");
        stringArrayList.add("Ideate Stage");
        stringArrayList.add("Rules for Brainstorming");
        stringArrayList.add("Prototype Stage");
        stringArrayList.add("Test Stage");
        stringArrayList.add("D-Rev Example");
        stringArrayList.add("Education Sector");
        stringArrayList.add("Social Innovation");
        stringArrayList.add("IT Industry");
        stringArrayList.add("Health Care Industry");
        // The list must end with the title of the last branch in the click handler, so that every
        // page from 1 to 37 has a row.
        stringArrayList.add("Conclusion");

    }

    /**
     * Builds the action bar and wires its search box to the shared adapter. The menu resource must
     * contain an action_search item whose action view is a SearchView, or the cast and the call
     * below fail.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu must be inflated before findItem, otherwise action_search is not found.
        getMenuInflater().inflate(R.menu.main, menu);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();

        // Filtering runs on every text change rather than on submit, so the list narrows while the
        // user types.
        SearchView.OnQueryTextListener textChangeListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // this is your adapter that will be filtered
                if (TextUtils.isEmpty(newText)) {
                    // Empty text, whether null or of length 0 according to TextUtils.isEmpty, is
                    // filtered with "" instead of being passed on, so a cleared search box gets
                    // its own branch.
                    adapter.filter("");
                    // Also clears the ListView's own built-in text filter, separate from the
                    // adapter filter above.
                    listView.clearTextFilter();
                } else {
                    // Any non-empty text, including plain spaces, is passed to the adapter
                    // unchanged.
                    adapter.filter(newText);
                }

                // Returning true marks the change as handled by this listener.
                return true;
            }

            // Returning false on submit leaves the search view's default submit behaviour in
            // place. Filtering has already happened while the user typed.
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        };
        searchView.setOnQueryTextListener(textChangeListener);
        // Returning true makes the menu appear.
        return true;
    }

    /**
     * Binds one loaded native ad to the views of an ad layout. The asset views must be registered
     * on the ad view before setNativeAd is called. The casts assume the ad layout uses a TextView
     * for headline and body, a Button for the call to action and an ImageView for the icon.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd,
                                             UnifiedNativeAdView adView) {
        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Each asset view is looked up inside the ad view itself, not the activity, so the IDs
        // must exist in the ad layout.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // An ad may come without an icon. In that case the icon view is removed from the layout
        // with GONE instead of keeping an empty gap.
        if (nativeAd.getIcon() == null) {
            // GONE frees the icon's space in the layout, where INVISIBLE would keep it.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            // Visibility is set back to VISIBLE explicitly so a view that was hidden before shows
            // again.
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);


    }

    /**
     * Requests one native ad and shows it in the placeholder once it has loaded. The ad unit ID is
     * read from a string resource.
     */
    private void refreshAd() {


        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.topics_page_native));
        // The listener runs after the load finishes, by which time setContentView has already run,
        // so the placeholder lookup can succeed.
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // OnUnifiedNativeAdLoadedListener implementation.
                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder);


                // Inflated with a null parent, so the view is not attached until it is added to
                // the frame below.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);


                // Filled before being attached, so the ad view enters the frame already populated.
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                // Clearing first ensures the frame holds only the newest ad, even if this callback
                // runs more than once.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }

        });
        // The failure callback does nothing, so after a failed load the placeholder keeps whatever
        // it showed before.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        // A default request with no extra targeting. Loading starts here, and results come back
        // through the two listeners above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

}
