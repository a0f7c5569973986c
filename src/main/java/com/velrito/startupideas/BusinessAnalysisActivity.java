/*
 * Shows a searchable list of fifty business-analysis topic titles, opens a detail screen for the
 * tapped title, and fills a placeholder with a native ad. onCreate sets the layout, starts the ad
 * request, builds the titles with setData and hands them to ListViewAdapter. The click listener
 * matches the tapped row's text against each known title and starts DetailActivity with that
 * title's numbered page, the row position and the adapter item. The options-menu search box passes
 * every query change to the adapter's filter. refreshAd loads an ad asynchronously, and on success
 * populateUnifiedNativeAdView fills a freshly inflated ad view that replaces the placeholder's
 * contents.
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
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

/**
 * Activity whose state is the list view, the title list and the adapter over it. All three are set
 * once in onCreate and then read by the click and search listeners.
 */
public class BusinessAnalysisActivity extends AppCompatActivity {

    /**
     * Looked up in onCreate. The click listener reads the tapped title back through it, and the
     * search listener clears its text filter when the query is emptied.
     */
    private ListView listView;
    /**
     * Titles in display order, filled only by setData. It must exist before the adapter is
     * constructed, because it is passed to ListViewAdapter's constructor.
     */
    private ArrayList<String> stringArrayList;
    /**
     * Backs the list. Search queries go to its filter method, and its getItem supplies the value
     * extra sent to DetailActivity.
     */
    private ListViewAdapter adapter;
    /**
     * Title of the most recently tapped row. It is written and read within the same click
     * callback, so nothing depends on it between taps.
     */
    private String selected;

