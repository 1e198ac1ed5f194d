package com.mellebex.probus.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellebex.probus.PojoModel.Leads_Pojo;
import com.mellebex.probus.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter to display the leads in a recycler view: name, then city and mobile.
 */

public class RecyclerListLeadsAdapter extends RecyclerView.Adapter<RecyclerListLeadsAdapter.ViewHolder>
{
    /**
     * Live list the adapter shows. It is the same object the caller passed in, so filter() also
     * changes the caller's list.
     */
    List<Leads_Pojo> list;
    /**
     * Snapshot of all items taken at construction. filter() always rebuilds from it.
     */
    private ArrayList<Leads_Pojo> lead_list = new ArrayList<>();

        public static class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView textViewTitle;
            private final TextView textViewInformation;
            private final ImageView imageView;
            public ViewHolder(View view) {
                super(view);
                textViewTitle =  view.findViewById(R.id.tv_title);
                textViewInformation =  view.findViewById(R.id.tv_information);
                imageView =  view.findViewById(R.id.custom_list_image);
            }

            public TextView getTextViewTitle() {
                return textViewTitle;
            }

            public TextView getTextViewInformation() {
                return textViewInformation;
            }
        }


    /**
     * Initialize the dataset of the Adapter.
     *
     * @param  list the data to populate views to be used by RecyclerView.
     */
    public RecyclerListLeadsAdapter(ArrayList<Leads_Pojo> list) {
        this.lead_list.addAll(list);
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Create a new view.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.demo_cardview_layout, viewGroup, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // Get element from your dataset at this position and replace the contents of the view
        Leads_Pojo leads_pojo=list.get(position);
            viewHolder.getTextViewTitle().setText(leads_pojo.getName());
            viewHolder.getTextViewInformation().setText(leads_pojo.getCity()+" "+leads_pojo.getMobile());
          Picasso.with(viewHolder.imageView.getContext())
                    .load(R.mipmap.ic_group_black_48dp)
                    .into(viewHolder.imageView);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return list.size();
    }

    public Object getItem(int i) {
        return list.get(i);
    }


    // Keeps the items whose name or id starts with the query
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        list.clear();
        if (charText.length() == 0) {
            list.addAll(lead_list);
        } else {
            for (Leads_Pojo wp : lead_list) {
                if (wp.getName().toLowerCase(Locale.getDefault()).startsWith(charText)||wp.getAuto_id().startsWith(charText)) {
                    list.add(wp);
                }
            }
        }
        // Full refresh, since the list contents change arbitrarily.
        notifyDataSetChanged();
    }
}
