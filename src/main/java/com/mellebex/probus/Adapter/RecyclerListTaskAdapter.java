/*
 * Shows task entries in a RecyclerView, one card each, with the date after "To Do:", the
 * assignment text after "Assign By:" and a fixed assignment icon. The constructor keeps the
 * caller's list as the displayed list and a private copy as the search base. filter rebuilds the
 * displayed list from that copy and then refreshes the whole view. A tap on a card only logs its
 * position.
 */
package com.mellebex.probus.Adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellebex.probus.PojoModel.Top_5_getterSetter;
import com.mellebex.probus.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter to display recycler view.
 */
public class RecyclerListTaskAdapter extends RecyclerView.Adapter<RecyclerListTaskAdapter.ViewHolder> {
    List<Top_5_getterSetter> list;
    private ArrayList<Top_5_getterSetter> lead_list = new ArrayList<>();
    private static final String TAG = "RecyclerListTaskAdapter";
    public static class ViewHolder extends RecyclerView.ViewHolder
    {

        private final TextView textViewTitle;
        private final TextView textViewInformation;
        private final ImageView imageView;
        public ViewHolder(View view) {
            super(view);

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Both getPosition and getAdapterPosition are logged; the second is -1
                    // (NO_POSITION) while the row has no current position.
                    Log.d(TAG, "Clicked"+getPosition()+" "+getAdapterPosition());
                }
            });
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

        public ImageView getImageView() {
            return imageView;
        }
    }

    /**
     * Initialize the dataset of the Adapter.
     *
     * @param  list the data to populate views to be used by RecyclerView.
     */
    public RecyclerListTaskAdapter(ArrayList<Top_5_getterSetter> list) {
        // The copy fixes the search base when the adapter is built. Items the caller adds to its
        // list later are shown until the next filter call, which drops them because it rebuilds
        // only from this copy.
        this.lead_list.addAll(list);
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Create a new view.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.cardview_layout_with_event_reminders, viewGroup, false);



        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // Get element from your dataset at this position and replace the contents of the view
        // with that element
        Top_5_getterSetter task=list.get(position);
        // The title line shows the task's date after the "To Do:" label.
        viewHolder.getTextViewTitle().setText("To Do: "+task.getDate());
        viewHolder.getTextViewInformation().setText("Assign By: "+task.getAssignment());
        Picasso.with(viewHolder.imageView.getContext())
                .load(R.mipmap.ic_assignment_returned_black_48dp)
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


    // Keeps the items whose assignment or call id starts with the query
    public void filter(String charText) {
        // A query of "Me" becomes "me" and keeps an entry whose assignment is "Meeting". The call
        // id is not lower-cased, so any upper-case letters in it never match the lowered query.
        charText = charText.toLowerCase(Locale.getDefault());
        // An empty string restores every item. During the scan, a null assignment throws; a null
        // call id throws only for items whose assignment did not already match, because the ||
        // stops early.
        list.clear();
        if (charText.length() == 0) {
            list.addAll(lead_list);
        } else {
            for (Top_5_getterSetter wp : lead_list) {
                if (wp.getAssignment().toLowerCase(Locale.getDefault()).startsWith(charText)||wp.getCall_id().startsWith(charText)) {
                    list.add(wp);
                }
            }
        }
        // A full refresh is used because the list may have shrunk or grown by any amount.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // The id equals the current position, so it changes when filtering moves an item.
        return i;
    }
}
