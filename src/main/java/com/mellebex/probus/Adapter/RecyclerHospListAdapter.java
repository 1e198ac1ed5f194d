/*
 * Lists HospitalsList_pojo entries as hospital rows in a RecyclerView, each showing a labelled
 * name, address and city, and a fixed hospital icon. An unfiltered copy is taken at construction,
 * while the caller's list is shown directly. filter refills the shown list from the copy and
 * notifies the RecyclerView. The click listener on each row records the tapped position in a
 * static field, which getItemClickedPosition reads.
 */
package com.mellebex.probus.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellebex.probus.PojoModel.HospitalsList_pojo;
import com.mellebex.probus.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecyclerHospListAdapter extends RecyclerView.Adapter<RecyclerHospListAdapter.ViewHolder> {

    List<HospitalsList_pojo> list;
    /**
     * Shared by all instances because it is static. The value is the adapter position of the last
     * tap, or 0 before any tap.
     */
    private static int itemClickedPosition;
    private ArrayList<HospitalsList_pojo> eCard_list;


    public static class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView textViewTitle;
        private final TextView textViewInformation1;
        private final ImageView imageView;

        public ViewHolder(final View itemView) {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickedPosition = getAdapterPosition();
                }
            });

            textViewTitle = (TextView) itemView.findViewById(R.id.tv_title);
            textViewInformation1 = (TextView) itemView.findViewById(R.id.tv_information);
            imageView = (ImageView) itemView.findViewById(R.id.custom_list_image);
        }

        public TextView getTextViewTitle(){
            return textViewTitle;
        }

        public TextView getTextViewInformation1(){
            return textViewInformation1;
        }

        public ImageView getImageView() {
            return imageView;
        }
    }

    /**
     * Only eCard_list is a new ArrayList. list is the argument itself, so changes made by filter
     * reach the caller's list.
     */
    public RecyclerHospListAdapter(ArrayList<HospitalsList_pojo> list) {
        this.eCard_list = new ArrayList<HospitalsList_pojo>();
        eCard_list.addAll(list);
        this.list = list;
    }

    public RecyclerHospListAdapter(){}

    @Override
    public RecyclerHospListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_recycler_hosp_list_adapter, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions index the filtered list, not eCard_list.
        HospitalsList_pojo pojo = list.get(position);

        holder.getTextViewTitle().setText("Hospital Name : " + pojo.getHospitalName());
        holder.getTextViewInformation1().setText("Address : " + pojo.getAddress()+"\nCity : "+pojo.getCity());

        Picasso.with(holder.imageView.getContext())
                .load(R.mipmap.ic_local_hospital_black_48dp)
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public int getItemClickedPosition(){
        return itemClickedPosition;
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * An empty query restores every entry from eCard_list. Otherwise an entry stays if its
     * lowercased hospital name or city begins with the lowercased query. For query "ci", an entry
     * named "City Care" in "Delhi" stays through its name, while "Apollo" in "Chennai" goes.
     * notifyDataSetChanged redraws all rows, since no finer change is reported.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        list.clear();
        if (charText.length() == 0) {
            list.addAll(eCard_list);
        } else {
            for (HospitalsList_pojo wp : eCard_list) {
                if (wp.getHospitalName().toLowerCase(Locale.getDefault()).startsWith(charText) || wp.getCity().toLowerCase(Locale.getDefault()).startsWith(charText)) {
                    list.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the position as the id, so ids are not tied to entries and shift when filtering
     * changes the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
