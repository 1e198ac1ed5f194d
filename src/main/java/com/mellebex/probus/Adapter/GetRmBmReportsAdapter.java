/*
 * Shows event-sheet entries as rows of seven text fields plus an icon, and narrows them by the
 * start of the called-to name. The constructor copies the records into cust_list as a snapshot and
 * keeps the caller's list object as list, which getCount, getItem and getView read. filter clears
 * list, refills it from the snapshot and notifies the ListView. getView recycles rows through a
 * ViewHolder kept in each row's tag.
 */
package com.mellebex.probus.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellebex.probus.PojoModel.GetEventSheet_Pojo;
import com.mellebex.probus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GetRmBmReportsAdapter extends BaseAdapter {

    private Context context;

    private SparseBooleanArray mSelectedItemsIds;
    /**
     * Snapshot made at construction; filter always starts from it, never from the current list
     * contents.
     */
    private ArrayList<GetEventSheet_Pojo> cust_list;
    /**
     * The caller's own list object, so filtering also changes what the caller holds.
     */
    List<GetEventSheet_Pojo> list;
    LayoutInflater inflater;

    String url, setsize;

    public GetRmBmReportsAdapter(Context context, ArrayList<GetEventSheet_Pojo> list) {
        this.context = context;
        mSelectedItemsIds = new SparseBooleanArray();

        inflater = LayoutInflater.from(context);
        this.cust_list = new ArrayList<>();
        this.cust_list.addAll(list);

        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are positions, not entry identifiers.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // Custom Layout
        LinearLayout layout = null;
        ViewHolder holder = null;

        final GetEventSheet_Pojo pojo = list.get(position);

        // A new row is inflated only when no recycled view is given. Recycled views must be
        // LinearLayouts tagged with a ViewHolder.
        if (view == null) {

            // The row layout must contain the seven text view ids and the image id used below.
            layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_list_reports, null);
            holder = new ViewHolder();

            holder.date = (TextView) layout.findViewById(R.id.tv_Date);
            holder.type = (TextView) layout.findViewById(R.id.tv_Type);
            holder.name = (TextView) layout.findViewById(R.id.tv_Name);
            holder.summary = (TextView) layout.findViewById(R.id.tv_Summary);
            holder.related_to = (TextView) layout.findViewById(R.id.tv_RelatedTo);
            holder.next_follow_up = (TextView) layout.findViewById(R.id.tv_NextFolowUpDate);
            holder.call_Status = (TextView) layout.findViewById(R.id.tv_Call_Status);


            holder.img = (ImageView) layout.findViewById(R.id.custom_list_image);
            layout.setTag(holder);

        } else {

            layout = (LinearLayout) view;
            holder = (ViewHolder) layout.getTag();

        }

        Typeface tfBold;
        // The font is loaded from assets on each bind and applied to all seven text views.
        tfBold = Typeface.createFromAsset(context.getAssets(), "font/tahoma.ttf");
        holder.date.setTypeface(tfBold);
        holder.type.setTypeface(tfBold);
        holder.name.setTypeface(tfBold);
        holder.summary.setTypeface(tfBold);
        holder.related_to.setTypeface(tfBold);

        holder.next_follow_up.setTypeface(tfBold);
        holder.call_Status.setTypeface(tfBold);


        holder.img.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_assignment_black_48dp));

        // Several views take differently named getters: type shows getActivityType, name shows
        // getCalledTo, summary shows getCallDetail, related_to shows getMatter and next_follow_up
        // shows getToCallOn.
        holder.date.setText(pojo.getDate());
        holder.type.setText(pojo.getActivityType());
        holder.name.setText(pojo.getCalledTo());
        holder.summary.setText(pojo.getCallDetail());
        holder.related_to.setText(pojo.getMatter());

        holder.next_follow_up.setText(pojo.getToCallOn());
        holder.call_Status.setText(pojo.getStatus());

        return layout;
    }

    /**
     * Holds the seven text views and the icon found when the row was inflated.
     */
    static class ViewHolder {

        TextView date;

        TextView type;
        TextView name;
        TextView summary;
        TextView related_to;

        TextView next_follow_up;
        TextView call_Status;

        ImageView img;
    }

    public List<GetEventSheet_Pojo> getList() {
        return list;
    }

    // Keeps only the entries whose called-to name starts with the given text
    public void filter(String charText) {
        // Matching ignores case by lowercasing both sides with the default locale. With entries
        // called to Ravi, rita and Sam, the text "Ri" keeps only rita. Empty text brings back
        // every entry from the snapshot, and a null charText would throw.
        charText = charText.toLowerCase(Locale.getDefault());
        list.clear();
        if (charText.length() == 0) {

            list.addAll(cust_list);
        } else {
            for (GetEventSheet_Pojo wp : cust_list) {
                if (wp.getCalledTo().toLowerCase(Locale.getDefault()).startsWith(charText)) {
                    list.add(wp);

                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the selection map created empty in the constructor; this class does not modify it.
     */
    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

}
