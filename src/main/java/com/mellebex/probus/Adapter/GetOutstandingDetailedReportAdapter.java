/*
 * Shows outstanding-statement rows and narrows them by prefix. Each row shows nine values from an
 * OutstandingReportPojo plus a fixed icon. The constructor snapshots the incoming records into
 * cust_list and keeps the caller's list object as list, which getCount, getItem and getView read.
 * filter refills list from the snapshot and calls notifyDataSetChanged so the ListView redraws.
 * getView recycles rows through a ViewHolder stored as each row's tag.
 */
package com.mellebex.probus.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellebex.probus.PojoModel.OutstandingReportPojo;
import com.mellebex.probus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GetOutstandingDetailedReportAdapter extends BaseAdapter {

    private Context context;

    private SparseBooleanArray mSelectedItemsIds;
    /**
     * Fixed copy of the records as they were at construction; every filter call rebuilds list from
     * this copy.
     */
    private ArrayList<OutstandingReportPojo> cust_list;
    /**
     * The caller's own list object, so filtering changes the caller's list too.
     */
    List<OutstandingReportPojo> list;
    LayoutInflater inflater;

    String url, setsize;

    public GetOutstandingDetailedReportAdapter(Context context, ArrayList<OutstandingReportPojo> list) {
        this.context = context;
        mSelectedItemsIds = new SparseBooleanArray();

        inflater = LayoutInflater.from(context);
        this.cust_list = new ArrayList<>();
        this.cust_list.addAll(list);

        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the row id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // Custom Layout
        LinearLayout layout = null;
        ViewHolder holder = null;

        final OutstandingReportPojo pojo = list.get(position);

        // A null view leads to inflation and holder setup. A recycled view is cast to LinearLayout
        // and its tag to ViewHolder without checks.
        if (view == null) {

            // The row layout must contain all ten ids looked up below, because the holder fields
            // are used without null checks.
            layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_outs_statem_adapter_layout, null);
            holder = new ViewHolder();

            holder.date = (TextView) layout.findViewById(R.id.tv_Date);
            holder.controlNo = (TextView) layout.findViewById(R.id.tv_Control_No);
            holder.instNo = (TextView) layout.findViewById(R.id.tv_Inst_No);
            holder.inst = (TextView) layout.findViewById(R.id.tv_Inst);

            holder.currency = (TextView) layout.findViewById(R.id.tv_Currency);
            holder.amount = (TextView) layout.findViewById(R.id.tv_Amount);
            holder.paidAmount = (TextView) layout.findViewById(R.id.tv_Paid_Amount);
            holder.policyType = (TextView) layout.findViewById(R.id.tv_Policy_Type);
            holder.particulars = (TextView) layout.findViewById(R.id.tv_Particulars);


            holder.img = (ImageView) layout.findViewById(R.id.custom_list_image);
            layout.setTag(holder);

        } else {

            layout = (LinearLayout) view;
            holder = (ViewHolder) layout.getTag();

        }

        Typeface tfBold;
        // The tahoma font asset is loaded on every bind and set on all nine text views.
        tfBold = Typeface.createFromAsset(context.getAssets(), "font/tahoma.ttf");
        holder.date.setTypeface(tfBold);
        holder.controlNo.setTypeface(tfBold);
        holder.instNo.setTypeface(tfBold);
        holder.inst.setTypeface(tfBold);
        holder.currency.setTypeface(tfBold);

        holder.amount.setTypeface(tfBold);
        holder.paidAmount.setTypeface(tfBold);
        holder.policyType.setTypeface(tfBold);
        holder.particulars.setTypeface(tfBold);


        holder.img.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_assignment_black_48dp));

        // Each getter's value is written as it is, with no label or formatting. The particulars
        // view takes getParticular.
        holder.date.setText(pojo.getDate());
        holder.controlNo.setText(pojo.getControlNo());
        holder.instNo.setText(pojo.getInstNo());
        holder.inst.setText(pojo.getInst());
        holder.currency.setText(pojo.getCurrency());

        holder.amount.setText(pojo.getAmount());
        holder.paidAmount.setText(pojo.getPaidAmount());
        holder.policyType.setText(pojo.getPolicyType());
        holder.particulars.setText(pojo.getParticular());

        return layout;
    }

    /**
     * Caches the nine text views and the icon so that recycled rows skip findViewById.
     */
    static class ViewHolder {

        TextView date;

        TextView controlNo;
        TextView instNo;
        TextView inst;
        TextView currency;
        TextView amount;
        TextView paidAmount;
        TextView policyType;
        TextView particulars;

        ImageView img;


    }

    public List<OutstandingReportPojo> getList() {
        return list;
    }

    // Keeps only the rows whose control number or policy type starts with the given text
    public void filter(String charText) {
        // A row matches if either its control number or its policy type starts with the text,
        // compared in lowercase under the default locale. For a row with control number "CN7" and
        // policy type "Marine", the text "m" matches through the policy type and "cn" matches
        // through the control number. Empty text restores every row of the snapshot.
        charText = charText.toLowerCase(Locale.getDefault());
        list.clear();
        if (charText.length() == 0) {

            list.addAll(cust_list);
        } else {
            for (OutstandingReportPojo wp : cust_list) {
                if (wp.getControlNo().toLowerCase(Locale.getDefault()).startsWith(charText) || wp.getPolicyType().toLowerCase(Locale.getDefault()).startsWith(charText)) {
                    list.add(wp);

                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the selection map created empty in the constructor; nothing in this class adds to
     * it.
     */
    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

}
