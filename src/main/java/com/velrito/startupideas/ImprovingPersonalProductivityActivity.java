/*
 * Lists fifteen productivity topic titles, lets the user narrow them from a search box, and opens
 * the chosen topic's page in DetailActivity, with a native ad shown in a placeholder. onCreate
 * fills the list through setData, hands it to ListViewAdapter and attaches a click listener that
 * turns the clicked title into a page URL. onCreateOptionsMenu later connects the search view to
 * that same adapter's filter, so the adapter must already exist. refreshAd runs alongside: when an
 * ad arrives, its callback fills an ad view through populateUnifiedNativeAdView and swaps it into
 * the placeholder.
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

public class ImprovingPersonalProductivityActivity extends AppCompatActivity {
    /**
     * Kept as a field because the click listener and the search listener both reach it after
     * onCreate returns.
     */
    private ListView listView;
    /**
     * Shared by the click handler, which reads titles from it, and the search listener, which
     * filters it.
     */
    private ListViewAdapter adapter;
    private ArrayList<String> stringArrayList;
    /**
     * Title of the row most recently clicked; it is written and read only inside the click
     * handler.
     */
    private String selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById here, including the lookup of the ad placeholder in
        // the ad callback.
        setContentView(R.layout.activity_general_concepts);

        listView = (ListView) findViewById(R.id.list_item);
        // Only starts an asynchronous load; the placeholder is filled later, whenever the ad
        // callback fires.
        refreshAd();

        // setData allocates stringArrayList, so it has to run before the adapter is built from
        // that list.
        setData();
        adapter = new ListViewAdapter(this, R.layout.item_listview, stringArrayList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
                // The title comes from whatever row the adapter reports at the clicked position,
                // so the page chosen below depends on the title text and not on the position.
                selected = listView.getItemAtPosition(position).toString();
                // Each check compares exact title text, so every literal here must match its
                // setData string character for character, or that row opens nothing. The checks
                // are separate ifs rather than else-if, but the fifteen titles differ, so at most
                // one branch starts an activity per click.
                if (selected.equals("Personal Productivity Overview")) {
                    Intent intent = new Intent(ImprovingPersonalProductivityActivity.this, DetailActivity.class);
                    // "id" carries the clicked position, "value" the title that DetailActivity
                    // sets as its screen title, and "url" the page it loads.
                    intent.putExtra("id", position);
                    // The page files are numbered 1 to 15 in the same order as setData, so the
                    // first title opens page 1 and the last case study opens page 15.
                    intent.putExtra("url", "http://content.example/app/startup/pro_assets/improving_personal_productivity/1.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Personal Productivity - Introduction")) {
                    Intent intent = new Intent(ImprovingPersonalProductivityActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/pro_assets/improving_personal_productivity/2.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);

                }
                if (selected.equals("Defining Improving Personal Productivity")) {
                    Intent intent = new Intent(ImprovingPersonalProductivityActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/pro_assets/improving_personal_productivity/3.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Case Study: Nurturing Employee Productivity")) {
                    Intent intent = new Intent(ImprovingPersonalProductivityActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/pro_assets/improving_personal_productivity/4.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("The Three-Phase Theory")) {
                    Intent intent = new Intent(ImprovingPersonalProductivityActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/pro_assets/improving_personal_productivity/5.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // A new topic needs a matching branch here and an entry in setData; adding only
                // the list entry leaves the row inert.
                if (selected.equals("Improving Personal Productivity - Tools")) {
                    Intent intent = new Intent(ImprovingPersonalProductivityActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/pro_assets/improving_personal_productivity/6.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Factors Behind Personal Productivity")) {
                    Intent intent = new Intent(ImprovingPersonalProductivityActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/pro_assets/improving_personal_productivity/7.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Incentives & Personal Productivity")) {
                    Intent intent = new Intent(ImprovingPersonalProductivityActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/pro_assets/improving_personal_productivity/8.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Smart Goals For Personal Productivity")) {
                    Intent intent = new Intent(ImprovingPersonalProductivityActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/pro_assets/improving_personal_productivity/9.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Improving Personal Productivity - Worksheet")) {
                    Intent intent = new Intent(ImprovingPersonalProductivityActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/pro_assets/improving_personal_productivity/10.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // This title and the next one contain a curly apostrophe (’); a straight
                // apostrophe here or in setData would break the match.
                if (selected.equals("Kolb’s Learning Cycle")) {
                    Intent intent = new Intent(ImprovingPersonalProductivityActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/pro_assets/improving_personal_productivity/11.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Herzberg’s Theory")) {
                    Intent intent = new Intent(ImprovingPersonalProductivityActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/pro_assets/improving_personal_productivity/12.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Why Employees Lose Interest To Work?")) {
                    Intent intent = new Intent(ImprovingPersonalProductivityActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/pro_assets/improving_personal_productivity/13.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Evaluation of Work")) {
                    Intent intent = new Intent(ImprovingPersonalProductivityActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/pro_assets/improving_personal_productivity/14.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Case Study: Expanding Your Horizons")) {
                    Intent intent = new Intent(ImprovingPersonalProductivityActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/pro_assets/improving_personal_productivity/15.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);

                }
            }
        });
    }

    /**
     * Builds a fresh list on each call; the insertion order is the order shown on screen and the
     * order of the page numbers used in the click handler.
     */
    private void setData() {
        stringArrayList = new ArrayList<>();
        stringArrayList.add("Personal Productivity Overview");
        stringArrayList.add("Personal Productivity - Introduction");
        stringArrayList.add("Defining Improving Personal Productivity");
        stringArrayList.add("Case Study: Nurturing Employee Productivity");
        stringArrayList.add("The Three-Phase Theory");
        stringArrayList.add("Improving Personal Productivity - Tools");
        stringArrayList.add("Factors Behind Personal Productivity");
        stringArrayList.add("Incentives & Personal Productivity");
        stringArrayList.add("Smart Goals For Personal Productivity");
        stringArrayList.add("Improving Personal Productivity - Worksheet");
        stringArrayList.add("Kolb’s Learning Cycle");
        stringArrayList.add("Herzberg’s Theory");
        stringArrayList.add("Why Employees Lose Interest To Work?");
        stringArrayList.add("Evaluation of Work");
        stringArrayList.add("Case Study: Expanding Your Horizons");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Needs the action_search item in the main menu to carry a SearchView as its action view,
        // since the result is cast and used directly.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText) {
                // TextUtils.isEmpty treats both null and "" as empty; in that case the adapter
                // filter is reset with "" and any ListView text filter is cleared. Any other text
                // is passed to adapter.filter unchanged, once per change, so the list narrows as
                // the user types.
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter("");
                    listView.clearTextFilter();
                } else {
                    adapter.filter(newText);
                }
                // Returning true tells the SearchView this listener has handled the text change.
                return true;
            }


            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling, since
                // typing has already filtered the list.
                return false;
            }
        });
        // Returning true lets the inflated menu be shown.
        return true;
    }


    /**
     * Registers each asset view with the ad view first so that the getters used below return them,
     * then fills those views from the ad. The casts need the ad_unified layout to use a TextView
     * for the headline and body, a Button for the call to action, and an ImageView for the icon.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The icon may be missing, so check before trying to display it.
        if (nativeAd.getIcon() == null) {
            // GONE, unlike INVISIBLE, also removes the icon's space from the layout.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Called last, once every asset view is registered and filled, so the ad is bound to the
        // complete set of views.
        adView.setNativeAd(nativeAd);
    }

    private void refreshAd() {
        // The ad unit ID is read from the topics_page_native string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.topics_page_native));

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Show the ad.
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                // Inflated with no parent; it only joins the screen when added to the placeholder
                // below.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                // Clearing first keeps a single ad in the placeholder even if the callback fires
                // more than once.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            // On failure the placeholder keeps whatever it already contains.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Load failures are ignored.
            }
        }).build();
        // Sends one request with default settings; onCreate is the only caller, so each creation
        // of this screen asks for one ad.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
