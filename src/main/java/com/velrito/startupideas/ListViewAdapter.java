/*
 * Supplies the rows for the topic list screens. It holds a list of topic titles, binds each title
 * to a row with a round badge showing the title's first character, and narrows the list in place
 * for search. A screen builds it over its own title list, and that screen's search box calls
 * filter() on each text change. filter() rebuilds the shared list from the saved copy and then
 * tells the ListView to redraw. getCount, getItem and getView all read topicList, so after
 * filter() every position refers to the filtered order, not the original one.
 */
package com.velrito.startupideas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Backs the topic lists: topicList is the list shown and searchList a full copy used to rebuild
 * it when filtering. Each constructor takes one activity type; only the field of that type is
 * set, and the other seventeen stay null.
 */
public class ListViewAdapter extends ArrayAdapter<String> {
    /**
     * searchList must stay a separate list object. filter() clears topicList before it reads
     * searchList, so if both were one list, every search would leave the screen empty.
     */
    private List<String> topicList, searchList;
    private RegistrationInstructionActivity registrationInstructionActivity;
    private EntrepreneurshipSkills entrepreneurshipSkills;
    private EntrepreneurshipDevelopment entrepreneurshipDevelopment;
    private BusinessEthicsActivity businessEthicsActivity;
    private BusinessLawActivity businessLawActivity;
    private CreativeProblemSolvingActivity creativeProblemSolvingActivity;
    private HowToInterviewActivity howToInterviewActivity;
    private ManagingTheManagerActivity managingTheManagerActivity;
    private BusinessAnalysisActivity businessAnalysisActivity;
    private HRMActivity hrmActivity;
    private ImprovingPersonalProductivityActivity improvingPersonalProductivityActivity;
    private CriticalThinkingActivity criticalThinkingActivity;
    private DesignThinkingActivity designThinkingActivity;
    private PerformanceManagementActivity performanceManagementActivity;
    private SalesManagementActivity salesManagementActivity;
    private SocialMediaMarketingActivity socialMediaMarketingActivity;
    private SupplyChainManagementActivity supplyChainManagementActivity;
    private AdvertisementMarketingActivity advertisementMarketingActivity;


