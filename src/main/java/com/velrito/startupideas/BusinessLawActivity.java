/*
 * Shows a scrollable list of 64 business-law topic titles with a search box and a native ad, and
 * starts DetailActivity for the tapped topic. onCreate sets the layout, starts the ad request,
 * fills the title list, wraps it in a ListViewAdapter and installs a click listener. The listener
 * matches the tapped title against fixed strings and passes DetailActivity the row position, a
 * page address numbered 1 to 64 and the adapter's item. The search menu sends its text to the same
 * adapter's filter, so the list, the click handler and the search all share one adapter and one
 * title list. The ad path runs on its own: refreshAd builds a loader whose callback inflates an ad
 * view, fills it through populateUnifiedNativeAdView and swaps it into the placeholder frame.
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
 * The titles added in setData and the string literals compared in the click listener form one
 * table kept in two places. A title added to only one of them is either a row that does nothing
 * when tapped or a branch that can never match.
 */
public class BusinessLawActivity extends AppCompatActivity {

    /**
     * Bound in onCreate to the list in activity_general_concepts. The click listener reads the
     * tapped entry through it, and the search listener clears its text filter when the query is
     * emptied.
     */
    private ListView listView;
    /**
     * Holds the title of the most recent tap. Each click overwrites it, and it is read only inside
     * that same click, so no value carries from one tap to the next.
     */
    private String selected;
    /**
     * Built once by setData and handed to the adapter's constructor. It must be filled before the
     * adapter is made, because the adapter receives this list object.
     */
    private ArrayList<String> stringArrayList;
    /**
     * Shared by the list view, the click handler (for the "value" extra) and the search listener
     * (for filtering). It is assigned in onCreate, so both handlers depend on onCreate having
     * already run.
     */
    private ListViewAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, including the one the ad callback
        // makes later for the ad placeholder frame.
        setContentView(R.layout.activity_general_concepts);

        listView = findViewById(R.id.list_item);

        // The ad request starts before the list is built. Its result arrives later through the
        // loader callback, which touches only the placeholder frame, so it does not depend on the
        // list being ready.
        refreshAd();
        // setData must run before the adapter is constructed on the next line, because the adapter
        // takes stringArrayList; in the reverse order the adapter would receive null.
        setData();

        // item_listview is the layout for each row. The filter method the search box calls belongs
        // to ListViewAdapter.
        adapter = new ListViewAdapter(this, R.layout.item_listview, stringArrayList);

        // The adapter is attached before the click listener, so a row can only be tapped once
        // titles are showing.
        listView.setAdapter(adapter);

