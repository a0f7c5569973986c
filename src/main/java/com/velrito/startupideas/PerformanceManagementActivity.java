/*
 * Shows a searchable list of 21 performance management topic titles and opens a detail screen for
 * the tapped one, while a native ad loads into a placeholder on the same screen. onCreate sets the
 * layout and starts the ad request. It then fills stringArrayList through setData, wraps that list
 * in a ListViewAdapter and registers a click listener. The listener maps the tapped title to a
 * numbered page URL that it passes to DetailActivity. onCreateOptionsMenu sends search text
 * changes to adapter.filter. refreshAd's loaded callback inflates the ad layout, fills it through
 * populateUnifiedNativeAdView and swaps it into the placeholder.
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

public class PerformanceManagementActivity extends AppCompatActivity {
    /**
     * Topic titles built by setData and handed to the adapter. Their order sets both the row order
     * and the page numbers used by the click listener.
     */
    private ArrayList<String> stringArrayList;
    /**
     * Shared by the click listener, which reads titles through getItem, and the search listener,
     * which calls filter. It must exist before either listener fires.
     */
    private ListViewAdapter adapter;
    private ListView listView;
    /**
     * Title of the most recently tapped row. It is overwritten on each click and read only inside
     * the click listener.
     */
    private String selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain both list_item, found just below, and fl_adplaceholder, which
        // the ad callback looks up later.
        setContentView(R.layout.activity_general_concepts);

        listView = (ListView) findViewById(R.id.list_item);
        // The ad request is asynchronous, so starting it before the list is built does not delay
        // the list. The callback runs later against the content view already set.
        refreshAd();
        // Must run before the adapter is constructed, because the adapter takes stringArrayList.
        // Moving it after that line would pass null.
        setData();

        adapter = new ListViewAdapter(this, R.layout.item_listview, stringArrayList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The row is identified by its text, not its index, so the chosen page depends
                // only on the title string. The "id" extra, however, carries the row position as
                // the list stands at tap time.
                selected = listView.getItemAtPosition(position).toString();

                // Each branch compares the full title exactly, so these strings must match setData
                // character for character. The checks are separate ifs rather than else-ifs, but
                // the titles are distinct, so at most one branch starts an activity. A title with
                // no branch does nothing on tap. The page number is the title's index in setData
                // plus one. For example, "Objective Setting" is added ninth (index 8) and opens
                // page 9.
                if(selected.equals("Performance Management - Introduction")){
                    Intent myIntent = new Intent(PerformanceManagementActivity.this, DetailActivity.class);
                    myIntent.putExtra("id", position);
                    // Every branch sends the same three extras: "id" is the position, "url" is the
                    // topic page, and "value" is the title as returned by the adapter.
                    myIntent.putExtra("url", "http://content.example/app/startup/pro_assets/performance_management/1.htm");
                    myIntent.putExtra("value", adapter.getItem(position));
                    PerformanceManagementActivity.this.startActivity(myIntent);
                }
                if(selected.equals("Performance Management - Aims")){
                    Intent myIntent = new Intent(PerformanceManagementActivity.this, DetailActivity.class);
                    myIntent.putExtra("id", position);
                    myIntent.putExtra("url", "http://content.example/app/startup/pro_assets/performance_management/2.htm");
                    myIntent.putExtra("value", adapter.getItem(position));
                    PerformanceManagementActivity.this.startActivity(myIntent);
                }

                if(selected.equals("Performance Management - Characteristics")){
                    Intent myIntent = new Intent(PerformanceManagementActivity.this, DetailActivity.class);
                    myIntent.putExtra("id", position);
                    myIntent.putExtra("url", "http://content.example/app/startup/pro_assets/performance_management/3.htm");
                    myIntent.putExtra("value", adapter.getItem(position));
                    PerformanceManagementActivity.this.startActivity(myIntent);
                }

                if(selected.equals("Performance Management - Concerns")){
                    Intent myIntent = new Intent(PerformanceManagementActivity.this, DetailActivity.class);
                    myIntent.putExtra("id", position);
                    myIntent.putExtra("url", "http://content.example/app/startup/pro_assets/performance_management/4.htm");
                    myIntent.putExtra("value", adapter.getItem(position));
                    PerformanceManagementActivity.this.startActivity(myIntent);
                }

                if(selected.equals("Understanding Performance")){
                    Intent myIntent = new Intent(PerformanceManagementActivity.this, DetailActivity.class);
                    myIntent.putExtra("id", position);
                    myIntent.putExtra("url", "http://content.example/app/startup/pro_assets/performance_management/5.htm");
                    myIntent.putExtra("value", adapter.getItem(position));
                    PerformanceManagementActivity.this.startActivity(myIntent);
                }
                // The abbreviated spelling "Mnmgt" matches the entry added in setData. Correcting
                // only one of the two would leave this row doing nothing when tapped.
                if(selected.equals("Performance Mnmgt - Guiding Principles")){
                    Intent myIntent = new Intent(PerformanceManagementActivity.this, DetailActivity.class);
                    myIntent.putExtra("id", position);
                    myIntent.putExtra("url", "http://content.example/app/startup/pro_assets/performance_management/6.htm");
                    myIntent.putExtra("value", adapter.getItem(position));
                    PerformanceManagementActivity.this.startActivity(myIntent);
                }
                if(selected.equals("Performance Management - Process")){
                    Intent myIntent = new Intent(PerformanceManagementActivity.this, DetailActivity.class);
                    myIntent.putExtra("id", position);
                    myIntent.putExtra("url", "http://content.example/app/startup/pro_assets/performance_management/7.htm");
                    myIntent.putExtra("value", adapter.getItem(position));
                    PerformanceManagementActivity.this.startActivity(myIntent);
                }

                if(selected.equals("Planning & Agreements")){
                    Intent myIntent = new Intent(PerformanceManagementActivity.this, DetailActivity.class);
                    myIntent.putExtra("id", position);
                    myIntent.putExtra("url", "http://content.example/app/startup/pro_assets/performance_management/8.htm");
                    myIntent.putExtra("value", adapter.getItem(position));
                    PerformanceManagementActivity.this.startActivity(myIntent);
                }
                if(selected.equals("Objective Setting")){
                    Intent myIntent = new Intent(PerformanceManagementActivity.this, DetailActivity.class);
                    myIntent.putExtra("id", position);
                    myIntent.putExtra("url", "http://content.example/app/startup/pro_assets/performance_management/9.htm");
                    myIntent.putExtra("value", adapter.getItem(position));
                    PerformanceManagementActivity.this.startActivity(myIntent);
                }

                if(selected.equals("Managing Performance")){
                    Intent myIntent = new Intent(PerformanceManagementActivity.this, DetailActivity.class);
                    myIntent.putExtra("id", position);
                    myIntent.putExtra("url", "http://content.example/app/startup/pro_assets/performance_management/10.htm");
                    myIntent.putExtra("value", adapter.getItem(position));
                    PerformanceManagementActivity.this.startActivity(myIntent);
                }

                if(selected.equals("Reviewing Performance")){
                    Intent myIntent = new Intent(PerformanceManagementActivity.this, DetailActivity.class);
                    myIntent.putExtra("id", position);
                    myIntent.putExtra("url", "http://content.example/app/startup/pro_assets/performance_management/11.htm");
                    myIntent.putExtra("value", adapter.getItem(position));
                    PerformanceManagementActivity.this.startActivity(myIntent);
                }

                // The spelling "Mngmt" here differs from the "Mnmgt" form above and matches its
                // own setData entry. Each pair must change together.
                if(selected.equals("Performance Mngmt - Review Skills")){
                    Intent myIntent = new Intent(PerformanceManagementActivity.this, DetailActivity.class);
                    myIntent.putExtra("id", position);
                    myIntent.putExtra("url", "http://content.example/app/startup/pro_assets/performance_management/12.htm");
                    myIntent.putExtra("value", adapter.getItem(position));
                    PerformanceManagementActivity.this.startActivity(myIntent);
                }
                if(selected.equals("Evaluating Performance Reviews")){
                    Intent myIntent = new Intent(PerformanceManagementActivity.this, DetailActivity.class);
                    myIntent.putExtra("id", position);
                    myIntent.putExtra("url", "http://content.example/app/startup/pro_assets/performance_management/13.htm");
                    myIntent.putExtra("value", adapter.getItem(position));
                    PerformanceManagementActivity.this.startActivity(myIntent);
                }
                if(selected.equals("Assessing Performance")){
                    Intent myIntent = new Intent(PerformanceManagementActivity.this, DetailActivity.class);
                    myIntent.putExtra("id", position);
                    myIntent.putExtra("url", "http://content.example/app/startup/pro_assets/performance_management/14.htm");
                    myIntent.putExtra("value", adapter.getItem(position));
                    PerformanceManagementActivity.this.startActivity(myIntent);
                }
                if(selected.equals("Improving Performance")){
                    Intent myIntent = new Intent(PerformanceManagementActivity.this, DetailActivity.class);
                    myIntent.putExtra("id", position);
                    myIntent.putExtra("url", "http://content.example/app/startup/pro_assets/performance_management/15.htm");
                    myIntent.putExtra("value", adapter.getItem(position));
                    PerformanceManagementActivity.this.startActivity(myIntent);
                }
                if(selected.equals("Improving Team Performance")){
                    Intent myIntent = new Intent(PerformanceManagementActivity.this, DetailActivity.class);
                    myIntent.putExtra("id", position);
                    myIntent.putExtra("url", "http://content.example/app/startup/pro_assets/performance_management/16.htm");
                    myIntent.putExtra("value", adapter.getItem(position));
                    PerformanceManagementActivity.this.startActivity(myIntent);
                }
                if(selected.equals("Improving Individual Performance")){
                    Intent myIntent = new Intent(PerformanceManagementActivity.this, DetailActivity.class);
                    myIntent.putExtra("id", position);
                    myIntent.putExtra("url", "http://content.example/app/startup/pro_assets/performance_management/17.htm");
                    myIntent.putExtra("value", adapter.getItem(position));
                    PerformanceManagementActivity.this.startActivity(myIntent);
                }

                if(selected.equals("Managing Underperformers")){
                    Intent myIntent = new Intent(PerformanceManagementActivity.this, DetailActivity.class);
                    myIntent.putExtra("id", position);
                    myIntent.putExtra("url", "http://content.example/app/startup/pro_assets/performance_management/18.htm");
                    myIntent.putExtra("value", adapter.getItem(position));
                    PerformanceManagementActivity.this.startActivity(myIntent);
                }

                if(selected.equals("Performance Management - Forms")){
                    Intent myIntent = new Intent(PerformanceManagementActivity.this, DetailActivity.class);
                    myIntent.putExtra("id", position);
                    myIntent.putExtra("url", "http://content.example/app/startup/pro_assets/performance_management/19.htm");
                    myIntent.putExtra("value", adapter.getItem(position));
                    PerformanceManagementActivity.this.startActivity(myIntent);
                }
                if(selected.equals("Management & Learning")){
                    Intent myIntent = new Intent(PerformanceManagementActivity.this, DetailActivity.class);
                    myIntent.putExtra("id", position);
                    myIntent.putExtra("url", "http://content.example/app/startup/pro_assets/performance_management/20.htm");
                    myIntent.putExtra("value", adapter.getItem(position));
                    PerformanceManagementActivity.this.startActivity(myIntent);
                }
                // The last title added in setData, at index 20, maps to page 21, which closes the
                // one-to-one run of pages 1 to 21.
                if(selected.equals("Performance Management - Coaching")){
                    Intent myIntent = new Intent(PerformanceManagementActivity.this, DetailActivity.class);
                    myIntent.putExtra("id", position);
                    myIntent.putExtra("url", "http://content.example/app/startup/pro_assets/performance_management/21.htm");
                    myIntent.putExtra("value", adapter.getItem(position));
                    PerformanceManagementActivity.this.startActivity(myIntent);
                }
            }
        });

    }

    /**
     * Builds a new list on each call, so calling it again replaces rather than appends. Add a
     * topic here and give it a matching branch in the click listener, or its row will not respond.
     */
    private void setData() {

        stringArrayList = new ArrayList<>();
        stringArrayList.add("Performance Management - Introduction");
        stringArrayList.add("Performance Management - Aims");
        stringArrayList.add("Performance Management - Characteristics");
        stringArrayList.add("Performance Management - Concerns");
        stringArrayList.add("Understanding Performance");
        // Must stay identical to the string tested in the click listener, misspelling included.
        stringArrayList.add("Performance Mnmgt - Guiding Principles");
        stringArrayList.add("Performance Management - Process");
        stringArrayList.add("Planning & Agreements");
        stringArrayList.add("Objective Setting");
        stringArrayList.add("Managing Performance");
        stringArrayList.add("Reviewing Performance");
        stringArrayList.add("Performance Mngmt - Review Skills");
        stringArrayList.add("Evaluating Performance Reviews");
        stringArrayList.add("Assessing Performance");
        stringArrayList.add("Improving Performance");
        stringArrayList.add("Improving Team Performance");
        stringArrayList.add("Improving Individual Performance");
        stringArrayList.add("Managing Underperformers");
        stringArrayList.add("Performance Management - Forms");
        stringArrayList.add("Management & Learning");
        stringArrayList.add("Performance Management - Coaching");

    }

    /**
     * The cast on the action view assumes the main menu's action_search item uses an androidx
     * SearchView. Returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling. Filtering
                // has already happened as each character was typed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filter as you type
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter("");
                    listView.clearTextFilter();
                } else {
                    // Any non-empty text is passed to the adapter unchanged. How titles are
                    // matched is decided inside ListViewAdapter.
                    adapter.filter(newText);
                }
                // Returning true marks the change as handled by this listener.
                return true;
            }
        });

        return true;
    }

    /**
     * Registers each asset view with the ad view by id, then copies the ad's headline, body and
     * call-to-action text into them. The casts require ad_unified to declare those ids as
     * TextView, TextView, Button and ImageView.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The icon is optional. When it is absent the view is set to GONE so it takes no space.
        // When present it is shown and set VISIBLE explicitly.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Called last, after every asset view is registered and filled, so the ad is attached to a
        // fully populated view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Builds an AdLoader for the ad unit id in the topics_page_native string resource and issues
     * one request for a unified native ad.
     */
    private void refreshAd() {

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.topics_page_native));

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The placeholder is looked up when the ad arrives, not when the request is made.
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                // Inflated with a null parent because it is attached to the frame by hand below.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView);

                // Clearing the frame first means a newly loaded ad replaces any earlier view
                // instead of stacking beside it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // The failure callback is empty, so a failed load leaves the placeholder with whatever it
        // already held.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }
                }).build();
        // Starts the asynchronous request with a default AdRequest. The result arrives through the
        // listeners registered above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

}
