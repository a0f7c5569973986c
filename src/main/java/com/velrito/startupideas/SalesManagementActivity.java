/*
 * Shows a searchable list of twelve sales and distribution topics, opens a detail screen with a
 * fixed page address for the tapped topic, and loads a native ad into a placeholder. onCreate
 * builds the titles with setData, hands them to ListViewAdapter and picks the page by matching the
 * tapped title's exact text. onCreateOptionsMenu links the search field to the same adapter's
 * filter, so the click handler and the search share one adapter. refreshAd requests an ad in the
 * background; when one arrives, populateUnifiedNativeAdView fills a newly inflated ad layout,
 * which then replaces the placeholder's contents.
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

public class SalesManagementActivity extends AppCompatActivity {
    /**
     * Titles created by setData; their order is the display order, while the page to open is
     * chosen by text, not by index.
     */
    private ArrayList<String> stringArrayList;
    private ListView listView;
    private ListViewAdapter adapter;
    /**
     * Holds the most recently tapped title and is overwritten on every click.
     */
    private String selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_concepts);

        // Must be assigned before the click and search listeners run, since both use this field.
        listView = (ListView) findViewById(R.id.list_item);

        // Load a native ad into the placeholder
        refreshAd();


        // Has to come before the adapter is built, because setData creates the list the adapter
        // receives; otherwise the adapter would get null.
        setData();
        // Kept in a field so the click handler and the search listener work on the same adapter
        // instance.
        adapter = new ListViewAdapter(this,
                R.layout.item_listview, stringArrayList);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                // The title is read from the list as currently shown at the tapped row, so the
                // match below works by text even after the list is filtered.
                selected = listView.getItemAtPosition(position).toString();
                // Matching uses exact equals, so spelling must agree with setData character for
                // character, including the mix of "&", "and" and "Mngmt". Every branch is tested
                // on each tap, but the titles are distinct, so at most one starts an activity; a
                // title with no matching branch opens nothing.
                if (selected.equals("Sales & Distribution Mngmt - Introduction")) {

                    Intent i = new Intent(SalesManagementActivity.this,
                            DetailActivity.class);
                    // The row index in the list as shown, not the page number; with the full
                    // unfiltered list row 0 goes with page 1.htm, row 9 with 10.htm.
                    i.putExtra("id", position);
                    i.putExtra("url", "http://app-content.example/app/startup/pro_assets/sales_management/1.htm");
                    // Normally the same title as selected, taken again from the adapter at the
                    // same position.
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Sales and Distribution Management - Steps")) {

                    Intent i = new Intent(SalesManagementActivity.this,
                            DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://app-content.example/app/startup/pro_assets/sales_management/2.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Sales and Distribution Management - Process")) {

                    Intent i = new Intent(SalesManagementActivity.this,
                            DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://app-content.example/app/startup/pro_assets/sales_management/3.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Sales & Distribution Management - Methods")) {

                    Intent i = new Intent(SalesManagementActivity.this,
                            DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://app-content.example/app/startup/pro_assets/sales_management/4.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Sales & Distribution Mngmt - Techniques")) {

                    Intent i = new Intent(SalesManagementActivity.this,
                            DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://app-content.example/app/startup/pro_assets/sales_management/5.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }

                if (selected.equals("Sales & Distribution Mngmt - Organization")) {

                    Intent i = new Intent(SalesManagementActivity.this,
                            DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://app-content.example/app/startup/pro_assets/sales_management/6.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Sales and Distribution Management - Quota")) {

                    Intent i = new Intent(SalesManagementActivity.this,
                            DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://app-content.example/app/startup/pro_assets/sales_management/7.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Sales & Distribution Management - Territory")) {

                    Intent i = new Intent(SalesManagementActivity.this,
                            DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://app-content.example/app/startup/pro_assets/sales_management/8.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Sales & Distribution Mngmt - Personal Selling")) {

                    Intent i = new Intent(SalesManagementActivity.this,
                            DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://app-content.example/app/startup/pro_assets/sales_management/9.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                // The only title without the "Sales" prefix except the last; tapping it sends page
                // 10.
                if (selected.equals("Steps In Personal Selling")) {

                    Intent i = new Intent(SalesManagementActivity.this,
                            DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://app-content.example/app/startup/pro_assets/sales_management/10.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Sales and Distribution Management - Budget")) {

                    Intent i = new Intent(SalesManagementActivity.this,
                            DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://app-content.example/app/startup/pro_assets/sales_management/11.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                // The last of the twelve branches; a new topic needs both a setData entry and a
                // branch here with the identical string.
                if (selected.equals("Marketing Channel")) {

                    Intent i = new Intent(SalesManagementActivity.this,
                            DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://app-content.example/app/startup/pro_assets/sales_management/12.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }

            }

        });
    }

    /**
     * Creates a new list on each call, so the adapter built afterwards receives this instance; the
     * twelve entries pair in order with pages 1 to 12 in the click handler.
     */
    private void setData() {
        stringArrayList = new ArrayList<>();
        stringArrayList.add("Sales & Distribution Mngmt - Introduction");
        stringArrayList.add("Sales and Distribution Management - Steps");
        stringArrayList.add("Sales and Distribution Management - Process");
        stringArrayList.add("Sales & Distribution Management - Methods");
        stringArrayList.add("Sales & Distribution Mngmt - Techniques");
        stringArrayList.add("Sales & Distribution Mngmt - Organization");
        stringArrayList.add("Sales and Distribution Management - Quota");
        stringArrayList.add("Sales & Distribution Management - Territory");
        stringArrayList.add("Sales & Distribution Mngmt - Personal Selling");
        stringArrayList.add("Steps In Personal Selling");
        stringArrayList.add("Sales and Distribution Management - Budget");
        stringArrayList.add("Marketing Channel");
    }

    /**
     * Runs after onCreate has set the adapter field, which the search listener relies on when text
     * changes.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        // The action view of the search item is used as a SearchView.
        SearchView searchView = (SearchView) myActionMenuItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            public boolean onQueryTextChange(String newText) {
                // TextUtils.isEmpty treats null and "" alike; both reset the adapter's filter with
                // "" and also clear the ListView's own text filter.
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter("");
                    listView.clearTextFilter();
                } else {
                    // Filtering happens on each change of the query text, not only on submit.
                    adapter.filter(newText);
                }
                // Returning true marks the change as handled by this listener.
                return true;
            }


            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happened while typing.
                return false;
            }
        });

        return true;
    }

    /**
     * Binds the ad layout's child views to the native ad's asset slots and then fills them; the
     * views must be registered with the ad view before setNativeAd is called.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd,
                                             UnifiedNativeAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));



        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());



        // A missing icon hides its view with GONE so it takes no space; otherwise the drawable is
        // shown and visibility is set back to VISIBLE explicitly.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }




        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Builds an ad loader for the ad unit whose identifier is stored in a string resource and
     * sends one request per call.
     */
    private void refreshAd() {


        // The Activity serves as the context for the loader.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.topics_page_native));

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The placeholder is looked up when the ad arrives, after the layout has been set
                // in onCreate.
                FrameLayout frameLayout =
                        (FrameLayout) findViewById(R.id.fl_adplaceholder);
                // Inflated without a parent and attached afterwards with addView.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                // Clearing first keeps a single ad in the placeholder, even when loads repeat.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }


        });

        // A failed load only reaches this empty callback, so the placeholder keeps its current
        // content and no retry follows.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Load failures are ignored.
            }
        }).build();

        // The request is sent in the background; the loaded-ad callback above runs later, when an
        // ad has arrived.
        adLoader.loadAd(new AdRequest.Builder().build());



    }

}
