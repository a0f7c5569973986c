/*
 * Shows a searchable list of 87 business-ethics topic titles and opens a detail screen for the one
 * tapped, with a native ad loaded into a placeholder in the same layout. onCreate sets the layout,
 * starts the ad request, fills stringArrayList through setData and hands that list to
 * ListViewAdapter. A click handler matches the tapped title against a fixed chain of string
 * literals and starts DetailActivity with three extras: the row position, a page address numbered
 * in setData's order, and the adapter's item. The search field in the options menu passes each
 * change of query text to the adapter's filter. When an ad arrives, refreshAd's callback has
 * populateUnifiedNativeAdView bind its assets to a freshly inflated view, which then replaces the
 * placeholder's contents. The titles in setData and in the click chain must stay identical,
 * because the text alone picks the page.
 */
package com.velrito.startupideas;

import android.content.Context;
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

/**
 * Keeps the list view, its titles and its adapter in fields so that the click and search listeners
 * can still reach them after onCreate returns. Those listeners are anonymous inner classes.
 */
public class BusinessEthicsActivity extends AppCompatActivity{

    /**
     * Found in onCreate in the activity_general_concepts layout. The click handler reads titles
     * through it, and the search listener clears its text filter.
     */
    private ListView listView;
    /**
     * Built fresh by setData on each onCreate. Its order fixes the initial row positions, and the
     * title at index i here opens page i+1 in the click chain.
     */
    private ArrayList<String> stringArrayList;
    /**
     * Title of the most recently tapped row, overwritten on every click. Only the click handler
     * reads it.
     */
    private String selected;
    /**
     * Created in onCreate over stringArrayList. The click handler calls getItem on it and the
     * search listener calls filter on it, so it must be assigned before either listener can fire.
     */
    private ListViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as AppCompatActivity expects, before any content view
        // is set.
        super.onCreate(savedInstanceState);
        // The layout must be in place before any findViewById call. That includes the placeholder
        // lookup that refreshAd's callback makes later.
        setContentView(R.layout.activity_general_concepts);
        // The cast assumes list_item in this layout is a ListView; any other view type throws
        // ClassCastException here.
        listView=(ListView)findViewById(R.id.list_item);
        // The ad request starts before the list is filled. AdLoader loads asynchronously, so a
        // slow or failed ad does not hold up building the list.
        refreshAd();
        // setData must run before the adapter is built. The adapter is handed stringArrayList,
        // which would still be null without this call.
        setData();
        // item_listview is the row layout passed to ListViewAdapter together with the titles; this
        // activity is its Context.
        adapter=new ListViewAdapter(this,R.layout.item_listview,stringArrayList);
        listView.setAdapter(adapter);

        // One anonymous listener handles every row. It chooses the page by the row's text, not its
        // position, so a row keeps its page even when search filtering moves it to another
        // position.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition asks the adapter for its item at the tapped position. Under an
                // active filter this is the visible row's title, which need not equal
                // stringArrayList.get(position).
                selected=listView.getItemAtPosition(position).toString();
                // Each branch compares the whole title with equals, so case, spacing and
                // punctuation must match setData exactly. The branches are separate ifs rather
                // than else-if, so every comparison runs on every click. Because all the titles
                // differ, at most one branch matches, and a title with no branch does nothing.
                if (selected.equals("What is Business Ethics?")){

                    // Inside the anonymous listener, plain this would be the listener, so the
                    // outer activity is named explicitly as the Context.
                    Context context=BusinessEthicsActivity.this;
                    // Every branch targets the same DetailActivity class. Branches differ only in
                    // the page address, while id and value follow from the tapped position.
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    // The id extra is the tapped position in the adapter's current, possibly
                    // filtered, rows. Tapping this first row with an empty search sends 0.
                    intent.putExtra("id",position);
                    // Page numbers run one above the title's index in setData. This title is index
                    // 0, so it opens page 1.
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/1.htm");
                    // value carries the adapter's item for the same position, which is the same
                    // title that was just matched.
                    intent.putExtra("value",adapter.getItem(position));
                    // startActivity places DetailActivity above this one. With default launch
                    // settings this screen stays underneath and reappears on back.
                    startActivity(intent);
                }

