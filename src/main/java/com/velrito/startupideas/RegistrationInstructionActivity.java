/*
 * Shows a searchable list of startup and business-registration topics above a native ad, and opens
 * a detail screen for the topic that is tapped. onCreate sets the layout, starts the ad request,
 * builds the title list in setData and hands it to ListViewAdapter. The row click listener
 * compares the tapped row's title with fixed strings and starts DetailActivity with that row's
 * position, a page URL chosen for the title, and the adapter's item. The search field in the
 * options menu passes each query to the same adapter's filter. The ad loads on its own; when one
 * arrives, its views are filled and placed in a frame on the screen.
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
 * The list, the adapter and the titles are kept in fields because the click listener, the search
 * listener and the ad callback all run after onCreate returns and reach them through this activity
 * instance.
 */
public class RegistrationInstructionActivity extends AppCompatActivity {

    /**
     * Found once in onCreate; the click listener reads tapped rows through it and the search
     * listener clears its text filter.
     */
    private ListView listView;
    /**
     * Assigned in onCreate and used by both listeners. onQueryTextChange calls it without a null
     * check, so it must be set before the options menu is created.
     */
    private ListViewAdapter adapter;
    /**
     * Written and read only inside onItemClick. It holds the title of the row most recently
     * tapped.
     */
    private String selected;

    /**
     * Built by setData and given to the adapter. The click listener also calls indexOf on it to
     * tell apart the two rows that share a title.
     */
    private ArrayList<String> stringArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain a list_item list and a fl_adplaceholder frame, and it must be
        // set before either findViewById call.
        setContentView(R.layout.activity_general_concepts);
        listView = findViewById(R.id.list_item);
        // The ad request does not depend on the list, so starting it first only lets the load
        // overlap with list setup; its result arrives later through a callback.
        refreshAd();
        // setData must run before the adapter is built, or the adapter would be given a null list.
        setData();
        // Each row is drawn with item_listview, and the adapter is backed by stringArrayList,
        // which is the object its filter method works on.
        adapter = new ListViewAdapter(this,
                R.layout.item_listview, stringArrayList);
        listView.setAdapter(adapter);

        // A tap is resolved by the row's title text, not its index, because filtering shifts
        // positions. Each title below must equal a setData entry character for character,
        // including the curly apostrophes and the en dashes, or the tap opens nothing. The one
        // title listed twice opens the first page from its first row and the second from the
        // other; stringArrayList holds the rows as shown, since the adapter filters it in place.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition goes through the adapter, so position is the row's index in
                // the list as it is now shown. The item's toString text is then matched against
                // the titles below.
                selected = listView.getItemAtPosition(position).toString();

