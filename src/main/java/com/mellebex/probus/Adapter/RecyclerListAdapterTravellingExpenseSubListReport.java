/*
 * Binds GetTravellingExpReportpojo records to detail cards in a RecyclerView, with date, auto id,
 * customer name, matter, travel from and to, status and total amount. The caller's list is
 * displayed as given and also copied into lead_list at construction. filter refills the displayed
 * list from that copy, keeping records whose date begins with the query, and redraws. Tapping a
 * card writes only a log line.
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

public class RecyclerListAdapterTravellingExpenseSubListReport extends RecyclerView.Adapter<RecyclerListAdapterTravellingExpenseSubListReport.ViewHolder> {

    /**
     * Displayed rows. This is the constructor argument itself, so filter's changes show up in the
     * caller's list.
     */
    List<GetTravellingExpReportpojo> list;
    private static final String TAG = "RecyListAdapTravExpSub";
    /**
     * Full copy kept so that filter can bring back rows it has removed.
     */
    private ArrayList<GetTravellingExpReportpojo> lead_list= new ArrayList<>();

    public static class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * These fields are not final, yet only the constructor assigns them.
         */
        private TextView tv_Date;
        private TextView tv_auto_id;
        private TextView tv_CustName;
        private TextView tv_Matter;
        private TextView tv_TravelFrom;
        private TextView tv_TravelTo;
        private TextView tv_status;
        private TextView tv_TotalAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "Clicked" + getPosition() +" "+getAdapterPosition());
                }
            });

            // Ids are looked up in cardview_travelling_exp_sublist; the order of these lookups
            // does not matter.
            tv_auto_id = (TextView) itemView.findViewById(R.id.tv_auto_id);
            tv_Date = (TextView) itemView.findViewById(R.id.tv_Date);
            tv_CustName = (TextView) itemView.findViewById(R.id.tv_CustName);
            tv_Matter = (TextView)itemView.findViewById(R.id.tv_Matter);
            tv_TravelFrom = (TextView) itemView.findViewById(R.id.tv_TravelFrom);
            tv_TravelTo = (TextView)itemView.findViewById(R.id.tv_TravelTo);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_TotalAmount = (TextView)itemView.findViewById(R.id.tv_TotalAmount);
        }
        public TextView getTextViewDated(){
            return tv_Date;
        }
        public TextView getTextViewAuto_id(){
            return tv_auto_id;
        }
        public TextView getTextViewCustName(){
            return tv_CustName;
        }
        public TextView getTextViewMatter(){
            return tv_Matter;
        }
        public TextView getTextViewTravelFrom(){
            return tv_TravelFrom;
        }
        public TextView getTextViewTravelTo(){
            return tv_TravelTo;
        }
        public TextView getTextViewStatus(){
            return tv_status;
        }
        public TextView getTextViewTotalAmount(){
            return tv_TotalAmount;
        }
    }

    public RecyclerListAdapterTravellingExpenseSubListReport(ArrayList<GetTravellingExpReportpojo> lead_list){
        this.lead_list.addAll(lead_list);
        this.list=lead_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is inflated against parent without attaching it; RecyclerView attaches it when
        // it lays out the row.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_travelling_exp_sublist, parent, false);

        RecyclerListAdapterTravellingExpenseSubListReport.ViewHolder vh = new RecyclerListAdapterTravellingExpenseSubListReport.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Eight fields are copied straight from the pojo with no labels or empty checks, so each
        // view shows whatever its getter returns.
        GetTravellingExpReportpojo pojo = list.get(position);

        holder.getTextViewDated().setText(pojo.getDated());
        holder.getTextViewAuto_id().setText(pojo.getAuto_id());
        holder.getTextViewCustName().setText(pojo.getCustName());
        holder.getTextViewMatter().setText(pojo.getMatter());
        holder.getTextViewTravelFrom().setText(pojo.getTravelFrom());
        holder.getTextViewTravelTo().setText(pojo.getTravelTo());
        holder.getTextViewStatus().setText(pojo.getStatus());
        holder.getTextViewTotalAmount().setText(pojo.getTotalAmount());
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Keeps records whose lowercased getDated text starts with the lowercased query, in the order
     * they have in lead_list. An empty query restores all. For a record dated "03/11", the queries
     * "0" and "03/" keep it while "11" drops it.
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
     * The position is used as the id, so an id does not stay with one record once filter runs.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
