/*
 * Shows a fixed list of thirteen social media marketing topic titles, lets the user narrow it from
 * a search box in the action bar, and opens DetailActivity with a page address for the tapped
 * topic. onCreate sets the layout, starts a native ad request, fills the title list with setData,
 * wraps it in a ListViewAdapter and attaches a click listener that maps the tapped title back to
 * its page by exact text match. Each change to the search text is passed to the adapter's filter.
 * When an ad arrives, refreshAd inflates an ad view, populateUnifiedNativeAdView fills it, and the
 * result replaces whatever the ad placeholder frame held.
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

public class SocialMediaMarketingActivity extends AppCompatActivity{
    private ListView listView;
    /**
     * Holds the title of the last tapped row; it is written and read only inside the click
     * listener.
     */
    private  String selected;
    /**
     * Created in onCreate and used later by the search listener, which relies on the menu being
     * built after onCreate has run.
     */
    private ListViewAdapter adapter;
    /**
     * Filled by setData; its order fixes both the row order and which page number each title
     * opens.
     */
    private ArrayList<String> stringArrayList;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_concepts);
        listView=(ListView)findViewById(R.id.list_item);
        // The ad loads asynchronously and its callback looks up the placeholder with findViewById,
        // so setContentView has to run first, as it does.
        refreshAd();

        // Must come before the adapter is built, or the adapter would receive a null list.
        setData();

        adapter=new ListViewAdapter(this,R.layout.item_listview,stringArrayList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // ListView Clicked item value
                selected = listView.getItemAtPosition(position).toString();

                // Each branch compares against the exact text added in setData, so renaming an
                // entry in only one place makes that tap do nothing. The titles are all different,
                // so at most one branch fires. Page numbers follow setData's order: the first
                // title opens page 1 and the thirteenth opens page 13.
                if (selected.equals("Social Media Marketing (SMM)")) {
                    // Every branch sends the same three extras, "id" (the row position), "url"
                    // (the topic page) and "value" (the adapter's item at that row); only the page
                    // number differs.
                    startActivity(new Intent(SocialMediaMarketingActivity.this, DetailActivity.class).putExtra("id", position).putExtra("url","http://content-host.example/app/startup/pro_assets/social_media_marketing/1.htm").putExtra("value", adapter.getItem(position)));
                }
                if (selected.equals("Social Media Marketing - Overview")) {
                    startActivity(new Intent(SocialMediaMarketingActivity.this, DetailActivity.class).putExtra("id", position).putExtra("url","http://content-host.example/app/startup/pro_assets/social_media_marketing/2.htm").putExtra("value", adapter.getItem(position)));
                }
                if (selected.equals("Social Media Marketing - Facebook")) {
                    startActivity(new Intent(SocialMediaMarketingActivity.this, DetailActivity.class).putExtra("id", position).putExtra("url","http://content-host.example/app/startup/pro_assets/social_media_marketing/3.htm").putExtra("value", adapter.getItem(position)));
                }
                if (selected.equals("Social Media Marketing - Twitter")) {
                    startActivity(new Intent(SocialMediaMarketingActivity.this, DetailActivity.class).putExtra("id", position).putExtra("url","http://content-host.example/app/startup/pro_assets/social_media_marketing/4.htm").putExtra("value", adapter.getItem(position)));
                }
                if (selected.equals("Social Media Marketing - Linkedin")) {
                    startActivity(new Intent(SocialMediaMarketingActivity.this, DetailActivity.class).putExtra("id", position).putExtra("url","http://content-host.example/app/startup/pro_assets/social_media_marketing/5.htm").putExtra("value", adapter.getItem(position)));
                }
                if (selected.equals("Social Media Marketing - Google+")) {
                    startActivity(new Intent(SocialMediaMarketingActivity.this, DetailActivity.class).putExtra("id", position).putExtra("url","http://content-host.example/app/startup/pro_assets/social_media_marketing/6.htm").putExtra("value", adapter.getItem(position)));
                }
                if (selected.equals("SMM - Pinterest Marketing")) {
                    startActivity(new Intent(SocialMediaMarketingActivity.this, DetailActivity.class).putExtra("id", position).putExtra("url","http://content-host.example/app/startup/pro_assets/social_media_marketing/7.htm").putExtra("value", adapter.getItem(position)));
                }
                if (selected.equals("Social Media Marketing - Video")) {
                    startActivity(new Intent(SocialMediaMarketingActivity.this, DetailActivity.class).putExtra("id", position).putExtra("url","http://content-host.example/app/startup/pro_assets/social_media_marketing/8.htm").putExtra("value", adapter.getItem(position)));
                }
                if (selected.equals("SMM - Social Bookmarking")) {
                    startActivity(new Intent(SocialMediaMarketingActivity.this, DetailActivity.class).putExtra("id", position).putExtra("url","http://content-host.example/app/startup/pro_assets/social_media_marketing/9.htm").putExtra("value", adapter.getItem(position)));
                }
                if (selected.equals("SMM - Image Optimization")) {
                    startActivity(new Intent(SocialMediaMarketingActivity.this, DetailActivity.class).putExtra("id", position).putExtra("url","http://content-host.example/app/startup/pro_assets/social_media_marketing/10.htm").putExtra("value", adapter.getItem(position)));
                }
                if (selected.equals("Social Media Marketing - Blog")) {
                    startActivity(new Intent(SocialMediaMarketingActivity.this, DetailActivity.class).putExtra("id", position).putExtra("url","http://content-host.example/app/startup/pro_assets/social_media_marketing/11.htm").putExtra("value", adapter.getItem(position)));
                }
                if (selected.equals("SMM - Social Media Analysis")) {
                    startActivity(new Intent(SocialMediaMarketingActivity.this, DetailActivity.class).putExtra("id", position).putExtra("url","http://content-host.example/app/startup/pro_assets/social_media_marketing/12.htm").putExtra("value", adapter.getItem(position)));
                }
                if (selected.equals("SMM - Monitoring Social Media Accounts")) {
                    startActivity(new Intent(SocialMediaMarketingActivity.this, DetailActivity.class).putExtra("id", position).putExtra("url","http://content-host.example/app/startup/pro_assets/social_media_marketing/13.htm").putExtra("value", adapter.getItem(position)));
                }
            }
        });

    }

        /**
         * Replaces the list with a new one on each call rather than appending, so calling it twice
         * does not duplicate titles.
         */
        private void setData() {
            stringArrayList = new ArrayList<>( );
            stringArrayList.add("Social Media Marketing (SMM)");
            stringArrayList.add("Social Media Marketing - Overview");
            stringArrayList.add("Social Media Marketing - Facebook");
            stringArrayList.add("Social Media Marketing - Twitter");
            stringArrayList.add("Social Media Marketing - Linkedin");
            stringArrayList.add("Social Media Marketing - Google+");
            stringArrayList.add("SMM - Pinterest Marketing");
            stringArrayList.add("Social Media Marketing - Video");
            stringArrayList.add("SMM - Social Bookmarking");
            stringArrayList.add("SMM - Image Optimization");
            stringArrayList.add("Social Media Marketing - Blog");
            stringArrayList.add("SMM - Social Media Analysis");
            stringArrayList.add("SMM - Monitoring Social Media Accounts");

        }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // Relies on R.menu.main holding an item with id action_search whose action view is a
        // SearchView; otherwise the cast or the method call fails.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // has already happened as each character was typed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // TextUtils.isEmpty is true for both null and "", so clearing the box passes "" to
                // the adapter and also drops any text filter set on the ListView itself.
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter("");
                    listView.clearTextFilter();
                } else {
                    adapter.filter(newText);

                }
                // Returning true marks the change as handled by this listener.
                return true;
            }
        });
        return true;
    }
    /**
     * Registers each asset view with the ad view before filling it; the casts require ad_unified
     * to declare ad_headline and ad_body as TextViews, ad_call_to_action as a Button and
     * ad_app_icon as an ImageView.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd,
                                             UnifiedNativeAdView adView) {

        // Set the ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The icon isn't guaranteed to be in every UnifiedNativeAd, so it's hidden when missing.
        if (nativeAd.getIcon() == null) {
            // Using GONE rather than INVISIBLE lets the layout close the gap left by the missing
            // icon.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            // The visibility is set back explicitly so an icon hidden for an earlier ad reappears
            // when this ad has one.
            adView.getIconView().setVisibility(View.VISIBLE);
        }



        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);


    }

    /**
     * Sends one native ad request each time it is called; onCreate calls it once, so a new ad is
     * requested whenever the activity is created.
     */
    private void refreshAd() {

        // The ad unit id is read from the topics_page_native string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.topics_page_native));

        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    // OnUnifiedNativeAdLoadedListener implementation.
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        FrameLayout frameLayout =

                                (FrameLayout) findViewById(R.id.fl_adplaceholder);
                        // Inflated with no parent; the placeholder frame supplies the layout
                        // parameters when addView attaches it.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unified, null);
                        populateUnifiedNativeAdView(unifiedNativeAd, adView);
                        // Clearing the frame first means only the most recently loaded ad is
                        // shown.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });

        // A failed load changes nothing, so the placeholder keeps whatever its layout or an
        // earlier ad put there.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Load failures are ignored.
            }
        }).build();

        // A default request with no targeting; the results arrive through the listeners registered
        // above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
