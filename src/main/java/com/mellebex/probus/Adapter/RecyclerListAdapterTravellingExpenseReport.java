/*
 * Shows GetTravellingExpReportpojo expense records in a RecyclerView, one card each with date,
 * call id, person called, matter and total amount. The constructor displays the caller's list
 * directly and keeps a copy in lead_list. filter narrows the displayed list to records whose date
 * starts with the query, then redraws. Taps on a card are only logged.
 */
package com.mellebex.probus.Adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellebex.probus.PojoModel.GetTravellingExpReportpojo;
import com.mellebex.probus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecyclerListAdapterTravellingExpenseReport extends RecyclerView.Adapter<RecyclerListAdapterTravellingExpenseReport.ViewHolder> {

    /**
     * Same object the constructor received, so filtering rewrites the caller's list.
     */
    List<GetTravellingExpReportpojo> list;
    private static final String TAG = "RecyListAdapTravExpeRep";
    /**
     * Unfiltered copy that filter rebuilds from.
     */
    private ArrayList<GetTravellingExpReportpojo> lead_list = new ArrayList<>();

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView date;
        private final TextView tv_CallID;
        private final TextView tv_Called_To;
        private final TextView tv_Matter;
        private final TextView tv_Expense;

        public ViewHolder(View itemView) {
            super(itemView);
            // Logs the positions only; no state is kept for the tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "Clicked" + getPosition() +" "+getAdapterPosition());
                }
            });

            date = (TextView) itemView.findViewById(R.id.tv_Date);
            tv_CallID = (TextView) itemView.findViewById(R.id.tv_CallID);
            tv_Called_To = (TextView) itemView.findViewById(R.id.tv_Called_To);
            tv_Matter = (TextView) itemView.findViewById(R.id.tv_Matter);
            tv_Expense = (TextView) itemView.findViewById(R.id.tv_Expense);
        }
        public TextView getTextViewDate(){
            return date;
        }
        public TextView getTextViewCallID(){
            return tv_CallID;
        }
        public TextView getTextViewCalledTo(){
            return tv_Called_To;
        }
        public TextView getTextViewMatter(){
            return tv_Matter;
        }
        public TextView getTextViewExpense(){
            return tv_Expense;
        }
    }

    /**
     * The order of these two lines does not matter: list is not copied, and lead_list takes the
     * argument's entries either way.
     */
    public RecyclerListAdapterTravellingExpenseReport(ArrayList<GetTravellingExpReportpojo> lead_list) {
        this.list =lead_list;
        this.lead_list.addAll(lead_list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_travelling_report_layout, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The Call ID view shows getAuto_id and the Expense view shows getTotalAmount.
        GetTravellingExpReportpojo pojo = list.get(position);
        holder.getTextViewDate().setText(pojo.getDated());
        holder.getTextViewCallID().setText(pojo.getAuto_id());
        holder.getTextViewCalledTo().setText(pojo.getCallTo());
        holder.getTextViewMatter().setText(pojo.getMatter());
        holder.getTextViewExpense().setText(pojo.getTotalAmount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Compares the lowercased query with the start of each record's getDated text, using the
     * default locale. For a record dated "12-05", the queries "1" and "12-0" keep it and "05" does
     * not; because matching is by prefix, a part later in the date string cannot be found. Empty
     * text restores every record.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        list.clear();
        if (charText.length() == 0) {
            list.addAll(lead_list);
        } else {
            for (GetTravellingExpReportpojo wp : lead_list) {
                if (wp.getDated().toLowerCase(Locale.getDefault())
                        .startsWith(charText)) {
                    list.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Ids are positions, so they shift when filter changes which records are shown.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
