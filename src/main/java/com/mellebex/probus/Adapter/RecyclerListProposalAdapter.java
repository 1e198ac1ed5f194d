/*
 * Binds a caller-supplied list of proposal_pojo to custom_proposal_list rows. The list is kept by
 * reference with no copy, so the caller's later changes show after a notify call.
 */
package com.mellebex.probus.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellebex.probus.PojoModel.proposal_pojo;
import com.mellebex.probus.R;

import java.util.List;

/**
 * Shows life proposals: client name, company and product, login date and application number.
 */
public class RecyclerListProposalAdapter extends RecyclerView.Adapter<RecyclerListProposalAdapter.ViewHolder> {

    Context context;
    List<proposal_pojo> list;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView company;
        private final TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_proposal_name);
            company = (TextView) itemView.findViewById(R.id.tv_proposal_company);
            date = (TextView) itemView.findViewById(R.id.tv_proposal_date);
        }
    }

    public RecyclerListProposalAdapter(Context context, List<proposal_pojo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given at construction rather than the parent's.
        View v = LayoutInflater.from(context).inflate(R.layout.custom_proposal_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        proposal_pojo p = list.get(position);
        holder.name.setText(p.getName());
        // Company and product are joined with " / "; the login date and application number share
        // the third view, separated by three spaces.
        holder.company.setText(p.getCmpny() + " / " + p.getProduct());
        holder.date.setText(p.getLogindate() + "   " + p.getApplication_no());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Gives the proposal at a row position from the same list the rows are bound from.
     */
    public Object getItem(int position) {
        return list.get(position);
    }
}
