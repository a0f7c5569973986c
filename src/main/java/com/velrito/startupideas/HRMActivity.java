/*
 * Shows a searchable list of 54 human-resource topic titles and opens a detail screen for the
 * tapped title, with a native ad placed in a frame on the same screen. onCreate starts an
 * asynchronous ad request, builds the title list, wraps it in the list adapter and attaches a
 * click handler that maps each title to a numbered page address and launches DetailActivity with
 * it. The options menu adds a search field whose text changes go to the same adapter, so the list,
 * the click handler and the search all work on the adapter's current items. The ad arrives later
 * through a callback that inflates an ad view, fills it and swaps it into a placeholder frame.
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
 * Screen for the topic list: every tap becomes an Intent for DetailActivity carrying the row
 * position, a page address and the row's item, and every search keystroke is passed to the
 * adapter.
 */
public class HRMActivity extends AppCompatActivity {
    /**
     * The list widget found in onCreate; both the click handler and the search listener read it
     * later, so it must be set before either can fire.
     */
    private ListView listView;
    /**
     * Topic titles in display order, filled by setData and handed to the adapter; the order
     * matters because the click handler numbers the pages to follow it.
     */
    private ArrayList<String> stringArrayList;
    /**
     * Text of the most recently tapped row; it is overwritten on every tap and read only inside
     * the click handler.
     */
    private String selected;
    /**
     * Adapter shared by the list, the click handler (for the "value" extra) and the search
     * listener (for filtering), so all three see the same current items.
     */
    private ListViewAdapter adapter;