                // These checks are separate ifs, not else-if, so every one runs on each tap. Only
                // one title appears twice, and its two checks have opposite position conditions,
                // so at most one activity starts per tap. A title that matches no check opens
                // nothing.
                if(selected.equals("SMALL BUSINESS MANUFACTURING")){
                    // The "id" extra is the shown position, not a fixed topic number, and "value"
                    // is the same adapter item that was read through the list. Only "url"
                    // identifies the page to load.
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/1.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("UNIT SETUP FOR SMALL BUSINESS MANUFACTURING")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/2.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("3M’S RIGHT FOR SMALL BUSINESS MANUFACTURING IN INDIA")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/3.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("ENTREPRENEURS MEMORANDUM FOR SMALL BUSINESS MANUFACTURING")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/4.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("EXEMPTION FROM COMPULSORY LICENCE FOR SMALL BUSINESS MANUFACTURING")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/5.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("CLEARANCE FOR SMALL BUSINESS MANUFACTURING")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/6.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("QUALITY CERTIFICATIONS FOR SMALL BUSINESS MANUFACTURING")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/7.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("LOAN AGAINST PROPERTY | HOW TO APPLY | BASIC GUIDE")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/8.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("14 THINGS TO CONSIDER IN SELECTING FACTORY LOCATION")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/9.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("10 REASONS WHY STARTUP ENTREPRENEURS MUST HAVE A BUSINESS PLAN")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/10.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("TIPS TO ATTRACT ANGEL INVESTORS FOR STARTUPS – START UP GUIDE")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/11.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("TERM LOAN FOR SMALL BUSINESS OWNERS – BASIC GUIDE")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/12.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("UNSECURED BUSINESS LOAN | HOW TO APPLY | BASIC GUIDE")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/13.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("WORKING CAPITAL LOAN | HOW TO APPLY | BASIC GUIDE")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/14.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("SMALL BUSINESS REGISTRATION IN INDIA | BASIC GUIDE")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/15.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("UDYOG AADHAAR MSME | HOW TO GET ONLINE REGISTRATION")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/16.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("HOW TO GET SERVICE TAX REGISTRATION NUMBER IN INDIA")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/17.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("OBTAIN SHOPS & ESTABLISHMENTS ACT LICENSE")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/18.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("REGULATIONS UNDER SHOPS AND ESTABLISHMENTS ACT LICENSE")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/19.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("HOW TO APPLY FOR SHOPS AND ESTABLISHMENTS ACT LICENSE REGISTRATION")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/20.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("SHOPS AND ESTABLISHMENTS ACT LICENSE FEES STRUCTURE")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/21.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("OBTAIN VAT REGISTRATION")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/22.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("OBTAIN PROFESSIONAL TAX REGISTRATION")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/23.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("REGISTER WITH EMPLOYEE’S PROVIDENT FUND")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/24.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("REGISTER WITH EMPLOYEES’ STATE INSURANCE CORPORATION (ESIC )")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/25.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("OBTAIN IEC CODE")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/26.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("REGISTER WITH CUSTOM DUTY")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/27.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("NOC FROM POLLUTION CONTROL BOARD")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/28.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("FOOD BUSINESS OPERATOR LICENSE IN INDIA | ONLINE FSSAI REGISTRATION")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/29.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("OBTAIN INTELLECTUAL PROPERTY REGISTRATION")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/30.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("10 THINGS TO CONSIDER IN STARTING PRODUCT BASED BUSINESS")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/31.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("8 FORMS OF BUSINESS ORGANIZATION INDIA | HOW TO CHOOSE")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/32.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                // indexOf returns the first match, which is index 29 in setData. With no filter, a
                // tap on row 29 gives 29 == 29 and opens page 33. A tap on row 32 fails this test
                // and falls through to the check further down.
                if(selected.equals("ONE PERSON COMPANY IN INDIA | STEP BY STEP GUIDE")
                        && stringArrayList.indexOf(selected) == position){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/33.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("NBFC REGISTRATION IN INDIA | HOW TO GET NBFC LICENSE")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/34.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("10 CHARACTERISTICS OF SUCCESSFUL ENTREPRENEURS")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/35.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                // This is the opposite test for the same title. With no filter, row 32 gives
                // indexOf 29 != 32 and opens page 36, so each copy of the title opens its own
                // page.
                if(selected.equals("ONE PERSON COMPANY IN INDIA | STEP BY STEP GUIDE")
                        && stringArrayList.indexOf(selected) != position){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/v1/36.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                // This and the next two titles use page paths outside the numbered v1 series, so
                // the page chosen here cannot be worked out from a list position.
                if(selected.equals("HOW TO GET BIS CERTIFICATION IN INDIA | BASIC GUIDE")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/si1/1.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("HOW TO RAISE SMALL BUSINESS CAPITAL FROM INVESTORS")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/si1/2.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
                if(selected.equals("GST REGISTRATION PROCESS IN INDIA")){
                    startActivity(new Intent(RegistrationInstructionActivity.this,
                            DetailActivity.class)
                            .putExtra("id", position)
                            .putExtra("url", "http://content-host.example/app/startup/gst.htm")
                            .putExtra("value", adapter.getItem(position)));
                }
            }
        });


    }
    /**
     * Builds a new list on each call, in the display order. That order sets each row's unfiltered
     * position, and the duplicate-title checks depend on those positions.
     */
    private void setData(){

        // A new list replaces any earlier one. An adapter that already holds the old list will not
        // see this one.
        stringArrayList = new ArrayList<>();

        // There are 36 entries. Any title added here opens a page only if a matching check is
        // added to the click listener, with identical characters, including the curly apostrophes
        // and en dashes.
        stringArrayList.add("SMALL BUSINESS MANUFACTURING");
        stringArrayList.add("UNIT SETUP FOR SMALL BUSINESS MANUFACTURING");
        stringArrayList.add("3M’S RIGHT FOR SMALL BUSINESS MANUFACTURING IN INDIA");
        stringArrayList.add("ENTREPRENEURS MEMORANDUM FOR SMALL BUSINESS MANUFACTURING");
        stringArrayList.add("EXEMPTION FROM COMPULSORY LICENCE FOR SMALL BUSINESS MANUFACTURING");
        stringArrayList.add("CLEARANCE FOR SMALL BUSINESS MANUFACTURING");
        stringArrayList.add("QUALITY CERTIFICATIONS FOR SMALL BUSINESS MANUFACTURING");
        stringArrayList.add("LOAN AGAINST PROPERTY | HOW TO APPLY | BASIC GUIDE");
        stringArrayList.add("14 THINGS TO CONSIDER IN SELECTING FACTORY LOCATION");
        stringArrayList.add("10 REASONS WHY STARTUP ENTREPRENEURS MUST HAVE A BUSINESS PLAN");
        stringArrayList.add("TIPS TO ATTRACT ANGEL INVESTORS FOR STARTUPS – START UP GUIDE");
        stringArrayList.add("TERM LOAN FOR SMALL BUSINESS OWNERS – BASIC GUIDE");
        stringArrayList.add("UNSECURED BUSINESS LOAN | HOW TO APPLY | BASIC GUIDE");
        stringArrayList.add("WORKING CAPITAL LOAN | HOW TO APPLY | BASIC GUIDE");
        stringArrayList.add("SMALL BUSINESS REGISTRATION IN INDIA | BASIC GUIDE");
        stringArrayList.add("UDYOG AADHAAR MSME | HOW TO GET ONLINE REGISTRATION");
        stringArrayList.add("OBTAIN SHOPS & ESTABLISHMENTS ACT LICENSE");
        stringArrayList.add("REGULATIONS UNDER SHOPS AND ESTABLISHMENTS ACT LICENSE");
        stringArrayList.add("HOW TO APPLY FOR SHOPS AND ESTABLISHMENTS ACT LICENSE REGISTRATION");
        stringArrayList.add("SHOPS AND ESTABLISHMENTS ACT LICENSE FEES STRUCTURE");
        stringArrayList.add("OBTAIN PROFESSIONAL TAX REGISTRATION");
        stringArrayList.add("REGISTER WITH EMPLOYEE’S PROVIDENT FUND");
        stringArrayList.add("REGISTER WITH EMPLOYEES’ STATE INSURANCE CORPORATION (ESIC )");
        stringArrayList.add("OBTAIN IEC CODE");
        stringArrayList.add("NOC FROM POLLUTION CONTROL BOARD");
        stringArrayList.add("FOOD BUSINESS OPERATOR LICENSE IN INDIA | ONLINE FSSAI REGISTRATION");
        stringArrayList.add("OBTAIN INTELLECTUAL PROPERTY REGISTRATION");
        stringArrayList.add("10 THINGS TO CONSIDER IN STARTING PRODUCT BASED BUSINESS");
        stringArrayList.add("8 FORMS OF BUSINESS ORGANIZATION INDIA | HOW TO CHOOSE");
        // The first copy of this title, at index 29. It is the one indexOf finds, so a tap on it
        // opens page 33.
        stringArrayList.add("ONE PERSON COMPANY IN INDIA | STEP BY STEP GUIDE");
        stringArrayList.add("NBFC REGISTRATION IN INDIA | HOW TO GET NBFC LICENSE");
        stringArrayList.add("10 CHARACTERISTICS OF SUCCESSFUL ENTREPRENEURS");
        // The second copy, at index 32. indexOf never returns this index, so a tap on it opens
        // page 36.
        stringArrayList.add("ONE PERSON COMPANY IN INDIA | STEP BY STEP GUIDE");
        stringArrayList.add("HOW TO GET BIS CERTIFICATION IN INDIA | BASIC GUIDE");
        stringArrayList.add("HOW TO RAISE SMALL BUSINESS CAPITAL FROM INVESTORS");
        stringArrayList.add("GST REGISTRATION PROCESS IN INDIA");

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // The main menu must define an action_search item. If it does not, findItem returns null
        // and the next line throws.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The cast requires the item's action view to be the androidx SearchView. A plain
        // framework SearchView here would throw ClassCastException.
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling. Filtering
                // has already happened on each keystroke, so submitting adds nothing here.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // TextUtils.isEmpty is true for both null and "", so clearing the box resets the
                // adapter's filter to the empty query. It also clears any filter text held by the
                // ListView itself.
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter("");
                    listView.clearTextFilter();
                } else {
                    // Every keystroke refilters with the full current text, not just the character
                    // that changed.
                    adapter.filter(newText);
                }

