/*
 * Shows a searchable list of sixty entrepreneurship topic titles, places a native ad in a frame of
 * the same screen, and opens a detail screen for the tapped topic. onCreate builds the title list
 * with setData and hands it to a ListViewAdapter. It then attaches a click handler that compares
 * the tapped title with a fixed set of strings to choose the page address sent to DetailActivity.
 * The options menu adds a search box whose text goes to the adapter's filter, so taps can arrive
 * with positions counted within a filtered list. refreshAd starts an asynchronous native ad
 * request whose callback fills the placeholder frame through populateUnifiedNativeAdView.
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
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

/**
 * Keeps its state in four fields that onCreate assigns. The framework calls onCreateOptionsMenu
 * after onCreate, so the search listener always finds adapter and listView already set.
 */
public class EntrepreneurshipDevelopment extends AppCompatActivity {

    /**
     * The view that raises the row clicks handled below. The search listener also calls
     * clearTextFilter on it when the query is emptied.
     */
    private ListView listView;
    /**
     * Holds the title of the most recently tapped row. It is written and read within the same
     * click, so it carries no meaning from one tap to the next.
     */
    private String selected;
    /**
     * Built once in onCreate over stringArrayList. The click handler reads titles back from it by
     * position, and the search listener passes query text to its filter method.
     */
    private ListViewAdapter adapter;
    /**
     * Titles in display order. Each click branch writes out its own page number, which is the
     * title's index here plus one: index 0 gets page 1 and index 59 gets page 60. Reordering this
     * list does not renumber the branches.
     */
    private ArrayList<String> stringArrayList;

