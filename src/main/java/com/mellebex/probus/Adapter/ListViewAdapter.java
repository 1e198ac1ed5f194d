/*
 * Backs a ListView with fixed rows: the count comes from the titles array, getItem gives the title
 * text and each row's id is its position.
 */
package com.mellebex.probus.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellebex.probus.R;

/**
 * Fixed adapter over two parallel arrays; row i shows icon[i] beside title[i].
 */
public class ListViewAdapter extends BaseAdapter {

    Context context;
    String[] title;
    int[] icon;

    public ListViewAdapter(Context context, String[] title, int[] icon) {
        this.context = context;
        this.title = title;
        this.icon = icon;
    }

    @Override
    public int getCount() {
        // Only the title array sets the count, so icon must hold at least as many entries or
        // getView throws for the extra rows.
        return title.length;
    }

    @Override
    public Object getItem(int position) {
        return title[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used.
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_view_adapter_row, parent, false);
        ((TextView) itemView.findViewById(R.id.tv_list_title)).setText(title[position]);
        ((ImageView) itemView.findViewById(R.id.iv_list_icon)).setImageResource(icon[position]);
        return itemView;
    }
}
