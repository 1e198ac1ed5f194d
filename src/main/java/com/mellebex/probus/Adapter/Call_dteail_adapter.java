/*
 * Supplies call-detail records to a ListView, showing the activity type and summary of each record
 * on two lines. The adapter works directly on the list object the caller passes in. getView
 * recycles rows: a fresh row is inflated, its text views are cached in a ViewHolder stored as the
 * tag, and later calls read that tag back before filling in the labelled text.
 */
package com.mellebex.probus.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellebex.probus.PojoModel.Call_detail_pojo;
import com.mellebex.probus.R;

import java.util.ArrayList;

public class Call_dteail_adapter extends BaseAdapter {

    private Context context;
    private ArrayList<Call_detail_pojo> list;

    String url, setsize;

    public Call_dteail_adapter(Context context, ArrayList<Call_detail_pojo> list) {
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
        // The row id is the position itself, not a value taken from the record.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // Custom Layout
        LinearLayout layout = null;
        ViewHolder holder = null;

        final Call_detail_pojo call_detail_pojo = list.get(position);

        // With no recycled view, a row is inflated and its holder attached. With a recycled view,
        // the cast to LinearLayout and the tag lookup assume the row came from this adapter.
        if (view == null) {

            layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_portfolio_list, null);
            holder = new ViewHolder();


            holder.activity_type = (TextView) layout.findViewById(R.id.tv_title_port);
            holder.summary = (TextView) layout.findViewById(R.id.tv_information_port);
            holder.tags = (TextView) layout.findViewById(R.id.tv_information_port);

            layout.setTag(holder);

        } else {

            layout = (LinearLayout) view;
            holder = (ViewHolder) layout.getTag();

        }

        Typeface tfBold;
        // The tahoma font asset is loaded every time a row is bound and applied to both lines.
        tfBold = Typeface.createFromAsset(context.getAssets(), "font/tahoma.ttf");
        holder.activity_type.setTypeface(tfBold);
        holder.summary.setTypeface(tfBold);


        holder.activity_type.setText("Activity Type: " + call_detail_pojo.getActivity_type());
        // Each line is a fixed label plus the getter's value; a null getter result is shown as
        // "null".
        holder.summary.setText("Summary: " + call_detail_pojo.getSummary());

        return layout;
    }

    /**
     * Holds the two text views found in the row so that recycling avoids repeated lookups.
     */
    static class ViewHolder {
        TextView activity_type;
        TextView summary;

        TextView tags;
    }


}
