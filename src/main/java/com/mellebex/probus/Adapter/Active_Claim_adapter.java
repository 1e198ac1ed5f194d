/*
 * Supplies active claim records to a ListView, one two-line row per record. The adapter reads
 * straight from the list reference the caller passes in. getView reuses a recycled row when it is
 * given one and takes the cached text views from its tag. It writes the policy type on the first
 * line, then the expiry date and CNo on the second.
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

import com.mellebex.probus.PojoModel.ActiveClaim_pojo;
import com.mellebex.probus.R;

import java.util.ArrayList;

public class Active_Claim_adapter extends BaseAdapter {

    private Context context;
    private ArrayList<ActiveClaim_pojo> list;

    String url, setsize;

    public Active_Claim_adapter(Context context, ArrayList<ActiveClaim_pojo> list) {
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
        // The position doubles as the row id, so ids shift whenever records are inserted or
        // removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // Custom Layout
        LinearLayout layout = null;
        ViewHolder holder = null;

        final ActiveClaim_pojo claim_pojo = list.get(position);

        // A new row is inflated only when none is recycled. A recycled row is cast to LinearLayout
        // and its tag to ViewHolder, so every row must come from this same layout.
        if (view == null) {

            layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_portfolio_list, null);
            holder = new ViewHolder();


            holder.customer_name = (TextView) layout.findViewById(R.id.tv_title_port);
            holder.exp_date = (TextView) layout.findViewById(R.id.tv_information_port);
            holder.tags = (TextView) layout.findViewById(R.id.tv_information_port);

            layout.setTag(holder);

        } else {

            layout = (LinearLayout) view;
            holder = (ViewHolder) layout.getTag();

        }

        Typeface tfBold;
        // The font is loaded from assets on each getView call and set on both lines.
        tfBold = Typeface.createFromAsset(context.getAssets(), "font/tahoma.ttf");
        holder.customer_name.setTypeface(tfBold);
        holder.exp_date.setTypeface(tfBold);


        holder.customer_name.setText("Policy Type: " + claim_pojo.getPolType());
        // The second line joins the expiry date and CNo with two spaces; a null value appears as
        // the text "null".
        holder.exp_date.setText("Expire Date: " + claim_pojo.getExpDate() + "  " + claim_pojo.getCNo());

        return layout;
    }

    /**
     * Holds the looked-up text views so that recycled rows do not search the layout again.
     */
    static class ViewHolder {
        TextView customer_name;
        TextView exp_date;

        TextView tags;
    }


}