    /**
     * The steps run in a fixed order. The content view comes first so the list and the ad frame
     * exist. The data must exist before the adapter, and the adapter must exist before the click
     * listener can read from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain the list_item list and the fl_adplaceholder frame. Both are
        // looked up by id, here and in the ad callback.
        setContentView(R.layout.activity_general_concepts);

        // Looked up right after setContentView. Before that call findViewById would return null.
        listView = findViewById(R.id.list_item);

        // loadAd runs asynchronously, so requesting the ad before the list is built does not hold
        // up the list. The callback only needs the content view set above.
        refreshAd();

        // setData is what assigns stringArrayList. Swapping this line with the adapter
        // construction would pass null to the adapter.
        setData();

        // The adapter is given the item_listview row layout and the sixty titles.
        adapter = new ListViewAdapter(EntrepreneurshipDevelopment.this, R.layout.item_listview, stringArrayList);
        // The rows appear once the adapter is set. Clicks and filtering both work through this
        // same adapter instance.
        listView.setAdapter(adapter);

        // The page is chosen by comparing the tapped title with each known title, not by the
        // position. After the search filter changes which rows are shown, the position no longer
        // equals the title's index in stringArrayList, but the title still picks the right page.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // getItemAtPosition returns the list adapter's item for that row, and toString
                // turns it into the title. The position counts from the first row shown, so after
                // filtering it can be smaller than the title's index in setData.
                selected = listView.getItemAtPosition(position).toString();

                // The branches are separate if statements, not else-if, so every comparison runs
                // on each tap. The sixty titles are all distinct, so at most one branch starts an
                // activity. A title that matches no branch opens nothing. equals compares every
                // character and is case sensitive, so each branch string must stay identical to
                // its setData entry.
                if (selected.equals("Entrepreneurship - Introduction")) {

                    // Each branch builds a new explicit Intent for DetailActivity with three
                    // extras: id, url and value.
                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    // id carries the tapped position, not the title's fixed index. Tapping "Skills
                    // of an Entrepreneur" in the full list sends 11. If the search leaves that row
                    // first, it sends 0, while its url still names page 12.
                    intent.putExtra("id", position);
                    // The address ends in a page number equal to the title's index in setData plus
                    // one. Here the first title, index 0, gets page 1.
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/1.htm");
                    // value is adapter.getItem for the same position, the row getItemAtPosition
                    // read above. DetailActivity therefore receives the tapped title as shown in
                    // the list.
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // "Entrepreneurship" is compared as a whole string. The longer title
                // "Entrepreneurship - Introduction" does not enter this branch, and this title
                // does not enter that one.
                if (selected.equals("Entrepreneurship")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/2.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // This title contains an en dash, not a hyphen. The match works only because
                // setData adds the same character, so typing a hyphen in either place would stop
                // this row from opening.
                if (selected.equals("Motivation – An Important Factor")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/3.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Why is Motivation Required?")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/4.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("What Motivates an Entrepreneur?")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/5.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Results of Motivation")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/6.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Enterprise & Society")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/7.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Entrepreneurial Achievement")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/8.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // "Why Start a Business?" and "How to Start a Business?" differ only at the start,
                // and equals tells them apart. They send pages 9 and 10, one more than their
                // indexes 8 and 9.
                if (selected.equals("Why Start a Business?")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/9.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("How to Start a Business?")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/10.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // This title sits at index 10 in setData, so its branch sends page 11. The hyphen
                // here is a plain one, unlike the dash in the motivation title.
                if (selected.equals("Entrepreneurship Development - Qualities")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/11.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Skills of an Entrepreneur")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/12.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Mind vs. Money")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/13.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Determinants of Entrepreneurial Success or Failure")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/14.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Environmental Dynamics & Change")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/15.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // "Entrepreneurial Process" is index 15, so page 16. The four step titles that
                // follow in setData take the next four pages, 17 to 20, in the same order.
                if (selected.equals("Entrepreneurial Process")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/16.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Preliminary Steps")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/17.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Decision-making Steps")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/18.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Planning Steps")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/19.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Implementation Steps")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/20.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Managerial Steps")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/21.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // "Starting a Business" is index 21 and opens page 22. It is a separate title from
                // the two Start a Business questions above.
                if (selected.equals("Starting a Business")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/22.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Go beyond the Business Plan")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/23.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Test your Idea")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/24.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Know the Market")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/25.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Understand your Future Customer")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/26.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Establish Cash Resources")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/27.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Choose the right Business Structure")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/28.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Entrepreneurial Environment")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/29.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Role of Family")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/30.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Role of Society")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/31.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // The industrial policy titles take indexes 31 to 34, so their branches send pages
                // 32 to 35 in the order setData adds them.
                if (selected.equals("Industrial Policies & Regulations")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/32.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Objectives of industrial policy")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/33.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Industrial Policy Resolution 1956")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/34.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Policy Measures")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/35.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("International Business")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/36.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Importance of International Business")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/37.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Factors in Business")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/38.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Basic Modes of Entry")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/39.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Risk of Business")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/40.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Importance of Culture")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/41.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // "Business Plan" matches only that exact title. Tapping "Go beyond the Business
                // Plan" enters the branch for page 23, never this one for page 42.
                if (selected.equals("Business Plan")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/42.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Sources of Product")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/43.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Pre-Feasibility Study")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/44.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Criteria for Selection of Product")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/45.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // "Ownership" sits at index 45 in setData, giving page 46. "Capital" follows at
                // index 46 with page 47.
                if (selected.equals("Ownership")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/46.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Capital")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/47.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Growth Strategies in Business")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/48.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Market Penetration")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/49.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Market Expansion")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/50.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Product Expansion")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/51.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // The growth strategy titles from "Growth Strategies in Business" to "Acquisition"
                // hold indexes 47 to 52. Their branches send pages 48 to 53.
                if (selected.equals("Diversification")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/52.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Acquisition")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/53.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Product Launch")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/54.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Entrepreneurship Development - Case Study")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/55.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Achieving Sustainable Entrepreneurship Development")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/56.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Economic Role of the Entrepreneur")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/57.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // "Traits of an Entrepreneur" is index 57 and opens page 58. The two remaining
                // titles about the entrepreneur's characteristics and skills follow with pages 59
                // and 60.
                if (selected.equals("Traits of an Entrepreneur")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/58.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                if (selected.equals("Personal Characteristics of an Entrepreneur")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/59.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
                // The last title, index 59, sends page 60. That is the highest page any branch
                // sends, one for each of the sixty titles.
                if (selected.equals("Interpersonal Skills of an Entrepreneur")) {

                    Intent intent = new Intent(EntrepreneurshipDevelopment.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://content.example/app/startup/entre_development/60.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Assigns a new list on each call, so it replaces rather than appends. onCreate calls it once,
     * before the adapter is built. Every entry must equal its click branch string character for
     * character, or that row opens nothing.
     */
    private void setData() {

        stringArrayList = new ArrayList<>();

        // Index 0, shown first and mapped to page 1 in the click handler.
        stringArrayList.add("Entrepreneurship - Introduction");
        stringArrayList.add("Entrepreneurship");
        // Uses the same en dash as the matching click branch. Both must change together.
        stringArrayList.add("Motivation – An Important Factor");
        stringArrayList.add("Why is Motivation Required?");
        stringArrayList.add("What Motivates an Entrepreneur?");
        stringArrayList.add("Results of Motivation");
        stringArrayList.add("Enterprise & Society");
        stringArrayList.add("Entrepreneurial Achievement");
        stringArrayList.add("Why Start a Business?");
        stringArrayList.add("How to Start a Business?");
        stringArrayList.add("Entrepreneurship Development - Qualities");
        stringArrayList.add("Skills of an Entrepreneur");
        stringArrayList.add("Mind vs. Money");
        stringArrayList.add("Determinants of Entrepreneurial Success or Failure");
        stringArrayList.add("Environmental Dynamics & Change");
        stringArrayList.add("Entrepreneurial Process");
        stringArrayList.add("Preliminary Steps");
        stringArrayList.add("Decision-making Steps");
        stringArrayList.add("Planning Steps");
        stringArrayList.add("Implementation Steps");
        stringArrayList.add("Managerial Steps");
        // Index 21, page 22. It is distinct from "How to Start a Business?" at index 9.
        stringArrayList.add("Starting a Business");
        stringArrayList.add("Go beyond the Business Plan");
        stringArrayList.add("Test your Idea");
        stringArrayList.add("Know the Market");
        stringArrayList.add("Understand your Future Customer");
        stringArrayList.add("Establish Cash Resources");
        stringArrayList.add("Choose the right Business Structure");
        stringArrayList.add("Entrepreneurial Environment");
        stringArrayList.add("Role of Family");
        stringArrayList.add("Role of Society");
        stringArrayList.add("Industrial Policies & Regulations");
        stringArrayList.add("Objectives of industrial policy");
        stringArrayList.add("Industrial Policy Resolution 1956");
        stringArrayList.add("Policy Measures");
        stringArrayList.add("International Business");
        stringArrayList.add("Importance of International Business");
        stringArrayList.add("Factors in Business");
        stringArrayList.add("Basic Modes of Entry");
        stringArrayList.add("Risk of Business");
        stringArrayList.add("Importance of Culture");
        // Index 41, so its branch sends page 42.
        stringArrayList.add("Business Plan");
        stringArrayList.add("Sources of Product");
        stringArrayList.add("Pre-Feasibility Study");
        stringArrayList.add("Criteria for Selection of Product");
        stringArrayList.add("Ownership");
        stringArrayList.add("Capital");
        stringArrayList.add("Growth Strategies in Business");
        stringArrayList.add("Market Penetration");
        stringArrayList.add("Market Expansion");
        stringArrayList.add("Product Expansion");
        stringArrayList.add("Diversification");
        stringArrayList.add("Acquisition");
        stringArrayList.add("Product Launch");
        stringArrayList.add("Entrepreneurship Development - Case Study");
        stringArrayList.add("Achieving Sustainable Entrepreneurship Development");
        stringArrayList.add("Economic Role of the Entrepreneur");
        stringArrayList.add("Traits of an Entrepreneur");
        stringArrayList.add("Personal Characteristics of an Entrepreneur");
        // Index 59, the sixtieth and last title, mapped to page 60.
        stringArrayList.add("Interpersonal Skills of an Entrepreneur");
    }

