/*
 * Shows the manager topics as a searchable list with a native ad, and opens a detail screen for
 * the tapped topic. onCreate starts the ad request and fills stringArrayList. Only then does it
 * build the ListViewAdapter over that list, since the adapter copies the list when it is
 * constructed. A tap reads the title at the tapped position and compares it with each known title
 * to pick the page URL passed to DetailActivity. The search menu feeds each text change to the
 * adapter's filter, which rewrites stringArrayList itself.
 */
package com.velrito.startupideas;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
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

public class ManagingTheManagerActivity extends AppCompatActivity {
    private ListView listView;
    /**
     * The same list object the adapter shows and filters, so after a search it holds only the
     * matching titles.
     */
    private ArrayList<String> stringArrayList;
    private ListViewAdapter adapter;
    /**
     * Title of the last tapped row; it is written and read only inside the click listener.
     */
    private String selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_concepts);

        listView = (ListView) findViewById(R.id.list_item);

        // The ad request runs asynchronously, so starting it before the list is built does not
        // hold up the list. The ad fills fl_adplaceholder later, when it arrives.
        refreshAd();
        // Must run before the adapter is created: the adapter constructor copies this list for
        // searching, and that copy would throw if stringArrayList were still null.
        setData();
        //set adapter for listview
        adapter = new ListViewAdapter(ManagingTheManagerActivity.this, R.layout.item_listview, stringArrayList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter's current, possibly filtered list, so the title
                // is right even while a search is active. Matching by title rather than by
                // position keeps each row tied to its own page.
                selected = listView.getItemAtPosition(position).toString();
                            /*
                            0. Role and Core Responsibilities of a Manager
                            1. Essential Skills of the Manager:
                            2. Choosing a Manager
                            3. Managing The Work Culture
                            4. How Managers Meet Expectations
                            5. Managing New Transformations
                            6. Managing the Manager - Managing The Team
                            7. Factors Affecting a Manager
                            8. Managing Various Teams
                            9. Pitfalls Of Micromanaging
                            10. Managing Short and Long-Term Goals
                             */
                if(selected.equals("Role and Core Responsibilities of a Manager")){
                    // The branches are separate if statements, not else-if, but the titles are
                    // distinct, so at most one starts an activity, and a title that matches none
                    // does nothing. Each compared string must equal the one added in setData
                    // exactly, including case and punctuation.
                    Intent intent = new Intent(ManagingTheManagerActivity.this,DetailActivity.class);
                    // id is the position in the list as currently shown, so it equals the topic's
                    // index in setData only when no search is active. For example, after searching
                    // "goal" the last topic is sent with id 0 rather than 10.
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://content.example/app/startup/free_assets/managing_the_manager/1.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }
                // The trailing colon is part of the title in setData, so it must stay in both
                // places.
                if(selected.equals("Essential Skills of the Manager:")){
                    Intent intent = new Intent(ManagingTheManagerActivity.this,DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://content.example/app/startup/free_assets/managing_the_manager/2.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Choosing a Manager")){
                    Intent intent = new Intent(ManagingTheManagerActivity.this,DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://content.example/app/startup/free_assets/managing_the_manager/3.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Managing The Work Culture")){
                    Intent intent = new Intent(ManagingTheManagerActivity.this,DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://content.example/app/startup/free_assets/managing_the_manager/4.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("How Managers Meet Expectations")){
                    Intent intent = new Intent(ManagingTheManagerActivity.this,DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://content.example/app/startup/free_assets/managing_the_manager/5.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Managing New Transformations")){
                    Intent intent = new Intent(ManagingTheManagerActivity.this,DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://content.example/app/startup/free_assets/managing_the_manager/6.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Managing the Manager - Managing The Team")){
                    Intent intent = new Intent(ManagingTheManagerActivity.this,DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://content.example/app/startup/free_assets/managing_the_manager/7.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Factors Affecting a Manager")){
                    Intent intent = new Intent(ManagingTheManagerActivity.this,DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://content.example/app/startup/free_assets/managing_the_manager/8.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Managing Various Teams")){
                    Intent intent = new Intent(ManagingTheManagerActivity.this,DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://content.example/app/startup/free_assets/managing_the_manager/9.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Pitfalls Of Micromanaging")){
                    Intent intent = new Intent(ManagingTheManagerActivity.this,DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://content.example/app/startup/free_assets/managing_the_manager/10.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Managing Short and Long-Term Goals")){
                    Intent intent = new Intent(ManagingTheManagerActivity.this,DetailActivity.class);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://content.example/app/startup/free_assets/managing_the_manager/11.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Fixes the row order and so the unfiltered positions 0 to 10. Adding, removing or renaming a
     * title here needs the matching branch in onItemClick changed too, or that row will open
     * nothing.
     */
    private void setData() {
        stringArrayList = new ArrayList<>();

        stringArrayList.add("Role and Core Responsibilities of a Manager");
        stringArrayList.add("Essential Skills of the Manager:");
        stringArrayList.add("Choosing a Manager");
        stringArrayList.add("Managing The Work Culture");
        stringArrayList.add("How Managers Meet Expectations");
        stringArrayList.add("Managing New Transformations");
        stringArrayList.add("Managing the Manager - Managing The Team");
        stringArrayList.add("Factors Affecting a Manager");
        stringArrayList.add("Managing Various Teams");
        stringArrayList.add("Pitfalls Of Micromanaging");
        stringArrayList.add("Managing Short and Long-Term Goals");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main, menu);
        MenuItem saerchItem = menu.findItem(R.id.action_search);
        // The cast expects the search item's action view to be the androidx SearchView declared in
        // R.menu.main; any other widget class there fails with ClassCastException.
        SearchView searchView = (SearchView) saerchItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit to the SearchView's default handling; results
                // already update on each keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // TextUtils.isEmpty also covers null, so filter never receives null from here. An
                // empty query restores all 11 titles from the adapter's saved copy.
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter("");
                    // Also clears the ListView's own text filter, which is separate from the
                    // adapter's filter.
                    listView.clearTextFilter();
                } else {
                    adapter.filter(newText);
                }
                return true;
            }
        });

        return true;
    }
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Registering each child view with the ad view marks it as one of the ad's assets. The
        // casts below expect R.layout.ad_unified to provide TextViews for the headline and body, a
        // Button for the call to action and an ImageView for the icon.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());


            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // An ad without an icon hides the icon view so it takes no space; the else branch sets it
        // VISIBLE explicitly.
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

    private void refreshAd() {

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.topics_page_native));

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Runs after onCreate has set the content view, so the placeholder exists. The ad
                // layout is inflated with no parent and gets its layout parameters when it is
                // added to the frame.
                FrameLayout frameLayout =
                        (FrameLayout) findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                // Removing old children first keeps a single ad in the placeholder when a newer ad
                // replaces an earlier one.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }

        });

        // On a failed load nothing is added, so the placeholder keeps whatever the layout gave it.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Load failures are ignored.
            }
        }).build();

        // loadAd returns at once; the listener above receives the result later.
        adLoader.loadAd(new AdRequest.Builder().build());



    }


}
