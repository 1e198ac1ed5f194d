/*
 * Feeds a classic ListView with life-policy renewal rows, each showing the product type as the
 * title and the expiry date with the record's cno underneath. getView inflates the shared
 * portfolio row layout only when no recycled row is passed in. It keeps the looked-up text views
 * in a ViewHolder stored as the row's tag, and rebinds the font and text on every call.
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

import com.mellebex.probus.PojoModel.Upcoming_renew_life_pojo;
import com.mellebex.probus.R;

import java.util.ArrayList;

public class Renewls_life_adapter extends BaseAdapter {

    private ArrayList<Upcoming_renew_life_pojo> list;
    private Context context;
    String url;
    String setsize;

    public Renewls_life_adapter(Context context, ArrayList<Upcoming_renew_life_pojo> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup vg) {
        final Upcoming_renew_life_pojo renewal = list.get(i);
        LinearLayout vi;
        final ViewHolder holder;

        // A recycled row already carries its holder in its tag, so the findViewById lookups run
        // once per inflated row rather than once per bind.
        if (v == null) {
            // Inflating with a null parent means the root's XML layout parameters are not applied;
            // the cast requires the layout's root to be a LinearLayout.
            vi = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_portfolio_list, null);

            holder = new ViewHolder();
            holder.customer_name = (TextView) vi.findViewById(R.id.tv_title_port);
            holder.exp_date = (TextView) vi.findViewById(R.id.tv_information_port);
            // tags is looked up by the same view id as exp_date, so both fields point at one
            // TextView.
            holder.tags = (TextView) vi.findViewById(R.id.tv_information_port);


            vi.setTag(holder);
        } else {
            vi = (LinearLayout) v;
            holder = (ViewHolder) vi.getTag();
        }

        // The font is loaded from the app assets on every bind, and the file must exist at that
        // asset path.
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "font/tahoma.ttf");
        holder.customer_name.setTypeface(custom_font);
        holder.exp_date.setTypeface(custom_font);



        holder.customer_name.setText("Product Type: " + renewal.getProduct());
        // The date and the cno are separated by two spaces.
        holder.exp_date.setText("Expire Date: " + renewal.getExpDate()+"  "+renewal.getCno());




        return vi;
    }

    static class ViewHolder {
        TextView customer_name;
        TextView exp_date;
        TextView tags;
    }
}
