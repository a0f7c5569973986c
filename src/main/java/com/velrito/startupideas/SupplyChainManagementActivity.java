/*
 * Shows a fixed list of supply chain management topic titles, filters it from a search box in the
 * action bar, and opens a detail screen for whichever title is tapped. onCreate sets the layout,
 * starts a native ad request, fills the title list, wraps it in a ListViewAdapter and installs a
 * click listener. The click listener picks a page by comparing the tapped title's text against
 * each known title, so the titles in setData and the strings in the listener must stay identical.
 * The ad path runs asynchronously: refreshAd asks the ad SDK for a native ad, and the load
 * callback fills the placeholder frame once one arrives.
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

public class SupplyChainManagementActivity extends AppCompatActivity {

    /**
     * Topic titles in display order, built by setData; the adapter is constructed over this list.
     */
    private ArrayList<String> stringArrayList;
    private ListView listView;
    /**
     * Shared between the click listener, which reads items back by position, and the search
     * listener, which passes the query to its filter method.
     */
    private ListViewAdapter adapter;
    /**
     * Text of the most recently tapped row; it is only read inside the click listener that sets
     * it.
     */
    private String selected;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call here and before the ad callback, which looks up
        // its placeholder frame in this content view.
        setContentView(R.layout.activity_general_concepts);
        listView = (ListView) findViewById(R.id.list_item);
        //--show Ads
        refreshAd();
        // Has to run before the adapter is built on the next statement, because stringArrayList
        // stays null until setData assigns it.
        setData();

     adapter = new ListViewAdapter(this, R.layout.item_listview,stringArrayList);
      listView.setAdapter(adapter);


        // Each branch below is a separate if rather than an else-if, but the titles in setData are
        // all distinct, so at most one branch matches a tap; a title that matches none does
        // nothing.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The page to open is chosen from this text, not from the position i, so the row's
                // place in the list does not decide which page loads; only the id extra carries i.
                selected = listView.getItemAtPosition(i).toString();
                // Every branch builds the same kind of intent: id is the tapped position, url
                // names a page numbered after the title's place in setData, and value is the
                // adapter's item at that position. For example, tapping "SCM - Process" at
                // position 3 of the unfiltered list sends id 3 and the page numbered 4. String
                // equals is case-sensitive and exact, so any edit to a title in setData must be
                // copied here or that row stops opening anything.
                if (selected.equals("SCM - Introduction")){
                    Intent intentFunctions = new Intent(SupplyChainManagementActivity.this, DetailActivity.class);
                    intentFunctions.putExtra("id",i);
                    intentFunctions.putExtra("url", "http://content.example/app/startup/pro_assets/supply_chain_management/1.htm");
                    intentFunctions.putExtra("value", adapter.getItem(i));
                    startActivity(intentFunctions);
                }
                if (selected.equals("Supply Chain Management - Advantages")){
                    Intent intentFunctions = new Intent(SupplyChainManagementActivity.this, DetailActivity.class);
                    intentFunctions.putExtra("id",i);
                    intentFunctions.putExtra("url", "http://content.example/app/startup/pro_assets/supply_chain_management/2.htm");
                    intentFunctions.putExtra("value", adapter.getItem(i));
                    startActivity(intentFunctions);
                }
                if (selected.equals("Supply Chain Management - Goals")){
                    Intent intentFunctions = new Intent(SupplyChainManagementActivity.this, DetailActivity.class);
                    intentFunctions.putExtra("id",i);
                    intentFunctions.putExtra("url", "http://content.example/app/startup/pro_assets/supply_chain_management/3.htm");
                    intentFunctions.putExtra("value", adapter.getItem(i));
                    startActivity(intentFunctions);
                }
                if (selected.equals("SCM - Process")){
                    Intent intentWorld = new Intent(SupplyChainManagementActivity.this, DetailActivity.class);
                    intentWorld.putExtra("id",i);
                    intentWorld.putExtra("url", "http://content.example/app/startup/pro_assets/supply_chain_management/4.htm");
                    intentWorld.putExtra("value", adapter.getItem(i));
                    startActivity(intentWorld);

                }
                if (selected.equals("SCM - Process Flow")){
                    Intent intentWorld = new Intent(SupplyChainManagementActivity.this, DetailActivity.class);
                    intentWorld.putExtra("id",i);
                    intentWorld.putExtra("url", "http://content.example/app/startup/pro_assets/supply_chain_management/5.htm");
                    intentWorld.putExtra("value", adapter.getItem(i));
                    startActivity(intentWorld);

                }
                if (selected.equals("SCM - Flow Components")){
                    Intent intentWorld = new Intent(SupplyChainManagementActivity.this, DetailActivity.class);
                    intentWorld.putExtra("id",i);
                    intentWorld.putExtra("url", "http://content.example/app/startup/pro_assets/supply_chain_management/6.htm");
                    intentWorld.putExtra("value", adapter.getItem(i));
                    startActivity(intentWorld);

                }
                if (selected.equals("SCM - Decision Phases")){
                    Intent intentFunctions = new Intent(SupplyChainManagementActivity.this, DetailActivity.class);
                    intentFunctions.putExtra("id",i);
                    intentFunctions.putExtra("url", "http://content.example/app/startup/pro_assets/supply_chain_management/7.htm");
                    intentFunctions.putExtra("value", adapter.getItem(i));
                    startActivity(intentFunctions);
                }
                if (selected.equals("SCM - Performance Measures")){
                    Intent intentWorld = new Intent(SupplyChainManagementActivity.this, DetailActivity.class);
                    intentWorld.putExtra("id",i);
                    intentWorld.putExtra("url", "http://content.example/app/startup/pro_assets/supply_chain_management/8.htm");
                    intentWorld.putExtra("value", adapter.getItem(i));
                    startActivity(intentWorld);

                }
                if (selected.equals("SCM - Strategic Sourcing")){
                    Intent intentWorld = new Intent(SupplyChainManagementActivity.this, DetailActivity.class);
                    intentWorld.putExtra("id",i);
                    intentWorld.putExtra("url", "http://content.example/app/startup/pro_assets/supply_chain_management/9.htm");
                    intentWorld.putExtra("value", adapter.getItem(i));
                    startActivity(intentWorld);

                }
                if (selected.equals("SCM - Make Vs Buy")){
                    Intent intentWorld = new Intent(SupplyChainManagementActivity.this, DetailActivity.class);
                    intentWorld.putExtra("id",i);
                    intentWorld.putExtra("url", "http://content.example/app/startup/pro_assets/supply_chain_management/10.htm");
                    intentWorld.putExtra("value", adapter.getItem(i));
                    startActivity(intentWorld);

                }
                if (selected.equals("SCM - Networks")){
                    Intent intentWorld = new Intent(SupplyChainManagementActivity.this, DetailActivity.class);
                    intentWorld.putExtra("id",i);
                    intentWorld.putExtra("url", "http://content.example/app/startup/pro_assets/supply_chain_management/11.htm");
                    intentWorld.putExtra("value", adapter.getItem(i));
                    startActivity(intentWorld);

                }
                if (selected.equals("SCM - Inventory Management")){
                    Intent intentWorld = new Intent(SupplyChainManagementActivity.this, DetailActivity.class);
                    intentWorld.putExtra("id",i);
                    intentWorld.putExtra("url", "http://content.example/app/startup/pro_assets/supply_chain_management/12.htm");
                    intentWorld.putExtra("value", adapter.getItem(i));
                    startActivity(intentWorld);

                }
                if (selected.equals("SCM - Pricing & Revenue")){
                    Intent intentWorld = new Intent(SupplyChainManagementActivity.this, DetailActivity.class);
                    intentWorld.putExtra("id",i);
                    intentWorld.putExtra("url", "http://content.example/app/startup/pro_assets/supply_chain_management/13.htm");
                    intentWorld.putExtra("value", adapter.getItem(i));
                    startActivity(intentWorld);

                }
                if (selected.equals("SCM - Integration")){
                    Intent intentWorld = new Intent(SupplyChainManagementActivity.this, DetailActivity.class);
                    intentWorld.putExtra("id",i);
                    intentWorld.putExtra("url", "http://content.example/app/startup/pro_assets/supply_chain_management/14.htm");
                    intentWorld.putExtra("value", adapter.getItem(i));
                    startActivity(intentWorld);

                }
                if (selected.equals("Differences in Push and Pull System")){
                    Intent intentWorld = new Intent(SupplyChainManagementActivity.this, DetailActivity.class);
                    intentWorld.putExtra("id",i);
                    intentWorld.putExtra("url", "http://content.example/app/startup/pro_assets/supply_chain_management/15.htm");
                    intentWorld.putExtra("value", adapter.getItem(i));
                    startActivity(intentWorld);

                }
                if (selected.equals("Push & Pull System")){
                    Intent intentWorld = new Intent(SupplyChainManagementActivity.this, DetailActivity.class);
                    intentWorld.putExtra("id",i);
                    intentWorld.putExtra("url", "http://content.example/app/startup/pro_assets/supply_chain_management/16.htm");
                    intentWorld.putExtra("value", adapter.getItem(i));
                    startActivity(intentWorld);

                }
                if (selected.equals("Demand-Driven Strategies")){
                    Intent intentWorld = new Intent(SupplyChainManagementActivity.this, DetailActivity.class);
                    intentWorld.putExtra("id",i);
                    intentWorld.putExtra("url", "http://content.example/app/startup/pro_assets/supply_chain_management/17.htm");
                    intentWorld.putExtra("value", adapter.getItem(i));
                    startActivity(intentWorld);

                }
                if (selected.equals("SCM - Role of IT")){
                    Intent intentWorld = new Intent(SupplyChainManagementActivity.this, DetailActivity.class);
                    intentWorld.putExtra("id",i);
                    intentWorld.putExtra("url", "http://content.example/app/startup/pro_assets/supply_chain_management/18.htm");
                    intentWorld.putExtra("value", adapter.getItem(i));
                    startActivity(intentWorld);

                }
                if (selected.equals("SCM - Agile and Reverse")){
                    Intent intentWorld = new Intent(SupplyChainManagementActivity.this, DetailActivity.class);
                    intentWorld.putExtra("id",i);
                    intentWorld.putExtra("url", "http://content.example/app/startup/pro_assets/supply_chain_management/19.htm");
                    intentWorld.putExtra("value", adapter.getItem(i));
                    startActivity(intentWorld);

                }
                // This is the last of the twenty titles, so it maps to the page numbered 20.
                if (selected.equals("Customs Clearance - Meaning, Scope and Documentation")){
                    Intent intentHistory = new Intent(SupplyChainManagementActivity.this, DetailActivity.class);
                    intentHistory.putExtra("id",i);
                    intentHistory.putExtra("url", "http://content.example/app/startup/pro_assets/supply_chain_management/20.htm");
                    intentHistory.putExtra("value", adapter.getItem(i));
                    startActivity(intentHistory);
                }

            }
        });
    }

    /**
     * Builds a new list on every call, dropping any earlier one; the order here is the display
     * order and also fixes the page number each title maps to in the click listener.
     */
    private void setData() {
        stringArrayList = new ArrayList<>();
        stringArrayList.add("SCM - Introduction");
        stringArrayList.add("Supply Chain Management - Advantages");
        stringArrayList.add("Supply Chain Management - Goals");
        stringArrayList.add("SCM - Process");
        stringArrayList.add("SCM - Process Flow");
        stringArrayList.add("SCM - Flow Components");
        stringArrayList.add("SCM - Decision Phases");
        stringArrayList.add("SCM - Performance Measures");
        stringArrayList.add("SCM - Strategic Sourcing");
        stringArrayList.add("SCM - Make Vs Buy");
        stringArrayList.add("SCM - Networks");
        stringArrayList.add("SCM - Inventory Management");
        stringArrayList.add("SCM - Pricing & Revenue");
        stringArrayList.add("SCM - Integration");
        stringArrayList.add("Differences in Push and Pull System");
        stringArrayList.add("Push & Pull System");
        stringArrayList.add("Demand-Driven Strategies");
        stringArrayList.add("SCM - Role of IT");
        stringArrayList.add("SCM - Agile and Reverse");
        stringArrayList.add("Customs Clearance - Meaning, Scope and Documentation");
    }
    /**
     * Wires the action bar search field to the adapter. This assumes R.menu.main contains an
     * action_search item whose action view is a SearchView; otherwise the cast or the listener
     * call fails.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves a submitted query to the SearchView's default handling;
                // filtering already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                String text = newText;
                // TextUtils.isEmpty is true for both null and zero-length text, so clearing the
                // search box takes this branch and resets the adapter's filter with an empty
                // string and clears the ListView's own text filter too.
                if (TextUtils.isEmpty(text)) {
                    adapter.filter("");
                    listView.clearTextFilter();
                } else {
                    // Every non-empty change re-filters with the full current query, not just the
                    // newly typed characters.
                    adapter.filter(text);
                }
                // True marks the text change as handled by this listener.
                return true;
            }
        });

        // True lets the inflated menu be shown.
        return true;
    }
    //---------- METHODS FOR ADMOB ------------//
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd,
                                             UnifiedNativeAdView adView) {
        // Registering each child view with the ad view tells the ad SDK which views hold the
        // headline, body, action button and icon, so it can track them; the casts that follow
        // assume ad_unified uses a TextView, TextView, Button and ImageView for these ids.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Populate the icon.
        if (nativeAd.getIcon() == null) {
            // An ad may come without an icon; hiding the view then keeps an empty image slot from
            // taking space in the layout.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            // Set explicitly because the view may have been hidden by an earlier ad rendered into
            // the same layout.
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }
    /**
     * Requests one native ad using the ad unit id stored in the topics_page_native string resource
     * and, if it loads, shows it in the fl_adplaceholder frame.
     */
    private void refreshAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.topics_page_native));
        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

                        // Looked up inside the callback, which runs after onCreate has set the
                        // content view containing this frame.
                        FrameLayout frameLayout =
                                findViewById(R.id.fl_adplaceholder);

                        // Inflated with no parent because the frame adds it below; a fresh ad view
                        // is built for each loaded ad.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unified, null);
                        // Fills and registers the ad view's children before it is attached, so it
                        // is complete when first shown.
                        populateUnifiedNativeAdView(nativeAd, adView);

                        // Clearing the frame first means a second loaded ad replaces the previous
                        // one instead of being stacked beside it.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }

                });
        // The failure callback does nothing, so on a failed load the placeholder frame keeps
        // whatever the layout gave it and the list is unaffected.
        AdLoader adLoader =  builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        // Sends a plain request with no extra targeting; the loaded-ad listener above is the only
        // place the result is used.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    //---------- END OF METHODS FOR ADMOB ------------//
}
