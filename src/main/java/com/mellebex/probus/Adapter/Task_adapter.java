/*
 * Feeds a ListView with task rows, showing the date after "To Do:" and the assignment after
 * "Assign By:". It uses the portfolio row layout and the usual holder pattern. Views are inflated
 * and looked up only for a new row, the holder is stored as the row's tag, and the font and text
 * are set on each call.
 */
package com.mellebex.probus.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellebex.probus.PojoModel.Top_5_getterSetter;
import com.mellebex.probus.R;

import java.util.ArrayList;

public class Task_adapter extends BaseAdapter {
    /**
     * This is the caller's list object, so the row count follows its current size.
     */
    private ArrayList<Top_5_getterSetter> list;
    private Context context;
    String url;
    String setsize;

    public Task_adapter(Context context, ArrayList<Top_5_getterSetter> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup vg) {
        final Top_5_getterSetter task = list.get(i);
        LinearLayout vi;
        final ViewHolder holder;

        // A recycled row is reused with its tagged holder, which skips inflation and the view
        // lookups.
        if (v == null) {
            // The null parent leaves the root's XML layout parameters unapplied, and the cast
            // requires a LinearLayout root.
            vi = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_portfolio_list, null);

            holder = new ViewHolder();
            holder.to_do = (TextView) vi.findViewById(R.id.tv_title_port);
            holder.assign_by = (TextView) vi.findViewById(R.id.tv_information_port);


            vi.setTag(holder);
        } else {
            vi = (LinearLayout) v;
            holder = (ViewHolder) vi.getTag();
        }

        // The typeface is rebuilt from the asset on every bind, for new and recycled rows alike.
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "font/tahoma.ttf");
        holder.to_do.setTypeface(custom_font);
        holder.assign_by.setTypeface(custom_font);



        holder.to_do.setText("To Do: " + task.getDate());
        holder.assign_by.setText("Assign By: " + task.getAssignment());



        return vi;
    }

    static class ViewHolder {
        TextView to_do;
        TextView assign_by;
        TextView tags;
    }
}