    /**
     * topicList is the same list object handed to ArrayAdapter, so filter() clearing and
     * refilling it changes both what the adapter shows and the caller's list. searchList is copied
     * here, so items added to the caller's list later are never seen by filter().
     */
    public ListViewAdapter(RegistrationInstructionActivity activity, int resource, List<String> topicList) {
        super(activity, resource, topicList);
        this.registrationInstructionActivity = activity;
        this.topicList = topicList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.topicList);
    }
    /**
     * Same steps as the constructor above; only the field that stores the activity differs. The
     * activity is also the Context that getView later uses to inflate rows.
     */
    public ListViewAdapter(EntrepreneurshipSkills activity, int resource, List<String> topicList) {
        super(activity, resource, topicList);
        this.entrepreneurshipSkills = activity;
        this.topicList = topicList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.topicList);
    }
    public ListViewAdapter(EntrepreneurshipDevelopment activity, int resource, List<String> topicList) {
        super(activity, resource, topicList);
        this.entrepreneurshipDevelopment = activity;
        this.topicList = topicList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.topicList);
    }
    public ListViewAdapter(BusinessEthicsActivity activity, int resource, List<String> topicList) {
        super(activity, resource, topicList);
        this.businessEthicsActivity = activity;
        this.topicList = topicList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.topicList);
    }
    public ListViewAdapter(BusinessLawActivity activity, int resource, List<String> topicList) {
        super(activity, resource, topicList);
        this.businessLawActivity = activity;
        this.topicList = topicList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.topicList);
    }
    public ListViewAdapter(CreativeProblemSolvingActivity activity, int resource, List<String> topicList) {
        super(activity, resource, topicList);
        this.creativeProblemSolvingActivity = activity;
        this.topicList = topicList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.topicList);
    }
    public ListViewAdapter(HowToInterviewActivity activity, int resource, List<String> topicList) {
        super(activity, resource, topicList);
        this.howToInterviewActivity = activity;
        this.topicList = topicList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.topicList);
    }
    public ListViewAdapter(ManagingTheManagerActivity activity, int resource, List<String> topicList) {
        super(activity, resource, topicList);
        this.managingTheManagerActivity = activity;
        this.topicList = topicList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.topicList);
    }
    public ListViewAdapter(BusinessAnalysisActivity activity, int resource, List<String> topicList) {
        super(activity, resource, topicList);
        this.businessAnalysisActivity = activity;
        this.topicList = topicList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.topicList);
    }
    public ListViewAdapter(HRMActivity activity, int resource, List<String> topicList) {
        super(activity, resource, topicList);
        this.hrmActivity = activity;
        this.topicList = topicList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.topicList);
    }
    public ListViewAdapter(ImprovingPersonalProductivityActivity activity, int resource, List<String> topicList) {
        super(activity, resource, topicList);
        this.improvingPersonalProductivityActivity = activity;
        this.topicList = topicList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.topicList);
    }
    public ListViewAdapter(CriticalThinkingActivity activity, int resource, List<String> topicList) {
        super(activity, resource, topicList);
        this.criticalThinkingActivity = activity;
        this.topicList = topicList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.topicList);
    }
    public ListViewAdapter(DesignThinkingActivity activity, int resource, List<String> topicList) {
        super(activity, resource, topicList);
        this.designThinkingActivity = activity;
        this.topicList = topicList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.topicList);
    }
    public ListViewAdapter(PerformanceManagementActivity activity, int resource, List<String> topicList) {
        super(activity, resource, topicList);
        this.performanceManagementActivity = activity;
        this.topicList = topicList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.topicList);
    }
    public ListViewAdapter(SalesManagementActivity activity, int resource, List<String> topicList) {
        super(activity, resource, topicList);
        this.salesManagementActivity = activity;
        this.topicList = topicList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.topicList);
    }
    public ListViewAdapter(SocialMediaMarketingActivity activity, int resource, List<String> topicList) {
        super(activity, resource, topicList);
        this.socialMediaMarketingActivity = activity;
        this.topicList = topicList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.topicList);
    }
    public ListViewAdapter(SupplyChainManagementActivity activity, int resource, List<String> topicList) {
        super(activity, resource, topicList);
        this.supplyChainManagementActivity = activity;
        this.topicList = topicList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.topicList);
    }

    public ListViewAdapter(AdvertisementMarketingActivity activity, int resource, List<String> topicList) {
        super(activity, resource, topicList);
        this.advertisementMarketingActivity = activity;
        this.topicList = topicList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.topicList);
    }

    @Override
    public int getCount() {
        // Reads the current, possibly filtered list, so the row count drops as filter() removes
        // items; for example, an 11-item list with a single match reports 1.
        return topicList.size();
    }

    @Override
    public String getItem(int position) {
        return topicList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so after filtering the same id can belong to a different
        // topic than before.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, so the view lookups run only
        // when a row is first inflated. Inflating with attachToRoot false lets the ListView add
        // the row itself.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_listview, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.topicName.setText(getItem(position));

        // The badge text is the first character exactly as stored, not upper-cased. An empty title
        // would make charAt(0) throw, so every item must be non-empty.
        String holderInitial = String.valueOf(getItem(position).charAt(0));
        // The colour is derived from the whole title text, so a title keeps the same colour across
        // rebinds and searches, while different titles may share a colour.
        int color = ColorGenerator.MATERIAL.getColor(getItem(position));
        // A new round drawable is built on every bind, including for recycled rows, so the badge
        // always matches the item now shown.
        TextDrawable drawable = TextDrawable
                .builder()
                .buildRound(holderInitial, color);
        holder.imageView.setImageDrawable(drawable);
        return convertView;
    }
    /**
     * Caches the two child views of one row so getView can skip findViewById when a row is reused.
     * The ids must exist in R.layout.item_listview, or the fields stay null.
     */
    private class ViewHolder {
        private ImageView imageView;
        private TextView topicName;

        public ViewHolder(View v) {
            imageView = (ImageView) v.findViewById(R.id.image_view);
            topicName = (TextView) v.findViewById(R.id.text);
        }
    }

    // Keeps only the items that contain the text, ignoring case; empty text restores all items
    public void filter(String charText) {
        // The query and each topic are lowercased with the same default locale, so the match
        // ignores case; for example, "Goal" becomes "goal", which is found in "managing short and
        // long-term goals". A null query would throw here.
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing first drops the earlier results. Each call rebuilds from searchList, so typing
        // "go" and then "goa" searches the full copy again, not the previous results.
        topicList.clear();
        if (charText.length() == 0) {
            topicList.addAll(searchList);
        } else {
            for (String topic : searchList) {
                if (topic.toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    topicList.add(topic);
                }
            }
        }
        // Without this, the ListView keeps showing the old rows and count until something else
        // forces a redraw.
        notifyDataSetChanged();
    }
}
