/*
 * Lists policy documents in a ListView, each row showing the file name as the title and the
 * document type beneath it. getView inflates and looks up views once per new row, and reuses the
 * holder stored in a recycled row's tag. It then applies the font and the two texts.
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

import com.mellebex.probus.PojoModel.View_policy_pojo;
import com.mellebex.probus.R;

import java.util.ArrayList;

public class policy_document_adapter extends BaseAdapter {

    private ArrayList<View_policy_pojo> list;
    private Context context;
    String url;
    String setsize;

    /**
     * Keeps the caller's list object, so the count and the rows follow that list's current
     * contents.
     */
    public policy_document_adapter(Context context, ArrayList<View_policy_pojo> list){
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
        final View_policy_pojo document = list.get(i);
        LinearLayout vi;
        final ViewHolder holder;

        // Only a missing row is inflated; a recycled one already holds its ViewHolder as its tag.
        if (v == null) {
            vi = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_portfolio_list, null);

            holder = new ViewHolder();
            holder.file_name = (TextView) vi.findViewById(R.id.tv_title_port);
            holder.doc_type = (TextView) vi.findViewById(R.id.tv_information_port);
            // tags is bound to the same view id as doc_type, so both fields name one TextView.
            holder.tags = (TextView) vi.findViewById(R.id.tv_information_port);


            vi.setTag(holder);
        } else {
            vi = (LinearLayout) v;
            holder = (ViewHolder) vi.getTag();
        }

        // The font asset is read again on each bind and must exist at this path.
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "font/tahoma.ttf");
        holder.file_name.setTypeface(custom_font);
        holder.doc_type.setTypeface(custom_font);



        holder.file_name.setText("File Name: " + document.getFileName());
        // Concatenation shows a null field as the word null after its label.
        holder.doc_type.setText("Doc Type: " + document.getDocType());




        return vi;
    }

    static class ViewHolder {
        TextView file_name;
        TextView doc_type;
        TextView tags;
    }
}
