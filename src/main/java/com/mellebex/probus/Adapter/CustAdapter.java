/*
 * Lists customers by name, with city and mobile beneath, and narrows the list by name prefix. The
 * constructor copies the incoming records into cust_list as a snapshot, while list keeps the
 * caller's own list object. getCount, getItem and getView read from list. filter refills list from
 * the snapshot and notifies the ListView, so each call starts from the full set rather than from
 * the previous result. A SparseBooleanArray for selected positions is created empty and returned
 * by getSelectedIds.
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

import com.mellebex.probus.PojoModel.Customer_list_pojo;
import com.mellebex.probus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CustAdapter extends BaseAdapter {

    private Context context;

    private SparseBooleanArray mSelectedItemsIds;
    /**
     * Snapshot taken once in the constructor. Records added to the caller's list afterwards are
     * not in it, so the next filter call leaves them out.
     */
    private ArrayList<Customer_list_pojo> cust_list;
    /**
     * The same object the caller passed in, so filter also clears and refills the caller's list.
     */
    List<Customer_list_pojo> list;
    LayoutInflater inflater;

    String url, setsize;

    public CustAdapter(Context context, ArrayList<Customer_list_pojo> list) {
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
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // Custom Layout
        LinearLayout layout = null;
        ViewHolder holder = null;

        final Customer_list_pojo customer_list_pojo = list.get(position);

        // Rows are inflated only when none is recycled. A recycled row must be a LinearLayout
        // whose tag is a ViewHolder.
        if (view == null) {

            layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_list_saiba, null);
            holder = new ViewHolder();

            holder.name = (TextView) layout.findViewById(R.id.tv_title);
            holder.address = (TextView) layout.findViewById(R.id.tv_information);

            holder.img = (ImageView) layout.findViewById(R.id.custom_list_image);
            layout.setTag(holder);

        } else {

            layout = (LinearLayout) view;
            holder = (ViewHolder) layout.getTag();

        }

        Typeface tfBold;
        // The font is loaded from assets on every bind and applied to the name and address lines.
        tfBold = Typeface.createFromAsset(context.getAssets(), "font/tahoma.ttf");
        holder.name.setTypeface(tfBold);
        holder.address.setTypeface(tfBold);


        // Every row gets the same group icon. The second line joins city and mobile with three
        // spaces.
        holder.img.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_group_black_48dp));
        holder.name.setText(customer_list_pojo.getName());
        holder.address.setText(customer_list_pojo.getCity() + "   " + customer_list_pojo.getMobile());

        return layout;
    }

    /**
     * Only name, address and img are filled in by getView; auto_id, city and tags are never
     * assigned here.
     */
    static class ViewHolder {
        TextView auto_id;
        TextView name;
        TextView address;
        TextView city;
        ImageView img;
        TextView tags;
    }

    public List<Customer_list_pojo> getList() {
        return list;
    }

    // Keeps only the customers whose name starts with the given text
    public void filter(String charText) {
        // Both sides are lowercased with the default locale, so matching ignores case. For the
        // names Anil, arun and Bela, the text "AR" becomes "ar" and keeps only arun. An empty
        // string restores the whole snapshot, and charText must not be null.
        charText = charText.toLowerCase(Locale.getDefault());
        list.clear();
        if (charText.length() == 0) {

            list.addAll( cust_list);
        } else {
            for (Customer_list_pojo wp : cust_list) {
                if (wp.getName().toLowerCase(Locale.getDefault()).startsWith(charText)) {
                    list.add(wp);

                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the selection map created empty in the constructor; this class never writes to it.
     */
    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

}