    /**
     * Sets up the screen in a fixed order: layout, list view, ad request, data, adapter, click
     * handler. The ad request returns at once and its result is delivered later through a
     * callback, so it does not hold up the list.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated layout must contain the ids list_item and fl_adplaceholder, since this
        // activity and the ad callback look both of them up.
        setContentView(R.layout.activity_general_concepts);
        // Looked up before anything else uses it, because the adapter, the click listener and the
        // search listener all go through this field.
        listView = (ListView)findViewById(R.id.list_item);
        // Started before the list is built; the AdLoader calls back only after a network response,
        // by which time the placeholder frame from setContentView already exists.
        refreshAd();
        // Must run before the adapter is created, otherwise stringArrayList is still null when it
        // is passed to the ListViewAdapter constructor below.
        setData();
        // Each row is drawn with the item_listview layout; the adapter receives the same list
        // object that setData just filled.
        adapter = new ListViewAdapter(this, R.layout.item_listview, stringArrayList);
        // From here on the list shows whatever the adapter reports, which the search listener can
        // narrow by filtering.
        listView.setAdapter(adapter);

        // Turns a tap into a detail screen. The match is made on the row's text, not its index, so
        // the right page opens even when a search filter has moved the rows to other positions.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition asks the adapter for the item at this position, so after a
                // search this is the title shown in that filtered row. toString assumes the
                // adapter returns a non-null item there.
                selected = listView.getItemAtPosition(position).toString();

                // The checks are separate ifs, not else-ifs, so every one is evaluated on each
                // tap. Because the titles in setData are all distinct, at most one of them matches
                // and at most one screen is started. A title that matches none of them does
                // nothing. The comparison is exact and case-sensitive, so a title here must stay
                // character for character identical to its entry in setData.
                if (selected.equals("HRM - Overview")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    // "id" is the position in the list as currently shown, so after filtering it
                    // can differ from the title's index in setData. For example, if only "Job
                    // Design" is visible, it is sent as 0, not 7.
                    intent.putExtra("id", position);
                    // Each page number is the title's index in setData plus one: "HRM - Overview"
                    // is at index 0 and uses 1.htm. Adding, removing or reordering titles in
                    // setData needs the same change to these numbers.
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/1.htm");
                    // "value" takes the adapter's item at the same position; it is the same entry
                    // that selected was read from, passed before its toString conversion.
                    intent.putExtra("value", adapter.getItem(position));
                    // Each tap starts a new DetailActivity on top of this one, so the list is
                    // still there when the user goes back.
                    startActivity(intent);
                }

                // Same pattern as above: index 1 in setData, page 2. Every block below differs
                // only in the title it matches and the page number it sends.
                if (selected.equals("Importance of HRM")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/2.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("The Scope of HRM")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/3.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Features of HRM")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/4.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Integrating HR Strategy with Business Strategy")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/5.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 5 in setData ("HRM - Planning") gives page 6, following the index-plus-one
                // rule.
                if (selected.equals("HRM - Planning")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/6.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Job Analysis")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/7.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Job Design")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/8.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Job Evaluation")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/9.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                // Ninth entry counting from zero ("HRM - Talent Management"), so its page is
                // 10.htm.
                if (selected.equals("HRM - Talent Management")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/10.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Functions of Talent Management")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/11.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Advantages of Effective Talent Management")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/12.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("HRM - Training and Development")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/13.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Career Development")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/14.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("The Need for Career Development")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/15.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Career Development-Objectives")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/16.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("HRM & Career Development Responsibilities")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/17.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Career Development Process")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/18.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Career Planning System")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/19.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("HRM - Performance Management")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/20.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Effective Performance Management and Appraisal")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/21.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("HRM - Employee Engagement")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/22.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Rules of Employee Engagement")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/23.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("HRM - Employee Performance")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/24.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Employee Performance Reviews")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/25.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                // "Coaching" sits at index 25 in setData, so 26.htm; a title this short must still
                // match exactly, with no surrounding spaces.
                if (selected.equals("Coaching")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/26.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Working on Low Morale")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/27.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("HRM - Compensation Management")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/28.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Objectives of Compensation Policy")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/29.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Importance of Compensation Management")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/30.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Types of Compensations")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/31.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Components of Compensation")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/32.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("HRM - Rewards and Recognition")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/33.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Types of Rewards")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/34.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Flexible Pay")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/35.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Organizational Culture and HR Practices")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/36.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Management Styles")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/37.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("HRM - Workplace Diversity")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/38.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Issues in Managing Diversity")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/39.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Gender Sensitization")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/40.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("HRM - Industrial Relations")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/41.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Labour Laws")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/42.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("HRM - Dispute Resolution")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/43.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Dispute Resolution Procedures")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/44.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("HRM - Ethical Issues")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/45.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Major Issues in Ethical Management")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/46.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("HRM - Audit and Evaluation")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/47.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("HRM - International")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/48.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("IHRM vs. HRM")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/49.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("HRM - eHRM")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/50.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("HRM - Small Scale Units")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/51.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                // The text contains a question mark and a hyphen; equals compares them literally,
                // so punctuation here and in setData must agree exactly.
                if (selected.equals("HR Challenges - How to cope with them efficiently?")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/52.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Human Resource Audit - Meaning, Phases and its Advantages")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/53.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }

                // Last entry: index 53 in setData, page 54. A title appended to setData opens
                // nothing until a matching block with page 55 is added here.
                if (selected.equals("Termination and Outplacement")) {
                    Intent intent = new Intent(HRMActivity.this, DetailActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("url", "http://app.example/app/startup/pro_assets/hrm/54.htm");
                    intent.putExtra("value", adapter.getItem(position));
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Builds a new list on each call, replacing any earlier one. The insertion order is both the
     * display order and the basis for the page numbers in the click handler, so each title and its
     * if-block must move together.
     */
    private void setData() {
        // A fresh ArrayList; the adapter built in onCreate holds this exact object, so calling
        // setData again later would not update a list that is already on screen.
        stringArrayList = new ArrayList<>();
        // Index 0, paired with 1.htm in the click handler.
        stringArrayList.add("HRM - Overview");
        stringArrayList.add("Importance of HRM");
        stringArrayList.add("The Scope of HRM");
        stringArrayList.add("Features of HRM");
        stringArrayList.add("Integrating HR Strategy with Business Strategy");
        stringArrayList.add("HRM - Planning");
        stringArrayList.add("Job Analysis");
        stringArrayList.add("Job Design");
        stringArrayList.add("Job Evaluation");
        stringArrayList.add("HRM - Talent Management");
        stringArrayList.add("Functions of Talent Management");
        stringArrayList.add("Advantages of Effective Talent Management");
        stringArrayList.add("HRM - Training and Development");
        stringArrayList.add("Career Development");
        stringArrayList.add("The Need for Career Development");
        stringArrayList.add("Career Development-Objectives");
        stringArrayList.add("HRM & Career Development Responsibilities");
        stringArrayList.add("Career Development Process");
        stringArrayList.add("Career Planning System");
        stringArrayList.add("HRM - Performance Management");
        stringArrayList.add("Effective Performance Management and Appraisal");
        stringArrayList.add("HRM - Employee Engagement");
        stringArrayList.add("Rules of Employee Engagement");
        stringArrayList.add("HRM - Employee Performance");
        stringArrayList.add("Employee Performance Reviews");
        stringArrayList.add("Coaching");
        stringArrayList.add("Working on Low Morale");
        stringArrayList.add("HRM - Compensation Management");
        stringArrayList.add("Objectives of Compensation Policy");
        stringArrayList.add("Importance of Compensation Management");
        stringArrayList.add("Types of Compensations");
        stringArrayList.add("Components of Compensation");
        stringArrayList.add("HRM - Rewards and Recognition");
        stringArrayList.add("Types of Rewards");
        stringArrayList.add("Flexible Pay");
        stringArrayList.add("Organizational Culture and HR Practices");
        stringArrayList.add("Management Styles");
        stringArrayList.add("HRM - Workplace Diversity");
        stringArrayList.add("Issues in Managing Diversity");
        stringArrayList.add("Gender Sensitization");
        stringArrayList.add("HRM - Industrial Relations");
        stringArrayList.add("Labour Laws");
        stringArrayList.add("HRM - Dispute Resolution");
        stringArrayList.add("Dispute Resolution Procedures");
        stringArrayList.add("HRM - Ethical Issues");
        stringArrayList.add("Major Issues in Ethical Management");
        stringArrayList.add("HRM - Audit and Evaluation");
        stringArrayList.add("HRM - International");
        stringArrayList.add("IHRM vs. HRM");
        stringArrayList.add("HRM - eHRM");
        stringArrayList.add("HRM - Small Scale Units");
        stringArrayList.add("HR Challenges - How to cope with them efficiently?");
        stringArrayList.add("Human Resource Audit - Meaning, Phases and its Advantages");
        // Index 53, the 54th and last title, paired with 54.htm.
        stringArrayList.add("Termination and Outplacement");
    }