        // Each branch below compares the tapped title with one fixed string. On a match it starts
        // DetailActivity with three extras: "id" (the clicked position), "url" (a page whose
        // number is the title's place in setData plus one) and "value" (the adapter's item at that
        // position). The branches are separate ifs, not else-ifs, so every comparison runs on each
        // tap. Only one of them starts an activity because all 64 titles are distinct. A title
        // that matches no branch does nothing.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition asks the adapter for the item at the tapped row. The title
                // therefore comes from whatever the adapter returns for that row, not from the
                // order in setData, and toString turns that item into the text compared below.
                selected = listView.getItemAtPosition(position).toString();
                // First title, index 0 in setData, maps to page 1. Matching is by text, so this
                // pairing holds wherever the row appears in the list.
                if(selected.equals("Business Law Overview")){
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    // "id" is the row position at the moment of the tap, not the page number. When
                    // the adapter shows titles in setData order, it is one less than the page
                    // number: 0 here against page 1.
                    intent.putExtra("id", position);
                    // The page number in the address is written per title, not computed from the
                    // position, so a filtered or reordered list still opens the right page.
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/1.htm");
                    // "value" takes the adapter's item for the same row the title was read from,
                    // so the detail screen receives the tapped entry itself.
                    intent.putExtra("value", adapter.getItem(position));
                    // Inside the branch, startActivity fires once for each matching branch.
                    // Because the titles are distinct, one tap opens at most one screen.
                    startActivity(intent);
                }
                if(selected.equals("What is a Company?")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/2.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Meaning and Nature of Company")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/3.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Classification of Companies")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/4.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Principle of Separate Legal Existence")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/5.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Business Law - The Corporate Veil")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/6.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // equals compares whole strings and is case-sensitive, so this title does not
                // match "Duties of Directors" or "General Duties of a Director" even though the
                // words overlap.
                if(selected.equals("Duties of Separate Legal Existence")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/7.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Conversion from a Private Company to a Close Company")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/8.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Close Corporation")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/9.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // Worked example: "Partnership" is index 9 in setData. Tapping it on the full list
                // sends id 9 and page 10.
                if(selected.equals("Partnership")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/10.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Trusts")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/11.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("A Sole Proprietorship")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/12.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Liabilities & Rights of Promoters")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/13.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Formation of a Company")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/14.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Private Company and Public Company")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/15.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Memorandum of Association Concepts")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/16.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Meaning of Memorandum of Association")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/17.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Clauses of Memorandums")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/18.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Contents of the Memorandum of Association")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/19.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Business Law - Articles of Association")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/20.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Meaning of Association")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/21.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Definitions used in Articles")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/22.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // "Business Law - Shares" is index 22 in setData and opens page 23. The
                // section-style titles with the "Business Law - " prefix are ordinary rows matched
                // by text like the rest.
                if(selected.equals("Business Law - Shares")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/23.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Types of Preference Shares")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/24.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Equity Shares")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/25.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Transfer & Transmission of Shares")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/26.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Buy-back of Shares")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/27.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // Directors section: index 27 opens page 28, and the following eight branches run
                // on through page 36 in setData order.
                if(selected.equals("Business Law - Directors")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/28.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Powers of Directors")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/29.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // equals is exact, so this branch and "General Duties of a Director" on the next
                // branch never both match one tap.
                if(selected.equals("Duties of Directors")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/30.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("General Duties of a Director")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/31.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Liabilities of Directors")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/32.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Liabilities under the Companies Act")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/33.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Appointment of Directors")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/34.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Qualifications of Directors")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/35.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Removal of Directors")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/36.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // Winding-up section: index 36 opens page 37, followed by nine more branches
                // through page 46.
                if(selected.equals("Business Law - Winding Up of a Company")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/37.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Powers of a Liquidator")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/38.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Compulsory Winding Up")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/39.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Consequences of Winding Up")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/40.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Circumstances in which a Company May Be Wound Up")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/41.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Winding Up of the Company by Tribunal")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/42.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Procedure for Winding Up of a Company")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/43.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Voluntary Winding Up")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/44.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // This title uses a typographic apostrophe (’), and so does its entry in setData.
                // The comparison goes character by character, so a plain apostrophe in only one of
                // the two places would leave this row without a page.
                if(selected.equals("Members’ Voluntary Winding Up")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/45.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // Same typographic apostrophe rule as the branch above. This is index 45, page 46.
                if(selected.equals("Creditors’ Voluntary Winding Up")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/46.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // Meetings section: index 46 opens page 47, running through page 50 for "Meeting
                // of BoD".
                if(selected.equals("Business Law - Company Meetings")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/47.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Statutory Meeting")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/48.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Annual General Meeting")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/49.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Meeting of BoD")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/50.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                // Page 51, index 50, starts the run of individual acts that continues to the last
                // page, 64.
                if(selected.equals("Business Law - Various Laws and Acts")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/51.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Business Law - Law of Contract Act")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/52.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Essential Elements of a Valid Contract")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/53.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Contract of Indemnity and Guarantee")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/54.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Business Law - Law of Sale of Goods")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/55.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // "Important Sections" is matched only by this exact text. It maps to page 56
                // because it sits at index 55, directly under the sale-of-goods entry.
                if(selected.equals("Important Sections")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/56.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Business Law - Law of Arbitration")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/57.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Business Law - Law of Carriage of Goods")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/58.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Carriage of Goods by Land")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/59.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Carriage of Goods by Rail")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/60.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Business Law - Consumer Protection Act")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/61.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Business Law - Industrial Disputes Act")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/62.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if(selected.equals("Business Law - Factories Act")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/63.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // Last branch: index 63, page 64. A title appended to setData needs its own branch
                // here, and the index-plus-one pattern gives page 65 for it.
                if(selected.equals("What is a 501(c) organization?")) {
                    Intent intent = new Intent(BusinessLawActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/free_assets/business_law/64.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
            }
        });
    }
        /**
         * Creates a new list object on each call. Only the list present when onCreate builds the
         * adapter reaches the list view, because the adapter is handed that object once. Entry
         * order sets the display order and, through the index-plus-one pattern, lines up with the
         * page numbers in the click handler. Matching uses text only, so reordering entries
         * changes where a row appears but not which page it opens.
         */
        private void setData() {
        stringArrayList = new ArrayList<>();
        // Index 0; each following add appends at the next index, giving 64 entries, indices 0 to
        // 63.
        stringArrayList.add("Business Law Overview");
        stringArrayList.add("What is a Company?");
        stringArrayList.add("Meaning and Nature of Company");
        stringArrayList.add("Classification of Companies");
        stringArrayList.add("Principle of Separate Legal Existence");
        stringArrayList.add("Business Law - The Corporate Veil");
        stringArrayList.add("Duties of Separate Legal Existence");
        stringArrayList.add("Conversion from a Private Company to a Close Company");
        stringArrayList.add("Close Corporation");
        stringArrayList.add("Partnership");
        stringArrayList.add("Trusts");
        stringArrayList.add("A Sole Proprietorship");
        stringArrayList.add("Liabilities & Rights of Promoters");
        stringArrayList.add("Formation of a Company");
        stringArrayList.add("Private Company and Public Company");
        stringArrayList.add("Memorandum of Association Concepts");
        stringArrayList.add("Meaning of Memorandum of Association");
        stringArrayList.add("Clauses of Memorandums");
        stringArrayList.add("Contents of the Memorandum of Association");
        stringArrayList.add("Business Law - Articles of Association");
        stringArrayList.add("Meaning of Association");
        stringArrayList.add("Definitions used in Articles");
        // Index 22. The "Business Law - " prefixed entries act as section headings only by their
        // text; the list treats them like any other row.
        stringArrayList.add("Business Law - Shares");
        stringArrayList.add("Types of Preference Shares");
        stringArrayList.add("Equity Shares");
        stringArrayList.add("Transfer & Transmission of Shares");
        stringArrayList.add("Buy-back of Shares");
        stringArrayList.add("Business Law - Directors");
        stringArrayList.add("Powers of Directors");
        stringArrayList.add("Duties of Directors");
        stringArrayList.add("General Duties of a Director");
        stringArrayList.add("Liabilities of Directors");
        stringArrayList.add("Liabilities under the Companies Act");
        stringArrayList.add("Appointment of Directors");
        stringArrayList.add("Qualifications of Directors");
        stringArrayList.add("Removal of Directors");
        stringArrayList.add("Business Law - Winding Up of a Company");
        stringArrayList.add("Powers of a Liquidator");
        stringArrayList.add("Compulsory Winding Up");
        stringArrayList.add("Consequences of Winding Up");
        stringArrayList.add("Circumstances in which a Company May Be Wound Up");
        stringArrayList.add("Winding Up of the Company by Tribunal");
        stringArrayList.add("Procedure for Winding Up of a Company");
        stringArrayList.add("Voluntary Winding Up");
        // Contains the typographic apostrophe that the matching branch in the click listener
        // repeats exactly.
        stringArrayList.add("Members’ Voluntary Winding Up");
        stringArrayList.add("Creditors’ Voluntary Winding Up");
        stringArrayList.add("Business Law - Company Meetings");
        stringArrayList.add("Statutory Meeting");
        stringArrayList.add("Annual General Meeting");
        stringArrayList.add("Meeting of BoD");
        stringArrayList.add("Business Law - Various Laws and Acts");
        stringArrayList.add("Business Law - Law of Contract Act");
        stringArrayList.add("Essential Elements of a Valid Contract");
        stringArrayList.add("Contract of Indemnity and Guarantee");
        stringArrayList.add("Business Law - Law of Sale of Goods");
        stringArrayList.add("Important Sections");
        stringArrayList.add("Business Law - Law of Arbitration");
        stringArrayList.add("Business Law - Law of Carriage of Goods");
        stringArrayList.add("Carriage of Goods by Land");
        stringArrayList.add("Carriage of Goods by Rail");
        stringArrayList.add("Business Law - Consumer Protection Act");
        stringArrayList.add("Business Law - Industrial Disputes Act");
        stringArrayList.add("Business Law - Factories Act");
        // Index 63, the last of the 64 titles. Its branch sends page 64.
        stringArrayList.add("What is a 501(c) organization?");
    }
    /**
     * Inflates the main menu, connects the search action to the adapter's filter, and returns true
     * so the menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // The action_search item must carry an androidx SearchView as its action view. The cast on
        // the next line throws ClassCastException for any other view type, and a missing action
        // view leads to a NullPointerException when the listener is set.
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();

        // Filter the topic list as the search text changes
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // TextUtils.isEmpty is true for both null and "", so clearing the box resets the
                // adapter filter to "" and also drops any ListView text filter.
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter("");
                    listView.clearTextFilter();
                } else {
                    // Runs on every text change with the full current text. Typing "Sha" and then
                    // "Shar" calls filter twice, once with each whole string, not with just the
                    // added letter.
                    adapter.filter(newText);

                }
                // true tells SearchView that the listener has handled the text change.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // false lets SearchView run its default submit handling. Filtering has already
                // happened on each text change, so submitting adds nothing here.
                return false;
            }


        });
        // true makes the inflated menu visible.
        return true;
    }
     /**
      * Binds the loaded native ad's headline, body, call-to-action text and icon into the inflated
      * ad view, then attaches the ad to it. The asset views are registered with the ad view first,
      * so the ad view knows which child holds which asset. The casts assume ad_unified uses a
      * TextView for headline and body, a Button for the call to action, and an ImageView for the
      * icon; any other view type throws ClassCastException.
      */
     private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // An ad may come without an icon. GONE hides the icon view and removes its space, and the
        // else branch sets VISIBLE explicitly, so a view hidden for an earlier icon-less ad is
        // shown again.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // setNativeAd comes last, after every asset view has been registered and filled, so the ad
        // is tied to views that already hold its content.
        adView.setNativeAd(nativeAd);
    }
    /**
     * Requests one native ad for the unit id in R.string.topics_page_native and, when it arrives,
     * shows it in the fl_adplaceholder frame. Nothing is shown if loading fails.
     */
    private void refreshAd() {
        // The ad unit id comes from a string resource, so it can differ per build without changing
        // this code.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.topics_page_native));
        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    // OnUnifiedNativeAdLoadedListener implementation.
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The placeholder is looked up when the ad arrives rather than stored
                        // earlier. This works because setContentView has already run in onCreate.
                        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                        // Inflated with a null parent, so the view is not attached anywhere yet;
                        // it is added to the frame explicitly below.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unified, null);
                        // The ad view is filled before it is added to the frame, so it appears
                        // with its content already in place.
                        populateUnifiedNativeAdView(unifiedNativeAd, adView);
                        // Existing children are removed first, so a later load replaces the
                        // previous ad instead of stacking a second one in the frame.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }

                });

        // The AdListener overrides only onAdFailedToLoad, with an empty body, so a failed request
        // leaves the placeholder as it was and produces no message.
        AdLoader adLoader = builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }
                }).build();

        // A default AdRequest with no extra targeting. loadAd requests a single ad, which the
        // listener above receives.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    
}
