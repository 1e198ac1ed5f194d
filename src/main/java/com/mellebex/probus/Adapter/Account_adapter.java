/*
 * Supplies account statement records to a ListView, one two-line row per record. The adapter keeps
 * a reference to the caller's list, not a copy, and getCount, getItem and getView all read from
 * it. getView either inflates a new row or reuses a recycled one. In both cases it reads the
 * cached text views from the row's tag and writes the policy type on the first line, then the
 * start date followed by CNo on the second.
 */
package com.mellebex.probus.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellebex.probus.PojoModel.Account_statement_pojo;
import com.mellebex.probus.R;

import java.util.ArrayList;

public class Account_adapter extends BaseAdapter {

    public static Activity activity;
    private Context context;
    private ArrayList<Account_statement_pojo> list;

    String url, setsize;

    public Account_adapter(Context context, ArrayList<Account_statement_pojo> list) {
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

    /**
     * The row id is simply the position, so an id does not stay with a record when the list
     * changes.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // Custom Layout
        LinearLayout layout = null;
        ViewHolder holder = null;

        final Account_statement_pojo account_statement_pojo = list.get(position);

        // A null view means there is no row to recycle. Otherwise the recycled row must be a
        // LinearLayout carrying a ViewHolder tag, because both casts are unchecked.
        if (view == null) {

            layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_portfolio_list, null);
            holder = new ViewHolder();


            holder.customer_name = (TextView) layout.findViewById(R.id.tv_title_port);
            holder.strt_date = (TextView) layout.findViewById(R.id.tv_information_port);
            holder.tags = (TextView) layout.findViewById(R.id.tv_information_port);

            layout.setTag(holder);

        } else {

            layout = (LinearLayout) view;
            holder = (ViewHolder) layout.getTag();

        }

        Typeface tfBold;
        // The tahoma font is loaded from the app's assets and applied to both text views on every
        // call.
        tfBold = Typeface.createFromAsset(context.getAssets(), "font/tahoma.ttf");
        holder.customer_name.setTypeface(tfBold);
        holder.strt_date.setTypeface(tfBold);


        holder.customer_name.setText("Policy Type: " + account_statement_pojo.getPolType());
        // The values are joined by plain concatenation, so a null start date shows as "null". The
        // date and CNo are separated by two spaces.
        holder.strt_date.setText("Start Date: " + account_statement_pojo.getStartDate() + "  " + account_statement_pojo.getCNo());

        return layout;
    }

    /**
     * Caches a row's text views so that a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {
        TextView customer_name;
        TextView strt_date;

        TextView tags;
    }


}