    /**
     * The order of steps matters: the content view must exist before any view lookup, and setData
     * must run before the adapter is built from its list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain both list_item and fl_adplaceholder, because the lookup below
        // and the ad callback in refreshAd search it for them.
        setContentView(R.layout.activity_general_concepts);
        // The cast expects list_item to be a ListView. The reference is kept in a field because
        // both listeners use it later.
        listView = (ListView) findViewById(R.id.list_item);
        // The ad load is asynchronous, so starting it first does not hold up building the list.
        // Its success callback can only run after setContentView above, which it needs in order to
        // find the placeholder.
        refreshAd();
        // Must come before the adapter construction; otherwise stringArrayList would still be null
        // when it is passed to ListViewAdapter.
        setData();

        adapter = new ListViewAdapter(this, R.layout.item_listview, stringArrayList);
        // Once the adapter is attached, the rows come from the adapter, so the search filter and
        // the click lookup both go through it.
        listView.setAdapter(adapter);
        // The page is chosen by comparing the tapped row's text with each known title, not by
        // position. That keeps the page tied to the title if filtering moves the title to another
        // row. The id extra still carries the raw row position.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView has no header views, so getItemAtPosition returns the adapter's
                // item for that row. toString turns that item into the title string that the
                // branches below compare.
                selected = listView.getItemAtPosition(position).toString();
                // The branches are independent ifs rather than else-ifs, but the fifty titles are
                // distinct, so at most one matches. A title with no branch makes the tap do
                // nothing. The page numbers follow each title's 1-based order in setData. For
                // example, tapping Post SDLC Process in the unfiltered list gives position 6 and
                // page 7.
                if (selected.equals("Business Analysis Overview")){
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    // id is the 0-based row position as tapped. It is one less than the page
                    // number for an unfiltered list, and it may differ further once the list is
                    // filtered.
                    intent.putExtra("id", position);
                    // Each branch differs only in this url extra, which names a numbered .htm
                    // page. This first title maps to page 1.
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/1.htm");
                    // value is the adapter's item at the tapped position, the same object whose
                    // text was matched above.
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Who is a Business Analyst?")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/2.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Why a Business Analyst?")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/3.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Role of an IT Business Analyst")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/4.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("How is it different from other Professions?")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/5.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Software Development Life Cycle")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/6.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Post SDLC Process")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/7.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Business Analysis - Roles")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/8.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Major Roles of a BA")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/9.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Key Responsibilities of a Business Analyst")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/10.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("What a BA is Expected to Deliver?")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/11.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Business Analysis - Tools and Techniques")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/12.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Functional and Non-Functional Requirements")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/13.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Business Analysis - JAD Session")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/14.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Use of a JAD Session")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/15.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Participants in a JAD Session")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/16.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Requirement Gathering Techniques")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/17.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Functional Requirements Document")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/18.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Functional Requirements Deliverables")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/19.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Software Requirements Specification")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/20.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Business Analysis - Use-Cases")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/21.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Guidance for Use-Case Template")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/22.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Use-Case Definition")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/23.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Use-Case Diagrams")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/24.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Drawing Use-Case Diagrams")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/25.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // The dash in this title is a box-drawing character, not a hyphen. equals compares
                // exactly, so this literal and the one in setData must use the same character, or
                // the tap opens nothing.
                if (selected.equals("Example ─ Withdrawal Use-Case")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/26.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Use-Case Template")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/27.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // The trailing period is part of the stored title and must match setData exactly.
                if (selected.equals("Business Analysis - Requirements Mgmt.")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/28.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Why Projects Fail")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/29.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Why Successful Teams do Requirements Management")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/30.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // The space after Buy- is part of the stored title. Changing the spelling in only
                // one of the two places would break the match.
                if (selected.equals("Collaboration and Buy- In from Stakeholders")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/31.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Planning Good Requirements")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/32.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Requirement Gathering and Analysis")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/33.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Eliciting Approach")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/34.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Different Types of Requirements")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/35.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Traceability and Change Management")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/36.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // This title has no punctuation separating its words, and it still maps to page 37
                // by its position in setData.
                if (selected.equals("Idea Requirements Design Test Business Objectives")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/37.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Business Analysis - Modelling")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/38.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Purpose of Business Modelling")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/39.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Performing GAP Analysis")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/40.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("To Assess Proposed System")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/41.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Guiding Principles for Business Modelling")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/42.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Example of BA role in Modelling ERP Systems")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/43.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Functional Business Analyst")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/44.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Other Major Activities")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/45.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Tool 1: Microsoft Visio")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/46.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Tool 2: Enterprise Architect")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/47.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Tool 3: Rational Requisite Pro")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/48.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // The 65 is part of the title text and has nothing to do with the page number.
                // This title is the 49th entry, so it maps to page 49.
                if (selected.equals("65 Business Analysis Techniques")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/49.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // The quotes and the apostrophe are typographic characters. The comparison is
                // exact, so this literal and the matching one in setData must stay identical
                // character for character.
                if (selected.equals("What To Do When a Developer Says “That’s Impossible”")) {
                    Intent intent = new Intent(BusinessAnalysisActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content-host.example/app/startup/pro_assets/business_analysis/50.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    // This last branch maps the 50th title to page 50. A title added to setData
                    // needs its own branch like this one, or tapping it does nothing.
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Creates a fresh ArrayList on every call. The adapter built in onCreate keeps whatever it
     * received at that time, so calling this again later would not change the displayed rows by
     * itself.
     */
    private void setData() {
        stringArrayList = new ArrayList<>();
        // The order here sets the initial row order and must agree with the page numbering in the
        // click handler. The first title is page 1, each following title is the next page, and the
        // last is page 50.
        stringArrayList.add("Business Analysis Overview");
        stringArrayList.add("Who is a Business Analyst?");
        stringArrayList.add("Why a Business Analyst?");
        stringArrayList.add("Role of an IT Business Analyst");
        stringArrayList.add("How is it different from other Professions?");
        stringArrayList.add("Software Development Life Cycle");
        stringArrayList.add("Post SDLC Process");
        stringArrayList.add("Business Analysis - Roles");
        stringArrayList.add("Major Roles of a BA");
        stringArrayList.add("Key Responsibilities of a Business Analyst");
        stringArrayList.add("What a BA is Expected to Deliver?");
        stringArrayList.add("Business Analysis - Tools and Techniques");
        stringArrayList.add("Functional and Non-Functional Requirements");
        stringArrayList.add("Business Analysis - JAD Session");
        stringArrayList.add("Use of a JAD Session");
        stringArrayList.add("Participants in a JAD Session");
        stringArrayList.add("Requirement Gathering Techniques");
        stringArrayList.add("Functional Requirements Document");
        stringArrayList.add("Functional Requirements Deliverables");
        stringArrayList.add("Software Requirements Specification");
        stringArrayList.add("Business Analysis - Use-Cases");
        stringArrayList.add("Guidance for Use-Case Template");
        stringArrayList.add("Use-Case Definition");
        stringArrayList.add("Use-Case Diagrams");
        stringArrayList.add("Drawing Use-Case Diagrams");
        // Uses the same box-drawing dash as the comparison in the click handler; a plain hyphen
        // here would leave this row unmatched.
        stringArrayList.add("Example ─ Withdrawal Use-Case");
        stringArrayList.add("Use-Case Template");
        stringArrayList.add("Business Analysis - Requirements Mgmt.");
        stringArrayList.add("Why Projects Fail");
        stringArrayList.add("Why Successful Teams do Requirements Management");
        // Keeps the space after Buy- so that it equals the literal compared in the click handler.
        stringArrayList.add("Collaboration and Buy- In from Stakeholders");
        stringArrayList.add("Planning Good Requirements");
        stringArrayList.add("Requirement Gathering and Analysis");
        stringArrayList.add("Eliciting Approach");
        stringArrayList.add("Different Types of Requirements");
        stringArrayList.add("Traceability and Change Management");
        stringArrayList.add("Idea Requirements Design Test Business Objectives");
        stringArrayList.add("Business Analysis - Modelling");
        stringArrayList.add("Purpose of Business Modelling");
        stringArrayList.add("Performing GAP Analysis");
        stringArrayList.add("To Assess Proposed System");
        stringArrayList.add("Guiding Principles for Business Modelling");
        stringArrayList.add("Example of BA role in Modelling ERP Systems");
        stringArrayList.add("Functional Business Analyst");
        stringArrayList.add("Other Major Activities");
        stringArrayList.add("Tool 1: Microsoft Visio");
        stringArrayList.add("Tool 2: Enterprise Architect");
        stringArrayList.add("Tool 3: Rational Requisite Pro");
        stringArrayList.add("65 Business Analysis Techniques");
        // The curly quotes and apostrophe must match the click handler's literal exactly, or this
        // last row opens nothing.
        stringArrayList.add("What To Do When a Developer Says “That’s Impossible”");


    }

