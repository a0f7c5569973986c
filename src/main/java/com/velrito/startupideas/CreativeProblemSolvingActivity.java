/*
 * Shows a fixed list of eleven topic titles, lets the user narrow it from a search action in the
 * options menu, and opens a detail screen for a tapped title along with that title's page address.
 * onCreate sets the layout, starts a native ad request, builds the titles, and wires the adapter
 * and the click handler. The click handler maps each title's exact text to a numbered page, while
 * the search listener passes query text to the adapter's filter. A loaded ad is inflated into a
 * placeholder frame in the same layout.
 */
package com.velrito.startupideas;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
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

public class CreativeProblemSolvingActivity extends AppCompatActivity {

    /**
     * Shared by the click handler, which reads titles through getItem, and by the search listener,
     * which calls filter; it is assigned in onCreate.
     */
    private ListViewAdapter adapter;
    private ListView listView;
    /**
     * Holds the text of the most recently tapped row; only the click handler reads it.
     */
    private String selected;

    /**
     * Backing titles handed to the adapter; setData creates and fills it.
     */
    private ArrayList<String> stringArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_concepts);
        listView = (ListView) findViewById(R.id.list_item);
        refreshAd();
        // Must run before the adapter is built on the next line, or stringArrayList would still be
        // null when passed in.
        setData();
        adapter = new ListViewAdapter(this, R.layout.item_listview, stringArrayList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The page is chosen by the row's text, not by the position i. Each extra still
                // carries i as "id" and adapter.getItem(i) as "value".
                selected = listView.getItemAtPosition(i).toString();

                // The checks compare against the exact strings added in setData, so renaming a
                // title in only one place leaves that row doing nothing when tapped. The page
                // number follows the title's place in setData; for example, "The CPS Process" is
                // second and opens 2.htm. The titles are distinct, so at most one branch starts an
                // activity, and an unmatched title starts none.
                if (selected.equals("Creative Problem Solving - Introduction")) {
                    startActivity(new Intent(CreativeProblemSolvingActivity.this,

                            DetailActivity.class)
                            .putExtra("id", i)
                            .putExtra("url", "http://content.example/app/startup/free_assets/creative_problem_solving/1.htm")
                            .putExtra("value", adapter.getItem(i)));


                }
                if (selected.equals("The CPS Process")) {
                    startActivity(new Intent(CreativeProblemSolvingActivity.this,

                            DetailActivity.class)
                            .putExtra("id", i)
                            .putExtra("url", "http://content.example/app/startup/free_assets/creative_problem_solving/2.htm")
                            .putExtra("value", adapter.getItem(i)));


                }
                if (selected.equals("Creativity in Business")) {
                    startActivity(new Intent(CreativeProblemSolvingActivity.this,

                            DetailActivity.class)
                            .putExtra("id", i)
                            .putExtra("url", "http://content.example/app/startup/free_assets/creative_problem_solving/3.htm")
                            .putExtra("value", adapter.getItem(i)));


                }
                if (selected.equals("Creative Skills of a Manager")) {
                    startActivity(new Intent(CreativeProblemSolvingActivity.this,

                            DetailActivity.class)
                            .putExtra("id", i)
                            .putExtra("url", "http://content.example/app/startup/free_assets/creative_problem_solving/4.htm")
                            .putExtra("value", adapter.getItem(i)));


                }
                if (selected.equals("Creative Problem Solving - Stages")) {
                    startActivity(new Intent(CreativeProblemSolvingActivity.this,

                            DetailActivity.class)
                            .putExtra("id", i)
                            .putExtra("url", "http://content.example/app/startup/free_assets/creative_problem_solving/5.htm")
                            .putExtra("value", adapter.getItem(i)));


                }
                if (selected.equals("Creative Problem Solving - Conditions")) {
                    startActivity(new Intent(CreativeProblemSolvingActivity.this,

                            DetailActivity.class)
                            .putExtra("id", i)
                            .putExtra("url", "http://content.example/app/startup/free_assets/creative_problem_solving/6.htm")
                            .putExtra("value", adapter.getItem(i)));


                }
                if (selected.equals("Paradigm Shift in Problem Solving")) {
                    startActivity(new Intent(CreativeProblemSolvingActivity.this,

                            DetailActivity.class)
                            .putExtra("id", i)
                            .putExtra("url", "http://content.example/app/startup/free_assets/creative_problem_solving/7.htm")
                            .putExtra("value", adapter.getItem(i)));


                }
                if (selected.equals("Creative Problem Solving - Characteristics")) {
                    startActivity(new Intent(CreativeProblemSolvingActivity.this,

                            DetailActivity.class)
                            .putExtra("id", i)
                            .putExtra("url", "http://content.example/app/startup/free_assets/creative_problem_solving/8.htm")
                            .putExtra("value", adapter.getItem(i)));


                }
                if (selected.equals("Qualities of a Creative Person")) {
                    startActivity(new Intent(CreativeProblemSolvingActivity.this,

                            DetailActivity.class)
                            .putExtra("id", i)
                            .putExtra("url", "http://content.example/app/startup/free_assets/creative_problem_solving/9.htm")
                            .putExtra("value", adapter.getItem(i)));


                }
                if (selected.equals("Blocks to Innovative Ideas")) {
                    startActivity(new Intent(CreativeProblemSolvingActivity.this,

                            DetailActivity.class)
                            .putExtra("id", i)
                            .putExtra("url", "http://content.example/app/startup/free_assets/creative_problem_solving/10.htm")
                            .putExtra("value", adapter.getItem(i)));


                }
                if (selected.equals("Case Study: How Swiss Watches Lost their Market")) {
                    startActivity(new Intent(CreativeProblemSolvingActivity.this,

                            DetailActivity.class)
                            .putExtra("id", i)
                            .putExtra("url", "http://content.example/app/startup/free_assets/creative_problem_solving/11.htm")
                            .putExtra("value", adapter.getItem(i)));


                }

            }
        });

    }

    /**
     * Builds a new list on each call; the order of the adds sets the display order and matches the
     * page numbers used in the click handler.
     */
    private void setData() {
        stringArrayList = new ArrayList<>();
        stringArrayList.add("Creative Problem Solving - Introduction");
        stringArrayList.add("The CPS Process");
        stringArrayList.add("Creativity in Business");
        stringArrayList.add("Creative Skills of a Manager");
        stringArrayList.add("Creative Problem Solving - Stages");
        stringArrayList.add("Creative Problem Solving - Conditions");
        stringArrayList.add("Paradigm Shift in Problem Solving");
        stringArrayList.add("Creative Problem Solving - Characteristics");
        stringArrayList.add("Qualities of a Creative Person");
        stringArrayList.add("Blocks to Innovative Ideas");
        stringArrayList.add("Case Study: How Swiss Watches Lost their Market");


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        // The search item's action view is cast to the androidx SearchView, so the menu resource
        // must declare that class for the cast to succeed.
        final MenuItem searchItem = menu.findItem(R.id.action_search);

        final SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty or cleared query filters with "" and also clears the ListView's own
                // text filter; any other text goes straight to the adapter.
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter("");
                    listView.clearTextFilter();
                } else {
                    adapter.filter(newText);
                }
                // Returning true marks the change as handled by this listener.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; the list has
                // already been filtered as each character changed.
                return false;
            }
        });


        // Returning true lets the inflated menu be shown.
        return true;
    }


    /**
     * Registers each asset view with the ad view and fills it from the loaded ad. The icon view is
     * hidden when the ad has no icon.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd,
                                             UnifiedNativeAdView adView) {

        // The ad_unified layout must contain these four ids; the casts below expect a TextView for
        // the headline and body, a Button for the call to action, and an ImageView for the icon.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());


        // Visibility is set in both branches, so the icon view always ends up matching whether
        // this ad supplies an icon.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        // Called last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);


    }

    private void refreshAd() {
        // The ad unit id comes from the topics_page_native string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.topics_page_native));

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Runs when an ad arrives. A fresh ad view is inflated with no parent and filled,
                // and only then placed in the frame.
                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                // Removing existing children first keeps the placeholder at one ad view.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });

        // The failure callback does nothing, so the placeholder keeps whatever the layout gave it
        // when no ad loads.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        }).build();

        // Sends one request; refreshAd is called only from onCreate, so a single ad load is
        // attempted each time the activity is created.
        adLoader.loadAd(new AdRequest.Builder().build());


    }
}
