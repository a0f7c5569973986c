/*
 * Shows a searchable list of sixteen critical thinking topic titles and opens DetailActivity for
 * the tapped title, passing its list position, the page to show and the title itself. onCreate
 * first starts an asynchronous native ad load, then fills stringArrayList through setData, wraps
 * it in a ListViewAdapter and attaches the click handler. The search box in the options menu hands
 * each query to that same adapter, so the adapter must be built before the menu's listener can
 * fire. When an ad arrives, refreshAd's callback fills an ad layout and swaps it into a
 * placeholder frame.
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

public class CriticalThinkingActivity extends AppCompatActivity {

    /**
     * Shared by the click handler, which reads titles through it, and the search listener, which
     * passes it each query.
     */
    private ListViewAdapter adapter;
    /**
     * Rebuilt by setData, which must run before the adapter is constructed or the adapter would
     * receive null.
     */
    private ArrayList<String> stringArrayList;
    private ListView listView;
    /**
     * Title text of the most recently tapped row, compared against the fixed titles to pick a
     * page.
     */
    private String selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById and refreshAd, since both look up views in this layout.
        setContentView(R.layout.activity_general_concepts);

        listView = (ListView) findViewById(R.id.list_item);

        // Returns at once; the ad arrives later through the loader's callback, so starting it
        // before the list is built does not delay the list.
        refreshAd();
        //Populating the list of topic titles
       setData();

        adapter = new ListViewAdapter(CriticalThinkingActivity.this, R.layout.item_listview, stringArrayList);
        listView.setAdapter(adapter);
        // The page opened is chosen by the row's text rather than its position, so a row always
        // opens the page that belongs to its own title.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the title of the row that was actually tapped, as the list view reports
                // it.
                selected = listView.getItemAtPosition(position).toString();

                // Each title in setData has its own branch, and since the titles are distinct at
                // most one branch matches; text matching none of them opens nothing. The page
                // number is the title's place in setData's list counted from one, so "Critical
                // Thinking - Introduction" gets page 1.
                if (selected.equals("Critical Thinking - Introduction")) {
                    Intent intent = new Intent(CriticalThinkingActivity.this, DetailActivity.class);
                    // "id" carries the row position, which is not necessarily the title's place in
                    // setData's list.
                    intent.putExtra("id", position);
                    intent.putExtra("url","http://content.example/app/startup/pro_assets/critical_thinking/1.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }


                // Second title in setData, so it opens page 2.
                if (selected.equals("What is Critical Thinking?")) {
                    Intent intent = new Intent(CriticalThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url","http://content.example/app/startup/pro_assets/critical_thinking/2.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                // Third title, page 3.
                if (selected.equals("Why Critical Thinking?")) {
                    Intent intent = new Intent(CriticalThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url","http://content.example/app/startup/pro_assets/critical_thinking/3.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                // Fourth title, page 4.
                if (selected.equals("Importance of Critical Thinking")) {
                    Intent intent = new Intent(CriticalThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url","http://content.example/app/startup/pro_assets/critical_thinking/4.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                // Fifth title, page 5.
                if (selected.equals("Critical Thinking - Applications")) {
                    Intent intent = new Intent(CriticalThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url","http://content.example/app/startup/pro_assets/critical_thinking/5.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                // Sixth title, page 6.
                if (selected.equals("Going Beyond Comfort Zones")) {
                    Intent intent = new Intent(CriticalThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url","http://content.example/app/startup/pro_assets/critical_thinking/6.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                // Seventh title, page 7.
                if (selected.equals("Qualities of Critical Thinkers")) {
                    Intent intent = new Intent(CriticalThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url","http://content.example/app/startup/pro_assets/critical_thinking/7.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                // Eighth title, page 8.
                if (selected.equals("Critical Thinking - Worksheet")) {
                    Intent intent = new Intent(CriticalThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url","http://content.example/app/startup/pro_assets/critical_thinking/8.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                // Ninth title, page 9.
                if (selected.equals("Critical Thinking - Improving Communication")) {
                    Intent intent = new Intent(CriticalThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url","http://content.example/app/startup/pro_assets/critical_thinking/9.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                // Tenth title, page 10.
                if (selected.equals("Critical Thinking - Problem-Solving")) {
                    Intent intent = new Intent(CriticalThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url","http://content.example/app/startup/pro_assets/critical_thinking/10.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                // Eleventh title, page 11.
                if (selected.equals("Critical Thinking - Changing Perspectives")) {
                    Intent intent = new Intent(CriticalThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url","http://content.example/app/startup/pro_assets/critical_thinking/11.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                // Twelfth title, page 12.
                if (selected.equals("Critical Thinking - Quiz")) {
                    Intent intent = new Intent(CriticalThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url","http://content.example/app/startup/pro_assets/critical_thinking/12.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                // Thirteenth title, page 13.
                if (selected.equals("Critical Thinking - Aspects")) {
                    Intent intent = new Intent(CriticalThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url","http://content.example/app/startup/pro_assets/critical_thinking/13.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                // Fourteenth title, page 14.
                if (selected.equals("Critical Thinking - Enhance")) {
                    Intent intent = new Intent(CriticalThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url","http://content.example/app/startup/pro_assets/critical_thinking/14.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                // Fifteenth title, page 15.
                if (selected.equals("Critical Thinking Development: A Stage Theory")) {
                    Intent intent = new Intent(CriticalThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url","http://content.example/app/startup/pro_assets/critical_thinking/15.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                // Sixteenth and last title, page 16; a title added to setData needs its own branch
                // here or tapping it does nothing.
                if (selected.equals("Universal Intellectual Standards")) {
                    Intent intent = new Intent(CriticalThinkingActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url","http://content.example/app/startup/pro_assets/critical_thinking/16.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }


            }
        });
    }

    /**
     * Replaces the list with a new one on every call, so a call made after the adapter was built
     * would leave the adapter holding the old list.
     */
    private void setData() {
        //Populating the list of topic titles
        stringArrayList = new ArrayList<>();

        // Each title must match a string in the click handler exactly, including case and
        // punctuation, and its place here sets its page number.
        stringArrayList.add("Critical Thinking - Introduction");
        stringArrayList.add("What is Critical Thinking?");
        stringArrayList.add("Why Critical Thinking?");
        stringArrayList.add("Importance of Critical Thinking");
        stringArrayList.add("Critical Thinking - Applications");
        stringArrayList.add("Going Beyond Comfort Zones");
        stringArrayList.add("Qualities of Critical Thinkers");
        stringArrayList.add("Critical Thinking - Worksheet");
        stringArrayList.add("Critical Thinking - Improving Communication");
        stringArrayList.add("Critical Thinking - Problem-Solving");
        stringArrayList.add("Critical Thinking - Changing Perspectives");
        stringArrayList.add("Critical Thinking - Quiz");
        stringArrayList.add("Critical Thinking - Aspects");
        stringArrayList.add("Critical Thinking - Enhance");
        stringArrayList.add("Critical Thinking Development: A Stage Theory");
        stringArrayList.add("Universal Intellectual Standards");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        // Gets the SearchView that the inflated menu attaches to the action_search item.
        SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener(){

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty or null query resets the adapter with an empty string and also clears
                // any text filter set on the list view itself.
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter("");
                    listView.clearTextFilter();
                } else {
                    adapter.filter(newText);
                }
                // Returning true tells the SearchView the change was handled here.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling; all
                // filtering already happens as the text changes.
                return false;
            }
        });
        return true;
    }

    /**
     * Binds one loaded ad to the inflated ad layout: each asset view is registered first, then
     * filled from the ad, and setNativeAd is called last.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd,UnifiedNativeAdView adView) {
        // Set the ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Ads without an icon hide the icon view with GONE so it takes up no space; otherwise it
        // is shown, which also undoes an earlier GONE.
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
     * Starts one native ad request using the ad unit id from resources; the result arrives later
     * through the listeners attached here.
     */
    private void refreshAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.topics_page_native));

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // OnUnifiedNativeAdLoadedListener implementation.
                FrameLayout frameLayout =
                        (FrameLayout) findViewById(R.id.fl_adplaceholder);
                // Inflated with no parent; it is attached to the placeholder frame only after
                // being populated.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                // Clears whatever the frame already holds, so a later ad replaces an earlier one
                // instead of stacking under it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });

        // A failed load does nothing, so the placeholder keeps its previous content or stays empty
        // and the topic list is unaffected.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Load failures are ignored; the placeholder stays empty.
            }
        }).build();

        // Sends a default request with no extra targeting.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