    /**
     * Adds the search action to the app bar and sends each change of the query text to the
     * adapter. Returning true at the end makes the menu visible.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // The main menu resource must define an item with id action_search, or findItem below
        // returns null.
        getMenuInflater().inflate(R.menu.main, menu);

        // Looked up after inflate, because the menu has no items before it.
        MenuItem item = menu.findItem(R.id.action_search);
        // The cast needs the menu item's action view to be the androidx SearchView; a framework
        // SearchView declared in the menu XML would throw a ClassCastException here.
        SearchView searchView = (SearchView) item.getActionView();
        // Filtering runs live on each keystroke rather than only on submit.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submission to the SearchView's default handling; the list
                // is already filtered from the text-change events, so submit adds nothing.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // isEmpty is true for both null and "", so clearing the field or opening a blank
                // query takes this branch.
                if (TextUtils.isEmpty(s)) {
                    // Filtering with an empty string hands the adapter a blank query, and the
                    // list's own text filter is cleared as well.
                    adapter.filter("");
                    // Removes any text filter held by the ListView itself, separate from the
                    // adapter's filter, so no leftover filter remains once the query is empty.
                    listView.clearTextFilter();
                } else {
                    // Non-empty text goes to the adapter unchanged; the typed text is not trimmed
                    // or lower-cased here.
                    adapter.filter(s);
                }
                // True marks the change as handled by this listener.
                return true;
            }
        });
        // True is required for the menu, and with it the search field, to be shown.
        return true;
    }

    /**
     * Binds one loaded native ad to its view. The asset views are first registered with the ad
     * view, then filled from the ad, and setNativeAd comes last so the ad is attached to views
     * that already show its content.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // All four asset views must exist in the ad_unified layout; a missing id gives null here
        // and a NullPointerException on the casts below.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // The icon is optional in an ad, so the image view is hidden instead of left empty when
        // there is none.
        if (nativeAd.getIcon() == null) {
            // GONE rather than INVISIBLE, so the missing icon takes up no layout space.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            // Made visible explicitly, so the icon shows whatever visibility the layout gives the
            // view by default.
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Called after every asset view is registered and filled, so the SDK associates the ad
        // with a fully populated view.
        adView.setNativeAd(nativeAd);
    }
    /**
     * Requests one native ad and shows it in the placeholder frame when it arrives. Both success
     * and failure are reported through callbacks after this method returns.
     */
    private void refreshAd() {
        // The ad unit id is read from the string resource topics_page_native.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.topics_page_native));
        // Runs once for each ad that loads successfully; it looks up the placeholder and inflates
        // a new ad view on every call.
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Looked up at callback time; this relies on the layout from onCreate still being
                // the current content view.
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                // A new UnifiedNativeAdView is inflated with no parent; it is attached to the
                // frame only after it has been filled.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                // Clears the frame first, so a later ad replaces the current one instead of
                // stacking beside it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        // The failure callback is empty, so when no ad loads the placeholder frame keeps whatever
        // the layout put in it.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        // A default request with no targeting; loading starts here, and the listeners above
        // receive the result.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

}