    /**
     * Inflates the main menu and connects its search item to the adapter. Returning true lets the
     * menu be shown. The cast assumes that action_search in this menu uses the androidx SearchView
     * imported here; another action view class would throw a ClassCastException.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the options menu from XML
        MenuInflater inflater = getMenuInflater();
        // Inflation must come before findItem, since the search item only exists in the menu after
        // this call.
        inflater.inflate(R.menu.main, menu);

        // Filter the list as the search text changes
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The SearchView is the item's action view and exists only after the menu has been
        // inflated.
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Filtering happens on each text change in onQueryTextChange, not on submit. A tap can
        // therefore follow any partial query, with positions counted in the filtered rows.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {

                // TextUtils.isEmpty is true for both null and the empty string. Either case passes
                // an empty string to the adapter's filter and also clears the ListView's own text
                // filter.
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter("");
                    // clearTextFilter removes any filter text held by the ListView itself. It runs
                    // only when the query is empty, so non-empty queries rely only on the
                    // adapter's filter.
                    listView.clearTextFilter();
                } else {
                    adapter.filter(newText);
                }
                // Returning true tells the SearchView that this listener handled the change.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false on submit leaves the SearchView's default submit handling in
                // place. The list has already been filtered by the change callback, so nothing
                // more is done here.
                return false;
            }
        });
        return true;
    }

    /**
     * Fills a native ad layout with the loaded ad's headline, body, button text and optional icon,
     * then binds the ad to the view. The view must come from ad_unified, since the ids and the
     * TextView, Button and ImageView casts below depend on that layout.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {

        // These four calls register which child view shows each ad asset. They must run before the
        // getters below, which return the views set here.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

        // The icon is optional in a native ad, so getIcon may return null.
        NativeAd.Image icon = unifiedNativeAd.getIcon();

        // With no icon the view is set to GONE so it takes no space. The other branch sets VISIBLE
        // explicitly, so a view hidden earlier shows again.
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            // Set only after the drawable is in place, so the icon never appears empty.
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Comes last, after every asset view is registered and filled, so the ad is bound to a
        // complete view.
        adView.setNativeAd(unifiedNativeAd);
    }

    /**
     * Builds an AdLoader for the ad unit named by the topics_page_native string resource and
     * requests one native ad. Loading is asynchronous: the listener below runs later, if an ad
     * arrives, and puts it in the fl_adplaceholder frame. Called once from onCreate.
     */
    private void refreshAd() {

        // The ad unit id is read from resources, and the activity is passed as the context the
        // loader needs.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.topics_page_native));

        // forUnifiedNativeAd registers the success callback, and it is the only ad format this
        // loader requests.
        builder.forUnifiedNativeAd(

                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                        // The frame is looked up inside the callback rather than stored. This
                        // works because onCreate set the content view before it started the
                        // request.
                        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                        // Inflating with a null parent returns the unattached root view. Its XML
                        // layout parameters are ignored, so addView gives it the frame's default
                        // parameters.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unified, null);
                        // The ad view is filled before it is added, so it never appears without
                        // content.
                        populateUnifiedNativeAdView(unifiedNativeAd, adView);
                        // Clearing the frame first means a later ad replaces an earlier one
                        // instead of stacking. It also drops any content the layout put in the
                        // frame.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });
        // The only listener override is onAdFailedToLoad, and its body is empty. A failed request
        // leaves the frame as it was and shows nothing.
        AdLoader adLoader = builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }
                }).build();

        // A default AdRequest with no extra options. loadAd returns at once, and the result
        // arrives through the listeners above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
