/*
 * Shows a searchable list of customer records in a RecyclerView, one card per record with the
 * name, then the city and mobile number, and a fixed group icon. The constructor keeps two lists.
 * One is the caller's own list, which the view reads and filter rewrites in place. The other is a
 * private copy of its starting contents, which filter searches. A tap on a card records only its
 * position, in a static field that getItemClickedPosition returns.
 */
package com.mellebex.probus.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellebex.probus.PojoModel.Customer_main_list_pojo;
import com.mellebex.probus.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter to display recycler view.
 */

public class RecyclerListProspectNowAdapter extends RecyclerView.Adapter<RecyclerListProspectNowAdapter.ViewHolder>
{
    List<Customer_main_list_pojo> list;
    private ArrayList<Customer_main_list_pojo> lead_list = new ArrayList<>();
    private static final String TAG = "RecyclerListProspectNowAdapter";
        /**
         * Static, so one value is shared by every instance of this adapter. It holds the position
         * of the latest tap in any of them and stays 0 until the first tap.
         */
        private static int itemClickedPosition;
        public static class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView textViewTitle;
            private final TextView textViewInformation;
            private final ImageView imageView;
            public ViewHolder(View view) {
                super(view);

                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition gives the row's place in the current, possibly
                        // filtered, list, or RecyclerView.NO_POSITION (-1) while the row has no
                        // current position.
                        itemClickedPosition= getAdapterPosition();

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
    public RecyclerListProspectNowAdapter(ArrayList<Customer_main_list_pojo> list) {
        // Copies the starting items so filter can restore or search them later, while list keeps
        // the caller's own object; items the caller changes afterwards reach list but not this
        // copy.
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
       Customer_main_list_pojo customer_main_list_pojo=list.get(position);
            viewHolder.getTextViewTitle().setText(customer_main_list_pojo.getName());
            // City and mobile are joined with one space; a null value shows as the word null,
            // because string concatenation turns null into that text.
            viewHolder.getTextViewInformation().setText(customer_main_list_pojo.getCity()+" "+customer_main_list_pojo.getMobile());
          Picasso.with(viewHolder.imageView.getContext())
                    .load(R.mipmap.ic_group_black_48dp)
                    .into(viewHolder.imageView);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return list.size();
    }

    public int getItemClickedPosition(){
        return itemClickedPosition;
    }


    public Object getItem(int i) {
        return list.get(i);
    }


    // Keeps the items whose name or id starts with the query
    public void filter(String charText) {
        // Lower-casing with the default locale makes the name match ignore case: a query of "Ra"
        // becomes "ra" and keeps "Ravi". The auto id is compared as it is, so only the query side
        // is lower-cased for it. A null query throws here.
        charText = charText.toLowerCase(Locale.getDefault());
        // The RecyclerView reads this same list, so clearing and refilling it, followed by
        // notifyDataSetChanged, changes the visible rows. An empty query puts back every item from
        // the copy in its original order.
        list.clear();
        if (charText.length() == 0) {
            list.addAll(lead_list);
        } else {
            for (Customer_main_list_pojo wp : lead_list) {
                if (wp.getName().toLowerCase(Locale.getDefault()).startsWith(charText)||wp.getAuto_id().startsWith(charText)) {
                    list.add(wp);
                }
            }
        }
        // This is a full refresh, so positions from before the call, including the stored clicked
        // position, may now point at different items.
        notifyDataSetChanged();
    }
    @Override
    public long getItemId(int i) {
        // The id is just the row's position, so after filtering the same item can get a different
        // id.
        return i;
    }
}
