/*
 * Adapter that lists customers, narrows the list by name prefix and tracks which rows are
 * selected. cust is the list the superclass displays, and arraylist is a full copy taken at
 * construction that filter rebuilds cust from. Selection is a set of row positions kept in a
 * SparseBooleanArray; selected rows are drawn blue and all others white.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellebex.probus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListCustomAda extends ArrayAdapter<Customer> {

    Context context;
    LayoutInflater inflater;
    List<Customer> cust;
    private SparseBooleanArray mSelectedItemsIds;
    /**
     * Snapshot of every customer passed to the constructor; filter reads only this copy, so
     * clearing cust loses nothing.
     */
    private ArrayList<Customer> arraylist;

    public ListCustomAda(Context context, int resourceId,
                         List<Customer> cust) {
        super(context, resourceId, cust);
        mSelectedItemsIds = new SparseBooleanArray();
        this.context = context;
        this.cust = cust;
        inflater = LayoutInflater.from(context);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(cust);
    }

    private class ViewHolder {
        TextView tv_title, tv_info;
        ImageView img;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        final Customer custs = this.getItem(position);
        //Inflate Layout for Each Row
        ListCustomAda.ViewHolder holder = null;


        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

        View row = inflater.inflate(R.layout.custom_list_saiba, null);

        // Locate the views in the row layout
        holder = new ListCustomAda.ViewHolder();
        holder.tv_title = (TextView) row.findViewById(R.id.tv_title);
        holder.tv_info = (TextView) row.findViewById(R.id.tv_information);
        holder.img = (ImageView) row.findViewById(R.id.custom_list_image);

        // Capture position and set to the TextViews
        holder.tv_title.setText(custs.getName());
        // Info line is the reference and phone joined by a single space.
        holder.tv_info.setText(custs.getRef() + " " + custs.getPhone());
        holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_custview));
        row.setBackgroundColor(context.getResources().getColor(android.R.color.holo_blue_dark));

        // Unselected rows get a white background
        if (!mSelectedItemsIds.get(position)) {
            row.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        }
        return row;
    }


    public List<Customer> getList() {
        return cust;
    }

    // Filter by name prefix
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        cust.clear();
        if (charText.length() == 0) {
            cust.addAll(arraylist);
        } else {
            for (Customer wp : arraylist) {
                if (wp.getName()
                        .toLowerCase(Locale.getDefault())
                        .startsWith(charText)) {
                    cust.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void toggleSelection(int position) {
        selectView(position, !mSelectedItemsIds.get(position));
    }

    // Item checked on selection
    private void selectView(int position, boolean value) {

        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);

        notifyDataSetChanged();
    }

    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

    public void removeSelection() {
        mSelectedItemsIds.clear();
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }
}
