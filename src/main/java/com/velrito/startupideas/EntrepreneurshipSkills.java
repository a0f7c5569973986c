/*
 * Shows a searchable list of entrepreneurship topic titles and opens a reading page for whichever
 * title is tapped, with a native ad placed above or beside the list. On creation the activity sets
 * its layout, starts an asynchronous ad load, fills the title list and hands it to a
 * ListViewAdapter bound to the ListView. A tap looks up the tapped title and starts DetailActivity
 * with that title's page address, its list position and the title itself. The search box in the
 * options menu passes each query change to the adapter's filter, and a loaded ad is inflated,
 * filled in and swapped into a placeholder frame.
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

/**
 * The list data, the adapter and the ListView are shared fields because onCreate, the item-click
 * listener and the search listener all reach the same instances after creation.
 */
public class EntrepreneurshipSkills extends AppCompatActivity {
    private ListView listView;
    /**
     * Holds the topic titles in display order; it is null until setData runs, and the adapter is
     * given this same list.
     */
    private ArrayList <String>stringArrayList;
    /**
     * Kept as a field only so the click listener can store the most recent tapped title; it is
     * overwritten on every tap.
     */
    private String selected;
    /**
     * Built in onCreate and used later by the search listener, so onCreateOptionsMenu depends on
     * onCreate having already run.
     */
    private ListViewAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_concepts);
        // The ListView is looked up in the layout just set, so setContentView has to come first or
        // findViewById would return null.
        listView=(ListView)findViewById(R.id.list_item);
        // The ad request runs asynchronously; its callback later finds the placeholder frame in
        // this layout, so the content view must already be in place, which it is at this point.
        refreshAd();
        // setData must run before the adapter is built, because the adapter receives the list that
        // setData creates; in the reverse order it would be handed a null reference.
        setData();
        adapter = new ListViewAdapter(EntrepreneurshipSkills.this,R.layout.item_listview,
               stringArrayList);
        listView.setAdapter(adapter);
        // Each topic title opens its page in DetailActivity.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For a ListView with no header views, getItemAtPosition returns the adapter's
                // item at that position, so this is the title as currently shown, and the matching
                // below runs on that exact text.
                selected=listView.getItemAtPosition(position).toString();
                // Each branch compares the tapped title with one fixed string using case-sensitive
                // equals; the titles are all distinct, so at most one of these independent if
                // blocks starts an activity even though every comparison is evaluated. A title
                // with no matching branch makes the tap do nothing, so any title added in setData
                // needs its own branch here with the identical text.
                if (selected.equals("Entrepreneurship Skills - Overview")) {
                    // The extras carry the position as id, the page address as url and the title
                    // again as value. The page is chosen by the title, not by the position, so the
                    // right page opens even when the list shows only some of the titles; the id
                    // extra, by contrast, is the position in the list as displayed.
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/1.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                // Page numbers in the addresses follow the order of setData, so the second title
                // maps to page 2 and so on up to page 24 for the last title.
                if (selected.equals("What is Entrepreneurship?")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/2.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                if (selected.equals("Who is an Entrepreneur?")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/3.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                if (selected.equals("Who is an Intrepreneur?")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/4.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                if (selected.equals("Who is a Technopreneur?")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/5.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                if (selected.equals("Types of Entrepreneurs")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/6.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                if (selected.equals("Roles of an Entrepreneur")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/7.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                if (selected.equals("Added Roles of an Entrepreneur")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/8.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                if (selected.equals("Entrepreneurial Motivations")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/9.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                if (selected.equals("Non-motivational Factors that Influence Entrepreneurship")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/10.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                if (selected.equals("Need for Achievement")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/11.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                if (selected.equals("Risk-taking Propensity")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/12.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                if (selected.equals("Tolerance for Ambiguity")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/13.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                if (selected.equals("Goal-setting Strategies")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/14.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                if (selected.equals("Prioritizing Goals based on Re-Gating")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/15.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                if (selected.equals("SMART Goals")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/16.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                if (selected.equals("Creating a Productivity Journal")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/17.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                if (selected.equals("The Urgent Vs Important Matrix")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/18.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                if (selected.equals("The 80/20 Rule")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/19.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                if (selected.equals("How to be a True Entrepreneur")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/20.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                if (selected.equals("Effective Communication")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/21.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                if (selected.equals("Presentation Skills for Entrepreneurs")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/22.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                if (selected.equals("The 17 Skills Required to Succeed as an Entrepreneur")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/23.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
                // Last of the 24 branches; its text has to match the final entry added in setData
                // character for character.
                if (selected.equals("These 10 Peter Drucker Quotes May Change Your World")) {
                    startActivity(new Intent(EntrepreneurshipSkills.this, DetailActivity.class)
                            .putExtra("id",position)
                            .putExtra("url", "http://content.example/app/startup/entre_skills/24.htm")
                            .putExtra("value",adapter.getItem(position)));
                }
            }
        });


    }


    /**
     * Builds a new list each time it is called, so calling it again would leave the adapter
     * holding the previous list rather than this one.
     */
    private void setData() {
        stringArrayList=new ArrayList<String>();
        // The order of these additions is the order shown on screen and, by convention, the order
        // of the page numbers used in the click handler, so inserting a title in the middle means
        // renumbering neither but keeping the title strings in both places equal.
        stringArrayList.add ("Entrepreneurship Skills - Overview");
        stringArrayList.add("What is Entrepreneurship?");
        stringArrayList.add("Who is an Entrepreneur?");
        stringArrayList.add("Who is an Intrepreneur?");
        stringArrayList.add("Who is a Technopreneur?");
        stringArrayList.add("Types of Entrepreneurs");
        stringArrayList.add("Roles of an Entrepreneur");
        stringArrayList.add("Added Roles of an Entrepreneur");
        stringArrayList.add("Entrepreneurial Motivations");
        stringArrayList.add("Non-motivational Factors that Influence Entrepreneurship");
        stringArrayList.add("Need for Achievement");
        stringArrayList.add("Risk-taking Propensity");
        stringArrayList.add("Tolerance for Ambiguity");
        stringArrayList.add("Goal-setting Strategies");
        stringArrayList.add("Prioritizing Goals based on Re-Gating");
        stringArrayList.add("SMART Goals");
        stringArrayList.add("Creating a Productivity Journal");
        stringArrayList.add("The Urgent Vs Important Matrix");
        stringArrayList.add("The 80/20 Rule");
        stringArrayList.add("How to be a True Entrepreneur");
        stringArrayList.add("Effective Communication");
        stringArrayList.add("Presentation Skills for Entrepreneurs");
        stringArrayList.add("The 17 Skills Required to Succeed as an Entrepreneur");
        stringArrayList.add("These 10 Peter Drucker Quotes May Change Your World");


    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search item's action view is cast to the androidx SearchView, so the menu resource
        // must declare that class for this item or the cast throws ClassCastException.
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query, including one cleared with the close button, resets the adapter
                // with an empty filter string and also clears any text filter on the ListView
                // itself; any other text is passed unchanged to the adapter's filter.
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter("");
                    listView.clearTextFilter();
                } else {
                    adapter.filter(newText);
                }
                // Returning true marks the change as handled, so no default suggestion behavior
                // runs.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false on submit leaves the SearchView to its default handling, since
                // filtering already happened while typing.
                return false;
            }
        });
        // Returning true is what makes the inflated menu appear.
        return true;
    }
    /**
     * Registers the asset views inside the ad layout, fills them from the loaded ad and finally
     * binds the ad, so the casts below require the ad layout to hold a TextView headline and body,
     * a Button call to action and an ImageView icon under these IDs.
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

        // The icon is optional in a native ad; when it is absent the icon view is hidden with GONE
        // so it takes no space, otherwise its drawable is shown and the view is made visible
        // again.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // setNativeAd comes last so the SDK sees the asset views already registered above when it
        // attaches the ad to this view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Builds an ad loader for the ad unit ID held in a string resource, attaches the handler for a
     * loaded native ad and an error listener, and then issues one request.
     */
    private void refreshAd() {
        AdLoader.Builder b = new AdLoader.Builder(this, getString(R.string.topics_page_native));
        b.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            // OnUnifiedNativeAdLoadedListener implementation.
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // This callback runs after the load completes, so the placeholder frame is looked
                // up at that time from the activity's current layout.
                FrameLayout frameLayout = (FrameLayout)
                        findViewById(R.id.fl_adplaceholder);
                // Inflating with a null parent creates the ad view detached; it only joins the
                // screen when added to the frame below.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                // Clearing the frame first means a later load replaces the previous ad instead of
                // stacking a second one beside it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // The failure callback does nothing, so on an error the placeholder frame just keeps
        // whatever it already contained.
        AdLoader adLoader = b.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

        }).build();

        // A default request with no extra targeting is sent; the call returns at once and the
        // result arrives through the listeners above.
        adLoader.loadAd(new AdRequest.Builder().build());

    }
}
