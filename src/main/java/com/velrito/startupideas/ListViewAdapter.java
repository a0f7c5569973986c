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
 * Backs the topic lists: friendList is the list shown and searchList a full copy used to rebuild
 * it when filtering. Each constructor takes one activity type; only the matching activityN field
 * is set, and the other seventeen stay null.
 */
public class ListViewAdapter extends ArrayAdapter<String> {
    private List<String> friendList, searchList;
    private RegistrationInstructionActivity activity2;
    private EntrepreneurshipSkills activity3;
    private EntrepreneurshipDevelopment activity4;
    private BusinessEthicsActivity activity5;
    private BusinessLawActivity activity6;
    private CreativeProblemSolvingActivity activity7;
    private HowToInterviewActivity activity8;
    private ManagingTheManagerActivity activity10;
    private BusinessAnalysisActivity activity11;
    private HRMActivity activity12;
    private ImprovingPersonalProductivityActivity activity13;
    private CriticalThinkingActivity activity14;
    private DesignThinkingActivity activity15;
    private PerformanceManagementActivity activity16;
    private SalesManagementActivity activity17;
    private SocialMediaMarketingActivity activity18;
    private SupplyChainManagementActivity activity19;
    private AdvertisementMarketingActivity activity20;


    /**
     * friendList is the same list object handed to ArrayAdapter, so filter() clearing and
     * refilling it changes both what the adapter shows and the caller's list. searchList is copied
     * here, so items added to the caller's list later are never seen by filter().
     */
    public ListViewAdapter(RegistrationInstructionActivity activity, int resource, List<String> friendList) {
        super(activity, resource, friendList);
        this.activity2 = activity;
        this.friendList = friendList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.friendList);
    }
    public ListViewAdapter(EntrepreneurshipSkills activity, int resource, List<String> friendList) {
        super(activity, resource, friendList);
        this.activity3 = activity;
        this.friendList = friendList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.friendList);
    }
    public ListViewAdapter(EntrepreneurshipDevelopment activity, int resource, List<String> friendList) {
        super(activity, resource, friendList);
        this.activity4 = activity;
        this.friendList = friendList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.friendList);
    }
    public ListViewAdapter(BusinessEthicsActivity activity, int resource, List<String> friendList) {
        super(activity, resource, friendList);
        this.activity5 = activity;
        this.friendList = friendList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.friendList);
    }
    public ListViewAdapter(BusinessLawActivity activity, int resource, List<String> friendList) {
        super(activity, resource, friendList);
        this.activity6 = activity;
        this.friendList = friendList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.friendList);
    }
    public ListViewAdapter(CreativeProblemSolvingActivity activity, int resource, List<String> friendList) {
        super(activity, resource, friendList);
        this.activity7 = activity;
        this.friendList = friendList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.friendList);
    }
    public ListViewAdapter(HowToInterviewActivity activity, int resource, List<String> friendList) {
        super(activity, resource, friendList);
        this.activity8 = activity;
        this.friendList = friendList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.friendList);
    }
    public ListViewAdapter(ManagingTheManagerActivity activity, int resource, List<String> friendList) {
        super(activity, resource, friendList);
        this.activity10 = activity;
        this.friendList = friendList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.friendList);
    }
    public ListViewAdapter(BusinessAnalysisActivity activity, int resource, List<String> friendList) {
        super(activity, resource, friendList);
        this.activity11 = activity;
        this.friendList = friendList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.friendList);
    }
    public ListViewAdapter(HRMActivity activity, int resource, List<String> friendList) {
        super(activity, resource, friendList);
        this.activity12 = activity;
        this.friendList = friendList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.friendList);
    }
    public ListViewAdapter(ImprovingPersonalProductivityActivity activity, int resource, List<String> friendList) {
        super(activity, resource, friendList);
        this.activity13 = activity;
        this.friendList = friendList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.friendList);
    }
    public ListViewAdapter(CriticalThinkingActivity activity, int resource, List<String> friendList) {
        super(activity, resource, friendList);
        this.activity14 = activity;
        this.friendList = friendList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.friendList);
    }
    public ListViewAdapter(DesignThinkingActivity activity, int resource, List<String> friendList) {
        super(activity, resource, friendList);
        this.activity15 = activity;
        this.friendList = friendList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.friendList);
    }
    public ListViewAdapter(PerformanceManagementActivity activity, int resource, List<String> friendList) {
        super(activity, resource, friendList);
        this.activity16 = activity;
        this.friendList = friendList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.friendList);
    }
    public ListViewAdapter(SalesManagementActivity activity, int resource, List<String> friendList) {
        super(activity, resource, friendList);
        this.activity17 = activity;
        this.friendList = friendList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.friendList);
    }
    public ListViewAdapter(SocialMediaMarketingActivity activity, int resource, List<String> friendList) {
        super(activity, resource, friendList);
        this.activity18 = activity;
        this.friendList = friendList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.friendList);
    }
    public ListViewAdapter(SupplyChainManagementActivity activity, int resource, List<String> friendList) {
        super(activity, resource, friendList);
        this.activity19 = activity;
        this.friendList = friendList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.friendList);
    }

    public ListViewAdapter(AdvertisementMarketingActivity activity, int resource, List<String> friendList) {
        super(activity, resource, friendList);
        this.activity20 = activity;
        this.friendList = friendList;
        searchList = new ArrayList<>();
        this.searchList.addAll(this.friendList);
    }

    /**
     * Counts the live, possibly filtered list rather than searchList; after a search that matches
     * nothing this is 0 and no rows are shown.
     */
    @Override
    public int getCount() {
        return friendList.size();
    }

    @Override
    public String getItem(int position) {
        return friendList.get(position);
    }

    /**
     * The id is just the row position, so it changes when filtering moves rows and does not
     * identify a topic.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a view is inflated only when none is offered for reuse, and the
        // holder kept in its tag saves the findViewById lookups on later binds.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the ListView adds the row itself; passing parent still
            // applies the row's layout params.
            convertView = inflater.inflate(R.layout.item_listview, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.friendName.setText(getItem(position));

        // Items must be non-empty, since the first character becomes the avatar letter; for
        // "Choosing a Manager" the circle shows "C".
        String holderInitial = String.valueOf(getItem(position).charAt(0));
        // The colour is chosen from the item text, so a title keeps its colour wherever filtering
        // moves it.
        int color = ColorGenerator.MATERIAL.getColor(getItem(position));
        TextDrawable drawable = TextDrawable
                .builder()
                .buildRound(holderInitial, color);
        holder.imageView.setImageDrawable(drawable);
        return convertView;
    }
    private class ViewHolder {
        private ImageView imageView;
        private TextView friendName;

        public ViewHolder(View v) {
            imageView = (ImageView) v.findViewById(R.id.image_view);
            friendName = (TextView) v.findViewById(R.id.text);
        }
    }

    // Keeps only the items that contain the text, ignoring case; empty text restores all items
    public void filter(String charText) {
        // Both sides are lowercased with the same default locale, so "MAN" and "man" both match
        // "Choosing a Manager". charText must not be null.
        charText = charText.toLowerCase(Locale.getDefault());
        // Every filter rebuilds from searchList, so typing "man" then "mana" narrows from the full
        // set, and deleting characters widens the results again.
        friendList.clear();
        if (charText.length() == 0) {
            friendList.addAll(searchList);
        } else {
            for (String friendObj : searchList) {
                if (friendObj.toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    friendList.add(friendObj);
                }
            }
        }
        // Without this the ListView keeps drawing the old rows and count.
        notifyDataSetChanged();
    }
}