                // Index 1 in setData, so page 2; with an empty search the id extra is 1.
                if (selected.equals("How have business ethics evolved over time?")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/2.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 2, page 3. Example: tapping the third row with an empty search gives
                // position 2 and selected "Code of Ethics", so the extras are id 2 and page 3.
                if (selected.equals("Code of Ethics")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/3.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Both this literal and the one in setData use an en dash, not a hyphen. If only
                // one of them were changed to a hyphen, this row would match no branch and tapping
                // it would do nothing. Index 3, page 4.
                if (selected.equals("Business Ethics – Definition")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/4.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 4, page 5.
                if (selected.equals("Features of Business Ethics")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/5.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 5, page 6.
                if (selected.equals("Principles of Business Ethics")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/6.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 6, page 7. The question mark is part of the compared text, as in the other
                // question titles.
                if (selected.equals("How do business ethics differ from industry to industry?")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/7.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 7, page 8.
                if (selected.equals("Example of Unethical Business Practices")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/8.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 8, page 9.
                if (selected.equals("Changing Business Landscape")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/9.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 9, page 10. From here the page numbers have two digits, but the address is
                // otherwise built the same way.
                if (selected.equals("The Digital World")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/10.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 10, page 11.
                if (selected.equals("Global Financial Crisis Legacy")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/11.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 11, page 12.
                if (selected.equals("Organizational Cultural Risk")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/12.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 12, page 13.
                if (selected.equals("The Limitations of Compliance")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/13.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 13, page 14.
                if (selected.equals("Business Ethics as the Basis of Business Strength")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/14.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 14, page 15. Suppose the adapter's filter leaves this as the only visible
                // row: position is then 0, so the id extra is 0 while the page stays 15.
                if (selected.equals("What is Morality?")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/15.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 15, page 16.
                if (selected.equals("Where Does Morality Come From?")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/16.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 16, page 17.
                if (selected.equals("The Meaning of Moral Justification")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/17.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("The Importance of Context")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/18.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 18, page 19. The previous branch also starts with "The Importance of", but
                // equals compares the whole string, so the two never both match.
                if (selected.equals("The Importance of Relationships")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/19.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Moral Questions are not Distinct")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/20.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 20, page 21.
                if (selected.equals("Moral Decision Making")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/21.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("The Role of Discussion in Morality")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/22.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 22, page 23.
                if (selected.equals("Keeping Customers on Top")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/23.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Customer Loyalty and Business Ethics")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/24.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 24, page 25.
                if (selected.equals("Ethical Customer Stakeholder Relationships")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/25.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Consumer Protection and Legal Aspects")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/26.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Another en dash, matching the setData entry character for character. Index 26,
                // page 27.
                if (selected.equals("The Sarbanes–Oxley Act")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/27.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Misidentification")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/28.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 28, page 29.
                if (selected.equals("Ethical Considerations")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/29.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Establishing a Balanced Stakeholder Orientation")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/30.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("The Business Stakeholder Relationships")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/31.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 31, page 32.
                if (selected.equals("Ethical Issues in Marketing")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/32.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Emerging Ethical Problems in Market Research")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/33.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Grouping the Market Audience")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/34.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 34, page 35.
                if (selected.equals("Ethics in Advertising and Promotion")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/35.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Delivery Channels")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/36.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Deceptive Marketing Policies and Ethics")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/37.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // The hyphen in "Anti-Competitive" is an ordinary hyphen in both places. Index 37,
                // page 38.
                if (selected.equals("Anti-Competitive Practices")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/38.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Pricing Ethics")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/39.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // This title and the other "Business Ethics - " titles use a plain hyphen with
                // spaces, unlike the en dash in the Definition title. Index 39, page 40.
                if (selected.equals("Business Ethics - HRM")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/40.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Ethics and Market System")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/41.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 41, page 42. This title differs from the "Business Ethics - HRM" branch,
                // so the two open different pages.
                if (selected.equals("HRM Ethics")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/42.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Important Clusters of HRM related with Ethics")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/43.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 43, page 44.
                if (selected.equals("Business Ethics - Finance")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/44.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("An Ethical Framework")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/45.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("The Final Consideration")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/46.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // The ampersand is part of the compared text. Index 46, page 47.
                if (selected.equals("Business Ethics - Employees & Morals")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/47.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Obligations to the Firm")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/48.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Loyalty to the Company")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/49.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 49, page 50.
                if (selected.equals("Conflicts of Interest")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/50.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Abuse of Official Position")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/51.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Obligations to Third Parties")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/52.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 52, page 53.
                if (selected.equals("Whistleblowing")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/53.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Self-Interest")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/54.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Ethical Behaviour at the Workplace")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/55.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 55, page 56.
                if (selected.equals("Ethical Lapses and Organizational Culture")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/56.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Basic Attributes of Ethical Workers")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/57.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Core Values")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/58.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 58, page 59. The ampersand again has to match the setData entry exactly.
                if (selected.equals("Work Ethics & Workplace")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/59.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("What is Work Ethic?")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/60.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 60, page 61.
                if (selected.equals("Something Bigger Than the Self")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/61.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Conducting Personal Business during Office Time")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/62.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Taking Credit for Others Work")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/63.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 63, page 64.
                if (selected.equals("Harassing Behavior")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/64.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("The Solutions to Workplace Dilemmas")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/65.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // The commas inside the title are matched literally. Index 65, page 66.
                if (selected.equals("Ethics, Economics, and Politics")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/66.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Workplace-Safety Issues")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/67.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 67, page 68.
                if (selected.equals("Business Ethics - Cyber Age")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/68.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Privacy Angle")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/69.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Protection of Private Information")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/70.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 70, page 71.
                if (selected.equals("Private Data Collection")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/71.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Property Issues")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/72.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Intellectual Property Rights")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/73.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // The parentheses are part of the title. Index 73, page 74.
                if (selected.equals("Digital Rights Management (DRM)")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/74.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Security Concerns")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/75.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Responsibility of Accuracy")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/76.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 76, page 77.
                if (selected.equals("Accessibility, Censorship, and Filtering")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/77.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Business Ethics - Workplace Violence")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/78.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Risk Prone Areas")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/79.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 79, page 80.
                if (selected.equals("Preventive Measures")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/80.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Types of Aggressive Behaviors")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/81.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Warning Signs")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/82.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // This title and the next both start with "Ethical Investing". Because equals
                // needs the whole string, tapping the longer title does not also open page 83.
                // Index 82, page 83.
                if (selected.equals("Ethical Investing")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/83.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Index 83, page 84. The colon and the words after it must all match the setData
                // entry.
                if (selected.equals("Ethical Investing: How to Research Ethical Investments")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/84.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                if (selected.equals("Accredited Investor")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/85.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // The leading digits are plain text in the comparison. Index 85, page 86.
                if (selected.equals("12 Things You Need To Know About Financial Statements")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/86.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }

                // Last branch: index 86, page 87, matching the final add in setData. A new title
                // needs both an add there and a branch here with the next page number; a title
                // added without a branch shows in the list but does nothing when tapped.
                if (selected.equals("Corporate Accountability")){

                    Context context=BusinessEthicsActivity.this;
                    Class destination=DetailActivity.class;
                    Intent intent=new Intent(context,destination);
                    intent.putExtra("id",position);
                    intent.putExtra("url","http://startup-content.example/app/startup/free_assets/business_ethics/87.htm");
                    intent.putExtra("value",adapter.getItem(position));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Replaces the field with a new ArrayList rather than clearing the old one. An adapter already
     * built over the earlier list would therefore not see entries added by a later call.
     */
    private void setData() {
        stringArrayList=new ArrayList<>();

        // Insertion order sets the initial row order and the page numbering: the nth entry here,
        // counting from 1, opens page n in the click handler.
        stringArrayList.add("What is Business Ethics?");
        stringArrayList.add("How have business ethics evolved over time?");
        stringArrayList.add("Code of Ethics");
        // En dash, not hyphen; the click branch uses the same character.
        stringArrayList.add("Business Ethics – Definition");
        stringArrayList.add("Features of Business Ethics");
        stringArrayList.add("Principles of Business Ethics");
        stringArrayList.add("How do business ethics differ from industry to industry?");
        stringArrayList.add("Example of Unethical Business Practices");
        stringArrayList.add("Changing Business Landscape");
        stringArrayList.add("The Digital World");
        stringArrayList.add("Global Financial Crisis Legacy");
        stringArrayList.add("Organizational Cultural Risk");
        stringArrayList.add("The Limitations of Compliance");
        stringArrayList.add("Business Ethics as the Basis of Business Strength");
        // Fifteenth entry (index 14), paired with page 15.
        stringArrayList.add("What is Morality?");
        stringArrayList.add("Where Does Morality Come From?");
        stringArrayList.add("The Meaning of Moral Justification");
        stringArrayList.add("The Importance of Context");
        stringArrayList.add("The Importance of Relationships");
        stringArrayList.add("Moral Questions are not Distinct");
        stringArrayList.add("Moral Decision Making");
        stringArrayList.add("The Role of Discussion in Morality");
        stringArrayList.add("Keeping Customers on Top");
        stringArrayList.add("Customer Loyalty and Business Ethics");
        stringArrayList.add("Ethical Customer Stakeholder Relationships");
        stringArrayList.add("Consumer Protection and Legal Aspects");
        // En dash, matching the branch text character for character.
        stringArrayList.add("The Sarbanes–Oxley Act");
        stringArrayList.add("Misidentification");
        stringArrayList.add("Ethical Considerations");
        stringArrayList.add("Establishing a Balanced Stakeholder Orientation");
        stringArrayList.add("The Business Stakeholder Relationships");
        stringArrayList.add("Ethical Issues in Marketing");
        stringArrayList.add("Emerging Ethical Problems in Market Research");
        stringArrayList.add("Grouping the Market Audience");
        stringArrayList.add("Ethics in Advertising and Promotion");
        stringArrayList.add("Delivery Channels");
        stringArrayList.add("Deceptive Marketing Policies and Ethics");
        stringArrayList.add("Anti-Competitive Practices");
        stringArrayList.add("Pricing Ethics");
        // Fortieth entry; its branch uses page 40.
        stringArrayList.add("Business Ethics - HRM");
        stringArrayList.add("Ethics and Market System");
        stringArrayList.add("HRM Ethics");
        stringArrayList.add("Important Clusters of HRM related with Ethics");
        stringArrayList.add("Business Ethics - Finance");
        stringArrayList.add("An Ethical Framework");
        stringArrayList.add("The Final Consideration");
        // Contains an ampersand, and the branch literal uses the same character.
        stringArrayList.add("Business Ethics - Employees & Morals");
        stringArrayList.add("Obligations to the Firm");
        stringArrayList.add("Loyalty to the Company");
        stringArrayList.add("Conflicts of Interest");
        stringArrayList.add("Abuse of Official Position");
        stringArrayList.add("Obligations to Third Parties");
        stringArrayList.add("Whistleblowing");
        stringArrayList.add("Self-Interest");
        stringArrayList.add("Ethical Behaviour at the Workplace");
        stringArrayList.add("Ethical Lapses and Organizational Culture");
        stringArrayList.add("Basic Attributes of Ethical Workers");
        stringArrayList.add("Core Values");
        // Fifty-ninth entry, paired with page 59.
        stringArrayList.add("Work Ethics & Workplace");
        stringArrayList.add("What is Work Ethic?");
        stringArrayList.add("Something Bigger Than the Self");
        stringArrayList.add("Conducting Personal Business during Office Time");
        stringArrayList.add("Taking Credit for Others Work");
        stringArrayList.add("Harassing Behavior");
        stringArrayList.add("The Solutions to Workplace Dilemmas");
        stringArrayList.add("Ethics, Economics, and Politics");
        stringArrayList.add("Workplace-Safety Issues");
        stringArrayList.add("Business Ethics - Cyber Age");
        stringArrayList.add("Privacy Angle");
        stringArrayList.add("Protection of Private Information");
        stringArrayList.add("Private Data Collection");
        stringArrayList.add("Property Issues");
        stringArrayList.add("Intellectual Property Rights");
        stringArrayList.add("Digital Rights Management (DRM)");
        stringArrayList.add("Security Concerns");
        stringArrayList.add("Responsibility of Accuracy");
        stringArrayList.add("Accessibility, Censorship, and Filtering");
        stringArrayList.add("Business Ethics - Workplace Violence");
        stringArrayList.add("Risk Prone Areas");
        stringArrayList.add("Preventive Measures");
        stringArrayList.add("Types of Aggressive Behaviors");
        stringArrayList.add("Warning Signs");
        // This title is a prefix of the next one; the two stay distinct under equals.
        stringArrayList.add("Ethical Investing");
        stringArrayList.add("Ethical Investing: How to Research Ethical Investments");
        stringArrayList.add("Accredited Investor");
        stringArrayList.add("12 Things You Need To Know About Financial Statements");
        // The 87th and last entry, so the list has 87 rows before any filtering.
        stringArrayList.add("Corporate Accountability");
    }

    /**
     * Android creates the options menu after onCreate, so adapter and listView are already
     * assigned by the time the search listener can fire.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // R.menu.main must contain an item action_search whose action view is a SearchView. If the
        // item is missing, findItem returns null and this line throws; a different action view
        // type fails the cast.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling.
                // Filtering already happens on every keystroke in onQueryTextChange.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // TextUtils.isEmpty treats null and "" alike, so clearing the field takes this
                // branch.
                if (TextUtils.isEmpty(newText)) {
                    // An empty query is the reset path; what the list shows after it is decided by
                    // the adapter's filter.
                    adapter.filter("");
                    // Also clears any text filter held by the ListView itself, which is separate
                    // from the adapter's own filter.
                    listView.clearTextFilter();
                } else {
                    // The raw query goes to the adapter unchanged; any case folding or trimming
                    // happens inside filter.
                    adapter.filter(newText);
                }
                // Returning true marks the text change as handled, so the SearchView takes no
                // further default action for it.
                return true;
            }
        });

        // Returning true lets the inflated menu, with its search item, be shown.
        return true;
    }

    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * {@link UnifiedNativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView   the view to be populated
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd,
                                             UnifiedNativeAdView adView) {
        // Set the ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Each asset view is looked up inside the inflated ad_unified layout and registered with
        // the ad view. Registration comes before setNativeAd so the SDK knows which view shows
        // which asset.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        // This view is later cast to Button, so ad_call_to_action must be a Button or a subclass
        // of one.
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        // The icon view is cast to ImageView in the else branch below, so ad_app_icon must be an
        // ImageView.
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // An ad may carry no icon, and getIcon then returns null. The icon view is hidden with
        // GONE so that it takes no layout space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            // Both branches set visibility explicitly, so the outcome does not depend on the
            // initial visibility given to ad_app_icon in the layout.
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Creates a request for a new unified native ad and shows it in the ad placeholder
     * when one is successfully returned.
     */
    private void refreshAd() {
        // The ad unit id comes from the topics_page_native string resource, and this activity is
        // passed as the loader's Context.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.topics_page_native));

        // Registers the callback that receives a unified native ad once one has loaded.
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The placeholder is looked up only when the ad arrives, in this activity's
                // content view. fl_adplaceholder must exist in activity_general_concepts;
                // otherwise frameLayout is null and removeAllViews below throws.
                FrameLayout frameLayout =
                        (FrameLayout) findViewById(R.id.fl_adplaceholder);
                // Inflated with a null parent because addView below attaches it. The cast requires
                // the root of ad_unified to be a UnifiedNativeAdView. A new view is inflated for
                // every loaded ad.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                // The view is populated before it is attached, so it is complete the first time it
                // appears on screen.
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                // Clearing first keeps at most one child in the placeholder, so a later ad
                // delivered here replaces the earlier one instead of stacking beside it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // The failure callback is empty, so a failed load leaves the placeholder as the layout
        // defined it, and nothing here retries.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        // Sends a default request with no extra targeting. The result arrives later through the
        // listeners registered above, not as a return value here.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

}
