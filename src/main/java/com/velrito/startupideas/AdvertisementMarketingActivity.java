/*
 * Shows a searchable list of 27 advertising and marketing topic titles, opens a detail screen for
 * the tapped title, and loads one native ad into a placeholder frame. onCreate starts the ad
 * request, builds the title list, hands it to ListViewAdapter and installs a click listener. The
 * listener compares the tapped title with each known title and, on a match, starts DetailActivity
 * with the row position, a page address and the adapter's item. The options menu connects a search
 * field to adapter.filter. refreshAd builds an AdLoader whose success callback inflates an ad
 * view, fills it through populateUnifiedNativeAdView and swaps it into the placeholder.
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

public class AdvertisementMarketingActivity extends AppCompatActivity  {

    private ListView listView;
    /**
     * Holds the titles in display order; it stays null until setData runs, and that same order
     * decides which page number each title opens.
     */
    private ArrayList<String> stringArrayList;
    /**
     * The adapter is shared by the click listener, which reads items from it, and by the search
     * listener, which filters it, so both depend on it being set in onCreate.
     */
    private ListViewAdapter adapter;
    /**
     * Holds the title of the row tapped last; it is written and read only inside the click
     * listener, so keeping it as a field adds no shared state beyond that.
     */
    private String selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide both list_item and fl_adplaceholder; the ad callback looks up
        // the placeholder by id in this activity's view tree.
        setContentView(R.layout.activity_general_concepts);

        listView = findViewById(R.id.list_item);
        // The ad request is started first, but the load runs in the background and its callback
        // arrives later, so the list appears without waiting for the ad.
        refreshAd();
        // Must come before the adapter is built, because stringArrayList is null until this call
        // creates and fills it.
        setData();

        // The adapter is given the same list object that setData filled, so it works from those
        // titles in that order.
        adapter = new ListViewAdapter(this, R.layout.item_listview, stringArrayList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,     long id) {
                // The title is read back from the list view at the tapped row, so it reflects what
                // the row shows, including after a search has changed which rows are visible.
                selected = listView.getItemAtPosition(position).toString();

                // The checks are separate ifs rather than else-ifs, so every comparison runs on
                // each tap. Because the titles are distinct, at most one branch starts an
                // activity, and a title with no exact match, including a difference in case or
                // punctuation, opens nothing.
                if(selected.equals("Advertisement - Introduction")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    // The id extra is the row index the list view reports, so it equals the page
                    // number minus one only while every title is shown in setData order; for
                    // example, unfiltered, "Advertisement Process" is row 4 and opens 5.htm.
                    intent.putExtra("id",position);
                    // Page numbers follow the order of setData, from 1.htm for the first title to
                    // 27.htm for the last, and each branch hard-codes its own number.
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/1.htm");
                    // The value extra is the adapter's item at the same position, which is what
                    // DetailActivity receives alongside the address.
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("What is an Advertisement?")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/2.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("Classification of Advertising")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/3.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("Objectives of Advertisements")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/4.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("Advertisement Process")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/5.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("Segments of Advertisement")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/6.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("Medium of Advertisement")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/7.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("Advertisement Design")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/8.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("How to Develop Creative Ad Design?")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/9.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("Strategy of Creative Design")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/10.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("Design Checklist")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/11.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("Campaign & Promotion")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/12.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("Advertising Research")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/13.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("Advertisement Copywriting")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/14.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("Advertisement Portfolio Presentation")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/15.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("Advertising Agency")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/16.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("Advertisement - Code of Ethics")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/17.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                // The address is split over two string literals, but the compiler joins them into
                // one constant that follows the same pattern, ending in 18.htm.
                if(selected.equals("Marketing Communications - Introduction")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/" +
                            "advertisement_marketing/18.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("Strategy & Planning")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/19.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("Integrated Marketing Communications")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/20.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("Interactive Marketing")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/21.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("Market Communications Research")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/22.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("Corporate Communications")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/23.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("Brand Management")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/24.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("Marketing vs. Advertising")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/25.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if(selected.equals("Contemporary Issues")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/26.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                // This is the last branch and uses the highest page number; adding a topic needs
                // both a new entry in setData and a new branch here with a matching title string
                // and page number.
                if(selected.equals("Future of Advertising")){

                    Intent intent = new Intent(AdvertisementMarketingActivity.this, DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://learning-content.example/app/startup/pro_assets/advertisement_marketing/27.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

            }
        });

    }

    /**
     * Replaces the list with a new one on each call rather than appending, so calling it again
     * would not duplicate titles but would leave the adapter holding the old list.
     */
    private void setData() {
        stringArrayList = new ArrayList<>();

        stringArrayList.add("Advertisement - Introduction");
        stringArrayList.add("What is an Advertisement?");
        stringArrayList.add("Classification of Advertising");
        stringArrayList.add("Objectives of Advertisements");
        stringArrayList.add("Advertisement Process");
        stringArrayList.add("Segments of Advertisement");
        stringArrayList.add("Medium of Advertisement");
        stringArrayList.add("Advertisement Design");
        stringArrayList.add("How to Develop Creative Ad Design?");
        stringArrayList.add("Strategy of Creative Design");
        stringArrayList.add("Design Checklist");
        stringArrayList.add("Campaign & Promotion");
        stringArrayList.add("Advertising Research");
        stringArrayList.add("Advertisement Copywriting");
        stringArrayList.add("Advertisement Portfolio Presentation");
        stringArrayList.add("Advertising Agency");
        stringArrayList.add("Advertisement - Code of Ethics");
        stringArrayList.add("Marketing Communications - Introduction");
        stringArrayList.add("Strategy & Planning");
        stringArrayList.add("Integrated Marketing Communications");
        stringArrayList.add("Interactive Marketing");
        stringArrayList.add("Market Communications Research");
        stringArrayList.add("Corporate Communications");
        stringArrayList.add("Brand Management");
        stringArrayList.add("Marketing vs. Advertising");
        stringArrayList.add("Contemporary Issues");
        stringArrayList.add("Future of Advertising");
    }

    /**
     * Inflates the main menu and hooks the search item's action view; the cast needs that view to
     * be the androidx SearchView, otherwise it throws ClassCastException. Returning true lets the
     * menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling, since
                // filtering already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // TextUtils.isEmpty is true for null or zero length, so clearing the field resets
                // the adapter with an empty filter and also clears any text filter set on the list
                // view itself.
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter("");
                    listView.clearTextFilter();

                } else {
                    // Each keystroke passes the full current query to the adapter, so typing
                    // "Brand" filters five times, the last time with the complete word.
                    adapter.filter(newText);
                }
                // Returning true marks the change as handled by this listener.
                return true;
            }
        });
        return true;
    }

    /**
     * Binds the ad's asset views by id from the ad_unified layout, then copies the ad's text and
     * icon into them. The casts need those views to be TextView, Button and ImageView, and the
     * views must be registered before setNativeAd so the SDK knows which views belong to which
     * asset.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd,
                                             UnifiedNativeAdView adView) {


        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // The body and call-to-action texts are set without a null check, unlike the icon, so only
        // the icon's absence changes the layout.
        adView.setBodyView(adView.findViewById(R.id.ad_body));

        // Registering the call-to-action view makes it the element the SDK treats as the ad's
        // clickable button.
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());


        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());


        // The icon is an optional asset; when it is missing the view is set to GONE so it takes no
        // space, and otherwise it is filled and set to VISIBLE.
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
     * Builds a loader for one unified native ad and starts the request; every result is handled
     * through the callbacks registered here rather than through a return value.
     */
    private void refreshAd() {


        // The ad unit id comes from the topics_page_native string resource, so switching units
        // needs no code change.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.topics_page_native));

        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                    // OnUnifiedNativeAdLoadedListener implementation.
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                        // The placeholder is looked up when the ad arrives rather than stored
                        // earlier, so it must still be part of this activity's layout at that
                        // moment.
                        FrameLayout frameLayout =
                                findViewById(R.id.fl_adplaceholder);

                        // The view is inflated with a null parent, so layout attributes on the
                        // root of ad_unified are not applied; addView then gives it the frame's
                        // default layout params.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);

                        // The view is filled before it is attached, so it is never shown empty.
                        populateUnifiedNativeAdView(unifiedNativeAd, adView);

                        // Clearing the frame first means a later successful load replaces the
                        // previous ad view instead of stacking a second one beside it.
                        frameLayout.removeAllViews();

                        frameLayout.addView(adView);
                    }

                });

        // The failure callback does nothing, so after a failed load the placeholder keeps whatever
        // it already showed, which on the first load is its contents from the layout.
        AdLoader adLoader = builder.withAdListener(
                new AdListener() {

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }
                })
                .build();

        // Sends one request with default targeting; the success or failure callbacks above run
        // when it completes, which may be after the user has already tapped a topic.
        adLoader.loadAd(new AdRequest.Builder().build());

    }
}