    /**
     * Inflates the main menu and connects its search action to the adapter. Returning true lets
     * the menu be displayed. This runs after onCreate, so adapter and listView are already set
     * when the listener first fires.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // The action_search item must declare the androidx SearchView as its action view; any
        // other class there makes this cast fail.
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            // Runs on every edit of the query text, so the list narrows while the user types
            // rather than waiting for submit.
            @Override
            public boolean onQueryTextChange(String s) {
                // TextUtils.isEmpty is true for both null and an empty string. Clearing the box
                // therefore resets the adapter with an empty filter and also clears any text
                // filter held by the ListView itself.
                if (TextUtils.isEmpty(s)) {
                    adapter.filter("");
                    listView.clearTextFilter();
                } else {
                    // Non-empty queries go straight to the adapter. How rows are matched is
                    // decided inside ListViewAdapter.filter.
                    adapter.filter(s);
                }
                // Returning true marks the change as handled by this listener.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to SearchView's default handling. The list has
                // already been filtered while typing, so submit adds nothing here.
                return false;
            }
        });
        return true;
    }

    /**
     * Binds one loaded native ad into a freshly inflated ad view. It registers the headline, body,
     * call-to-action and icon children with the ad view, writes the ad's assets into them, and
     * then attaches the ad object.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd,
                                             UnifiedNativeAdView adView) {

        // Registration comes first so that the getters used next return these children. The casts
        // that follow assume ad_unified declares them as a TextView, a TextView, a Button and an
        // ImageView.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        // The icon view is registered even when the ad has no icon; in that case it is hidden
        // below rather than left unregistered.
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The icon asset may be absent, so it alone is checked. The headline, body and
        // call-to-action texts are set without such a check.
        NativeAd.Image icon = nativeAd.getIcon();

        // With no icon, GONE hides the view and removes it from the layout so it takes no space.
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    icon.getDrawable());
            // Set explicitly so the icon shows whatever visibility the inflated layout gave the
            // view.
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Attaching the ad comes last, after every asset view has been registered and filled, so
        // the ad view is complete when it takes the ad.
        adView.setNativeAd(nativeAd);
    }
    /**
     * Requests one native ad using the unit id stored in the topics_page_native string. It is
     * called once per onCreate, so each creation of the screen shows at most one ad.
     */
    private void refreshAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.topics_page_native));

        // Registers the success callback for unified native ads. The callback runs after the
        // request completes, not while this method runs.
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Show the ad.

                FrameLayout frameLayout =
                        (FrameLayout) findViewById(R.id.fl_adplaceholder);

                // Inflated with a null parent, so it is created detached and then added to the
                // placeholder below. The cast requires the root of ad_unified to be a
                // UnifiedNativeAdView.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                // This method sets the text, images and the native ad, etc into the ad
                // view.
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                // Removing the existing children first means the ad replaces whatever the
                // placeholder held, so the placeholder ends up holding only this ad view.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });

        // The failure callback is empty. On error nothing is shown, logged or retried, and the
        // placeholder keeps whatever the layout put in it.
        AdLoader adLoader =  builder.withAdListener(new AdListener(){

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

        }).build();

        // Starts the asynchronous load with a request built with no options set; the results
        // arrive through the callbacks registered above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
