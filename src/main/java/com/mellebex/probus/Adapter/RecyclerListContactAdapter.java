/*
 * Shows Contact_us_Pojo contact entries in a RecyclerView, one card per entry with a name, a
 * company name and up to five address lines. onBindViewHolder shows each text view only when its
 * field is non-empty and collapses it otherwise, so each card shrinks to the lines its contact
 * has. The constructor copies the entries into contact_list and displays the caller's list
 * directly; this adapter has no filter. Taps are only logged.
 */
package com.mellebex.probus.Adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellebex.probus.PojoModel.Contact_us_Pojo;
import com.mellebex.probus.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerListContactAdapter extends RecyclerView.Adapter<RecyclerListContactAdapter.ViewHolder> {
    /**
     * Displayed entries. This is the list the constructor received, not a copy.
     */
    List<Contact_us_Pojo> list;
    private static final String TAG = "RecycListContactAdapter";
    /**
     * Filled once by the constructor with a copy of the entries.
     */
    private ArrayList<Contact_us_Pojo> contact_list = new ArrayList<>();


    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each ViewHolder keeps its own views. The holder getters below return these fields.
         */
        TextView textViewName;
        TextView textCompanyName;
        TextView textViewAddress;
        TextView textViewAddress1;
        TextView textViewAddress2;
        TextView textViewAddress3;
        TextView textViewAddress4;

        /**
         * Looks up seven text views in contact_adapter_layout; the click listener only logs the
         * row position.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "Clicked" + getPosition() +" "+getAdapterPosition());
                }
            });
            textViewName = (TextView) itemView.findViewById(R.id.tv_name);
            textCompanyName  = (TextView) itemView.findViewById(R.id.tv_company_name);
            textViewAddress  = (TextView) itemView.findViewById(R.id.tv_Address);
            textViewAddress1  = (TextView) itemView.findViewById(R.id.tv_Address1);
            textViewAddress2  = (TextView) itemView.findViewById(R.id.tv_Address2);
            textViewAddress3  = (TextView) itemView.findViewById(R.id.tv_Address3);
            textViewAddress4  = (TextView) itemView.findViewById(R.id.tv_Address4);
        }

        public TextView getTextViewname() {
            return textViewName;
        }

        public TextView getTextCompanyName() {
            return textCompanyName;
        }

        public TextView getTextViewAddress() {
            return textViewAddress;
        }

        public TextView getTextViewAddress1() {
            return textViewAddress1;
        }

        public TextView getTextViewAddress2() {
            return textViewAddress2;
        }

        public TextView getTextViewAddress3() {
            return textViewAddress3;
        }

        public TextView getTextViewAddress4() {
            return textViewAddress4;
        }
    }

    /**
     * The argument becomes list itself, so later changes to the caller's list show up here once
     * the RecyclerView is notified.
     */
    public RecyclerListContactAdapter(ArrayList<Contact_us_Pojo> lead_list){
        this.contact_list.addAll(lead_list);
        this.list=lead_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, leaving RecyclerView to add the card to the parent.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_adapter_layout, parent, false);

        RecyclerListContactAdapter.ViewHolder vh = new RecyclerListContactAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerListContactAdapter.ViewHolder holder, int position) {
        Contact_us_Pojo pojo = list.get(position);
        // A holder can be reused for another contact, so each branch sets visibility both ways: a
        // line set to GONE for one entry must be made VISIBLE again when a later entry has that
        // field. GONE, unlike INVISIBLE, frees the space, so an entry with name "" and company
        // "North Depot" starts its card at the company line.
        if (!pojo.getName().equals("")){
            // Visibility and text are both set through the holder's getter for its own view.
            holder.getTextViewname().setVisibility(View.VISIBLE);
            holder.getTextViewname().setText(pojo.getName());
        }else{
            holder.getTextViewname().setVisibility(View.GONE);
        }
        if (!pojo.getCompanyName().equals("")) {
            holder.getTextCompanyName().setVisibility(View.VISIBLE);
            holder.getTextCompanyName().setText(pojo.getCompanyName());
        }else{
            holder.getTextCompanyName().setVisibility(View.GONE);
        }
        // The address lines follow the same rule one by one. An entry with address1 and address3
        // set but address2 empty shows two lines with no gap between them.
        if (!pojo.getAddress().equals("")) {
            holder.getTextViewAddress().setVisibility(View.VISIBLE);
            holder.getTextViewAddress().setText(pojo.getAddress());
        }else{
            holder.getTextViewAddress().setVisibility(View.GONE);
        }
        if (!pojo.getAddress1().equals("")) {
            holder.getTextViewAddress1().setVisibility(View.VISIBLE);
            holder.getTextViewAddress1().setText(pojo.getAddress1());
        }else{
            holder.getTextViewAddress1().setVisibility(View.GONE);
        }
        if (!pojo.getAddress2().equals("")) {
            holder.getTextViewAddress2().setVisibility(View.VISIBLE);
            holder.getTextViewAddress2().setText(pojo.getAddress2());
        }else{
            holder.getTextViewAddress2().setVisibility(View.GONE);
        }
        if (!pojo.getAddress3().equals("")) {
            holder.getTextViewAddress3().setVisibility(View.VISIBLE);
            holder.getTextViewAddress3().setText(pojo.getAddress3());
        }else{
            holder.getTextViewAddress3().setVisibility(View.GONE);
        }
        if (!pojo.getAddress4().equals("")) {
            holder.getTextViewAddress4().setVisibility(View.VISIBLE);
            holder.getTextViewAddress4().setText(pojo.getAddress4());
        }else{
            holder.getTextViewAddress4().setVisibility(View.GONE);
        }
    }


    /**
     * Counts the displayed list, which only changes through the caller's list, since this adapter
     * has no filter.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the entry at the given position in the displayed list, typed as Object.
     */
    public Object getItem(int position) {
        return list.get(position);
    }
    /**
     * Ids are positions, so they do not stay with an entry if the caller's list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
