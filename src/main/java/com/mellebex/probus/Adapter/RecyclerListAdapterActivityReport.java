/*
 * Shows GetEventSheet_Pojo activity records in a RecyclerView as cards, with one text view per
 * record field. The constructor copies the records into lead_list and displays the caller's list
 * itself. filter refills the displayed list from lead_list, matching on the called-to name, and
 * then redraws. Row taps are only logged.
 */
package com.mellebex.probus.Adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellebex.probus.PojoModel.GetEventSheet_Pojo;
import com.mellebex.probus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecyclerListAdapterActivityReport extends RecyclerView.Adapter<RecyclerListAdapterActivityReport.ViewHolder>{

    /**
     * Shown rows. This is the constructor's argument, not a copy, so filter changes it in place.
     */
    List<GetEventSheet_Pojo> list;
    private static final String TAG = "RecyViewAdapActiReport";
    /**
     * Full set of records kept for filter, filled once by the constructor.
     */
    private ArrayList<GetEventSheet_Pojo>  lead_list= new ArrayList<>();

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView date;
        private final TextView type;
        private final TextView name;
        private final TextView summary;
        private final TextView related_to;
        private final TextView next_follow_up;
        private final TextView call_Status;

        public ViewHolder(View itemView) {
            super(itemView);
            // The listener only writes a debug log with the row position; it neither stores the
            // position nor calls anything else.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "Clicked" + getPosition() +" "+getAdapterPosition());
                }
            });
            // Each id must exist in cardview_activity_reports_layout. Otherwise findViewById
            // returns null and the matching setText call in onBindViewHolder fails.
            date = (TextView) itemView.findViewById(R.id.tv_Date);
            type = (TextView) itemView.findViewById(R.id.tv_Type);
            name = (TextView) itemView.findViewById(R.id.tv_Name);
            summary = (TextView) itemView.findViewById(R.id.tv_Summary);
            related_to = (TextView) itemView.findViewById(R.id.tv_RelatedTo);
            next_follow_up = (TextView)itemView.findViewById(R.id.tv_NextFolowUpDate);
            call_Status = (TextView)itemView.findViewById(R.id.tv_Call_Status);
        }
        public TextView getTextViewDate(){
            return date;
        }
        public TextView getTextViewType(){
            return type;
        }
        public TextView getTextViewName(){
            return name;
        }
        public TextView getTextViewSummary(){
            return summary;
        }
        public TextView getTextViewRelatedTo(){
            return related_to;
        }
        public TextView getTextViewNextFollowUp(){
            return next_follow_up;
        }
        public TextView getTextViewCallStatus(){
            return call_Status;
        }
    }

    public RecyclerListAdapterActivityReport(ArrayList<GetEventSheet_Pojo> lead_list){
        this.lead_list.addAll(lead_list);
        this.list=lead_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the card to the parent itself.
        // parent is still passed so that the layout params resolve.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_activity_reports_layout, parent, false);

        RecyclerListAdapterActivityReport.ViewHolder vh = new RecyclerListAdapterActivityReport.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Labels and field names differ: the Name view shows getCalledTo, Related To shows
        // getMatter, Next Follow Up shows getToCallOn and Summary shows getCallDetail.
        GetEventSheet_Pojo pojo = list.get(position);
        holder.getTextViewDate().setText(pojo.getDate());
        holder.getTextViewType().setText(pojo.getActivityType());
        holder.getTextViewName().setText(pojo.getCalledTo());
        holder.getTextViewRelatedTo().setText(pojo.getMatter());
        holder.getTextViewNextFollowUp().setText(pojo.getToCallOn());
        holder.getTextViewCallStatus().setText(pojo.getStatus());
        holder.getTextViewSummary().setText(pojo.getCallDetail());
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Only getCalledTo is searched, as a prefix, in the default locale's lower case. Query "ra"
     * keeps entries called to "Radio room" and "RAIL DESK" but drops "Bravo". An empty query puts
     * back all of lead_list. The list is cleared first, so afterwards it holds only matches.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        list.clear();
        if (charText.length() == 0) {
            list.addAll(lead_list);
        } else {
            for (GetEventSheet_Pojo wp : lead_list) {
                if (wp.getCalledTo().toLowerCase(Locale.getDefault())
                        .startsWith(charText)) {
                    list.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The position doubles as the id, so an id does not follow a record across filtering.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
