/*
 * Shows customers as cards, with the name and then city and mobile, from a list the caller owns,
 * and narrows that list in place by prefix search. The constructor snapshots the items. filter
 * rebuilds the live list from the snapshot and refreshes the whole view. Binding, counting and
 * getItem all read the live list, so positions match what is on screen.
 */
package com.mellebex.probus.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellebex.probus.PojoModel.Customer_list_pojo;
import com.mellebex.probus.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter to display the customers in the recycler view.
 */
public class RecyclerListCustomerAdapter extends RecyclerView.Adapter<RecyclerListCustomerAdapter.ViewHolder> {
    /**
     * Live list, the same object the caller passed. filter() clears and refills it.
     */
    List<Customer_list_pojo> list;
    /**
     * All items as they were at construction. Filtering always starts again from this copy.
     */
    private ArrayList<Customer_list_pojo> cust_list = new ArrayList<>();

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewTitle;
        private final TextView textViewInformation;
        private final ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            textViewTitle = view.findViewById(R.id.tv_title);
            textViewInformation = view.findViewById(R.id.tv_information);
            imageView = view.findViewById(R.id.custom_list_image);
        }

        public TextView getTextViewTitle() {
            return textViewTitle;
        }

        public TextView getTextViewInformation() {
            return textViewInformation;
        }
    }

    /**
     * The snapshot is a copy, so items the caller adds to its list later are shown only until the
     * next filter call, which drops them.
     */
    public RecyclerListCustomerAdapter(ArrayList<Customer_list_pojo> list) {
        this.cust_list.addAll(list);
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.demo_cardview_layout, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        Customer_list_pojo customer_list_pojo = list.get(position);
        viewHolder.getTextViewTitle().setText(customer_list_pojo.getName());
        viewHolder.getTextViewInformation().setText(customer_list_pojo.getCity() + " " + customer_list_pojo.getMobile());
        // Every row gets the same fixed group icon, loaded by Picasso into the row's image view.
        Picasso.with(viewHolder.imageView.getContext())
                .load(R.mipmap.ic_group_black_48dp)
                .into(viewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public Object getItem(int i) {
        return list.get(i);
    }

    // Keeps the items whose name or id starts with the query
    public void filter(String charText) {
        // Example: the query "Ra" becomes "ra" and keeps "Ravi" and "rahul". The auto id is
        // compared without lowercasing, so the query "12" keeps ids that start with "12".
        charText = charText.toLowerCase(Locale.getDefault());
        list.clear();
        // An empty query restores every snapshot item in its original order.
        if (charText.length() == 0) {
            list.addAll(cust_list);
        } else {
            for (Customer_list_pojo wp : cust_list) {
                if (wp.getName().toLowerCase(Locale.getDefault()).startsWith(charText) || wp.getAuto_id().startsWith(charText)) {
                    list.add(wp);
                }
            }
        }
        // Full refresh, since any number of rows may have gone or come back.
        notifyDataSetChanged();
    }
}
