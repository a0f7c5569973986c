/*
 * Shows a searchable list of thirteen interview and recruitment topics and loads one native ad
 * into a placeholder above or beside it. onCreate builds the title list with setData, wraps it in
 * a ListViewAdapter and opens DetailActivity for a tapped title, passing a page address picked by
 * exact title match. The search box in the options menu narrows the list through the same adapter.
 * refreshAd starts an asynchronous ad request whose success callback fills the ad layout and swaps
 * it into the placeholder frame.
 */
package com.velrito.startupideas;

import android.annotation.SuppressLint;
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

/**
 * Topic list screen; its fields are written in onCreate and read later by the click and search
 * listeners.
 */
public class HowToInterviewActivity extends AppCompatActivity {
    /**
     * Text of the most recently tapped row, kept as a field only so the click listener can compare
     * it against each title.
     */
    private String selected;
    private ListView listView;
    /**
     * Shared by the click listener and the search listener, so filtering changes which title sits
     * at a given tapped position.
     */
    private ListViewAdapter adapter;
    /**
     * Backing titles in display order; the Nth title here pairs with page N.htm in the click
     * listener.
     */
    private ArrayList<String> stringArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_concepts);
        listView = findViewById(R.id.list_item);

        // The ad request only starts here; its result arrives later through the callback, after
        // the layout set above exists, so findViewById for the placeholder can succeed.
        refreshAd();
        // Must run before the adapter is built, because stringArrayList stays null until setData
        // fills it.
        setData();
        adapter = new ListViewAdapter(HowToInterviewActivity.this, R.layout.item_listview, stringArrayList);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Routing is by the row's text, not its index, so the right page opens even when a
                // search filter has moved titles to other positions.
                selected = listView.getItemAtPosition(position).toString();

                // The blocks are independent ifs rather than else-ifs; the titles are distinct, so
                // at most one matches, and a tapped title not listed here opens nothing.
                if (selected.equals("How to Conduct a Job Interview")) {
                    Intent i = new Intent(HowToInterviewActivity.this, DetailActivity.class);
                    // position is the row index in the list as currently shown, so it equals the
                    // title's index in setData only while no filter has narrowed the list.
                    i.putExtra("id", position);
                    i.putExtra("url", "http://content.example/app/startup/free_assets/how_to_interview/1.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }

                if (selected.equals("Why Interviewing Takes Time")) {
                    Intent i = new Intent(HowToInterviewActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://content.example/app/startup/free_assets/how_to_interview/2.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("External Sources of Recruitment")) {
                    Intent i = new Intent(HowToInterviewActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://content.example/app/startup/free_assets/how_to_interview/3.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Sources of Recruitment")) {
                    Intent i = new Intent(HowToInterviewActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://content.example/app/startup/free_assets/how_to_interview/4.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Understanding the Requirement")) {
                    Intent i = new Intent(HowToInterviewActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://content.example/app/startup/free_assets/how_to_interview/5.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Worksheet: Finalising Job Description")) {
                    Intent i = new Intent(HowToInterviewActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://content.example/app/startup/free_assets/how_to_interview/6.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Recruitment: Constant Process")) {
                    Intent i = new Intent(HowToInterviewActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://content.example/app/startup/free_assets/how_to_interview/7.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Ensuring Unbiased Interview Process")) {
                    Intent i = new Intent(HowToInterviewActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://content.example/app/startup/free_assets/how_to_interview/8.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                // Matching uses equals, so these strings must match setData character for
                // character, including the curly apostrophes in the next two titles.
                if (selected.equals("Questions Avoid during Interviewing")) {
                    Intent i = new Intent(HowToInterviewActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://content.example/app/startup/free_assets/how_to_interview/9.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Do’s and Don’ts of Interviewing")) {
                    Intent i = new Intent(HowToInterviewActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://content.example/app/startup/free_assets/how_to_interview/10.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Handling Interviewee’s Questions")) {
                    Intent i = new Intent(HowToInterviewActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://content.example/app/startup/free_assets/how_to_interview/11.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                if (selected.equals("Offer Letters and Agreements")) {
                    Intent i = new Intent(HowToInterviewActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://content.example/app/startup/free_assets/how_to_interview/12.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
                // Last of thirteen titles; for example tapping Termination Policy passes page
                // 13.htm, matching its thirteenth place in setData.
                if (selected.equals("Termination Policy")) {
                    Intent i = new Intent(HowToInterviewActivity.this, DetailActivity.class);
                    i.putExtra("id", position);
                    i.putExtra("url", "http://content.example/app/startup/free_assets/how_to_interview/13.htm");
                    i.putExtra("value", adapter.getItem(position));
                    startActivity(i);
                }
            }
        });
    }

    /**
     * Fixes both the order the titles appear in and, through the click listener, which numbered
     * page each title maps to.
     */
    private void setData() {
        stringArrayList = new ArrayList<>();
        stringArrayList.add("How to Conduct a Job Interview");
        stringArrayList.add("Why Interviewing Takes Time");
        stringArrayList.add("External Sources of Recruitment");
        stringArrayList.add("Sources of Recruitment");
        stringArrayList.add("Understanding the Requirement");
        stringArrayList.add("Worksheet: Finalising Job Description");
        stringArrayList.add("Recruitment: Constant Process");
        stringArrayList.add("Ensuring Unbiased Interview Process");
        stringArrayList.add("Questions Avoid during Interviewing");
        stringArrayList.add("Do’s and Don’ts of Interviewing");
        stringArrayList.add("Handling Interviewee’s Questions");
        stringArrayList.add("Offer Letters and Agreements");
        stringArrayList.add("Termination Policy");
    }

    /**
     * Hooks the menu's search action to the list adapter so typing filters the titles live.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);

        // The cast assumes the action_search item in R.menu.main uses the androidx SearchView as
        // its action view.
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happened on each keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty or null query restores the full list by filtering with an empty string
                // and also clears any ListView text filter.
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter("");
                    listView.clearTextFilter();
                } else {
                    adapter.filter(newText);
                }
                // Returning true marks the change as handled here.
                return true;
            }
        });
        return true;
    }

    /**
     * Binds one loaded native ad into an inflated UnifiedNativeAdView: registers its child views,
     * fills their text, then hands the ad to the view.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Each view must be registered before the getters below are read, or they return null and
        // the casts fail.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The icon is optional, so hide its view when the ad has none.
        if (nativeAd.getIcon() == null) {
            // GONE rather than INVISIBLE so the missing icon takes no space in the layout.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            // Set back to VISIBLE explicitly so the view shows even if the layout or an earlier ad
            // left it hidden.
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Requests one native ad using the ad unit id stored in the topics_page_native string
     * resource.
     */
    private void refreshAd() {
        AdLoader.Builder b = new AdLoader.Builder(this, getString(R.string.topics_page_native));

        b.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Looked up inside the callback, which runs on load, after onCreate has set the
                // content view.
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                // Inflated with a null parent because it is attached to the frame by hand below;
                // the annotation silences the lint warning for that.
                @SuppressLint("InflateParams") UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                // Clearing first means a later successful load replaces the earlier ad instead of
                // stacking beside it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });

        // On failure nothing is changed, so the placeholder keeps whatever the layout put in it.
        AdLoader adLoader = b.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Load failures are ignored.
            }
        }).build();

        // Sends a default request with no targeting; the success listener above is called at most
        // once per ad returned.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
