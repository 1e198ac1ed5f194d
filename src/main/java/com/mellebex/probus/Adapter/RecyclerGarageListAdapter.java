/*
 * Shows HospitalsList_pojo entries as garage rows in a RecyclerView. Each row has a labelled name,
 * an address and city line, and a fixed icon. The constructor keeps an unfiltered copy of the
 * entries and displays the caller's own list. filter rebuilds that list from the copy and then
 * asks the RecyclerView to redraw. A row tap stores its position for getItemClickedPosition to
 * return.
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

public class RecyclerGarageListAdapter extends RecyclerView.Adapter<RecyclerGarageListAdapter.ViewHolder> {

    List<HospitalsList_pojo> list;
    /**
     * Static, so every instance of this adapter shares one value. It stays 0 until a row is
     * tapped, then holds the last tapped position.
     */
    private static int itemClickedPosition;
    /**
     * Copy taken once in the constructor. filter always starts from it, so rows hidden by one
     * query come back with the next.
     */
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
     * The displayed list is the argument itself, so filter's clear and add calls also change the
     * caller's list.
     */
    public RecyclerGarageListAdapter(ArrayList<HospitalsList_pojo> list) {
        this.eCard_list = new ArrayList<HospitalsList_pojo>();
        eCard_list.addAll(list);
        this.list = list;
    }

    public RecyclerGarageListAdapter(){}

    @Override
    public RecyclerGarageListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_recycler_garage_list_adapter, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HospitalsList_pojo pojo = list.get(position);

        holder.getTextViewTitle().setText("Garage Name : " + pojo.getHospitalName());
        holder.getTextViewInformation1().setText("Address : " + pojo.getAddress()+"\nCity : "+pojo.getCity());

        // Every row loads the same bundled icon; nothing in the pojo picks it.
        Picasso.with(holder.imageView.getContext())
                .load(R.mipmap.ic_accept_garage_512dp)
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
     * Matches case-insensitively, in the default locale, against the start of the hospital name or
     * the city. It keeps the copy's order and adds each entry only once, even when both fields
     * match. With query "pu", an entry whose city is "Pune" stays and one in "Mumbai" goes. An
     * empty query restores every entry.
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
     * The id equals the position, so after filter one id can name a different entry.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
