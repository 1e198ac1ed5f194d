package com.mellebex.probus.Adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellebex.probus.PojoModel.Upcoming_renewal_pojo;
import com.mellebex.probus.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter to display recycler view.
 */
public class RecyclerListUpcRenewalsAdapter extends RecyclerView.Adapter<RecyclerListUpcRenewalsAdapter.ViewHolder> {
    /**
     * Live list, the same object the caller passed. filter() clears and refills it.
     */
    List<Upcoming_renewal_pojo> list;
    /**
     * All items as they were at construction. Filtering always starts again from this copy.
     */
    private ArrayList<Upcoming_renewal_pojo> lead_list = new ArrayList<>();
    private static final String TAG = "RecyclerListUpcRenewalsAdapter";
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewTitle;
        private final TextView textViewInformation;
        private final ImageView imageView;
        public ViewHolder(View view) {
            super(view);

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // A click only writes the positions to the log.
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
    public RecyclerListUpcRenewalsAdapter(ArrayList<Upcoming_renewal_pojo> list) {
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
        // with that element
        Upcoming_renewal_pojo renewal=list.get(position);
        viewHolder.getTextViewTitle().setText("Customer Name: "+renewal.getCustomerName());
        // The expiry date and cno are separated by two spaces.
        viewHolder.getTextViewInformation().setText("Exp Date: "+renewal.getExpDate()+"  "+renewal.getCno());
        Picasso.with(viewHolder.imageView.getContext())
                .load(R.mipmap.ic_description_black_48dp)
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


    // Keeps the items whose customer name, cno or policy number starts with the query
    public void filter(String charText) {
        // The query must not be null. It is lower-cased in the device locale.
        charText = charText.toLowerCase(Locale.getDefault());
        list.clear();
        if (charText.length() == 0) {
            list.addAll(lead_list);
        } else {
            for (Upcoming_renewal_pojo wp : lead_list) {
                // All three fields are lower-cased before comparing. None of the three may be null.
                if (wp.getCustomerName().toLowerCase(Locale.getDefault()).startsWith(charText)||wp.getCno().toLowerCase(Locale.getDefault()).startsWith(charText)
                        ||wp.getPol_no().toLowerCase(Locale.getDefault()).startsWith(charText)) {
                    list.add(wp);
                }
            }
        }
        // Full refresh after the list is rebuilt.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // The id is the position.
        return i;
    }
}
