/*
 * Binds a list of Item tiles to grid cells. For each position it reuses or inflates the given row
 * layout, then copies the Item's title and bitmap into that layout's item_text and item_image
 * views.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellebex.probus.R;

import java.util.ArrayList;

/**
 * Adapter of Grid_Menu_MainActivity's grid: each Item is shown in the given row layout (row_grid).
 */
public class GridAdaptor extends ArrayAdapter<Item> {
    Context context;
    int layoutResourceId;
    ArrayList<Item> data;

    public GridAdaptor(Context context, int layoutResourceId, ArrayList<Item> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // convertView is a recycled cell, so the layout is inflated only when it is null.
        // attachToRoot is false, so the parent's layout params apply but the grid adds the view
        // itself.
        if (row == null) {
            row = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);
        }
        // Reads from data, the list handed to super, so position is used as an index into that
        // list.
        Item item = data.get(position);
        ((TextView) row.findViewById(R.id.item_text)).setText(item.getTitle());
        ((ImageView) row.findViewById(R.id.item_image)).setImageBitmap(item.getImage());
        return row;
    }
}