                // Returning true marks the change as handled, so the SearchView takes no further
                // action on it.
                return true;
            }
        });

        // Returning true makes the inflated menu, with its search field, show.
        return true;
    }

    /**
     * adView must come from ad_unified. The casts below need ad_headline and ad_body to be
     * TextViews, ad_call_to_action a Button and ad_app_icon an ImageView, or they throw
     * ClassCastException.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Registering each asset view tells the ads library which child shows which part of the
        // ad. The getters used below return these same views, so registration must come first.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The icon is optional; hide its view when the ad has none.
        if (nativeAd.getIcon() == null) {
            // GONE, unlike INVISIBLE, also frees the icon's space, so the text can take up the
            // room an absent icon would have used.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            // Visibility is set in both branches, so the view's final state follows the current ad
            // alone.
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Builds a loader for one native ad, using the ad unit id in the topics_page_native string
     * resource. It is called once from onCreate, and its results come back through the listeners
     * attached here.
     */
    private void refreshAd() {

        AdLoader.Builder builder = new AdLoader.Builder(this,
                getString(R.string.topics_page_native));

        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The frame is looked up at load time, in the content view set in
                        // onCreate, so that layout must provide fl_adplaceholder.
                        FrameLayout adPlaceholder = findViewById(R.id.fl_adplaceholder);

                        // With a null parent, the layout_ attributes on ad_unified's root are not
                        // applied. addView below gives the view the frame's default layout params.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unified, null);
                        // This method sets the text, images and the native ad, etc into the ad
                        // view.
                        populateUnifiedNativeAdView(unifiedNativeAd, adView);
                        // Clearing the frame first means it holds only the newest ad view, not a
                        // stack of them, if another ad arrives.
                        adPlaceholder.removeAllViews();
                        adPlaceholder.addView(adView);
                    }
                });

        // The failure callback is empty, so a failed load leaves the frame as the layout defines
        // it, and no retry is made.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        // A default request with no extra targeting. The load starts here and finishes later
        // through the listeners above.
        adLoader.loadAd(new AdRequest.Builder().build());

    }
}
