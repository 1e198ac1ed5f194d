/*
 * Lists Group_pojo names, narrows them by name prefix, and tracks a set of selected rows that are
 * drawn highlighted. The list given to the constructor is also the adapter's backing list, so
 * filter changes what is displayed by clearing and refilling it from a copy taken at construction.
 * Selection is kept per position, and toggleSelection and removeSelection redraw through
 * notifyDataSetChanged.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mellebex.probus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ArrayGroupAdapter extends ArrayAdapter<Group_pojo>  {
    Context context;
    /**
     * The same List object the superclass adapter shows, so clearing or adding here changes the
     * displayed rows directly.
     */
    List<Group_pojo> list = null;
    LayoutInflater inflater;
    /**
     * A copy taken once at construction that filter restores from; items added to the adapter
     * later are not in it, so the next filter call drops them.
     */
    private ArrayList<Group_pojo> arraylist;

    /**
     * Keys are row positions in the current list, not items. After filter changes the list, the
     * same positions stay selected even though they now hold other items.
     */
    private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();

    public ArrayGroupAdapter(Context context, int resource, List<Group_pojo> objects) {
        super(context, resource, objects);
        this.context = context;
        this.list = objects;
        inflater = LayoutInflater.from(context);
        this.arraylist = new ArrayList<Group_pojo>();
        this.arraylist.addAll(objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so a row that is
        // not selected always starts with the layout's default background.
        Group_pojo group = getItem(position);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.simple_list_view, null);
        // Lookup view for data population
        ViewHolder holder = new ViewHolder();
        holder.tv_temp = (TextView) rowView.findViewById(R.id.tv_simple_list);
        holder.tv_temp.setText(group.getGroup_name());
        if (mSelectedItemsIds.get(position)) {
            rowView.setBackgroundColor(context.getResources().getColor(android.R.color.holo_blue_dark));
        }

        holder.tv_temp.setHeight(70);
        holder.tv_temp.setGravity(40);
        // Return the completed view to render on screen
        return rowView;
    }

    private class ViewHolder {
        TextView tv_temp;

    }

    public List<Group_pojo> getList() {
        return list;
    }
    public void toggleSelection(int position) {
        selectView(position, !mSelectedItemsIds.get(position));
    }

    /**
     * Only true entries are stored and deselection deletes the key, so size() equals the number of
     * selected rows. Toggling position 3 twice adds it and then removes it.
     */
    private void selectView(int position, boolean  value) {
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }
    public void removeSelection() {
        mSelectedItemsIds.clear();
        notifyDataSetChanged();
    }
    public int getSelectedCount() {
        return  mSelectedItemsIds.size();
    }
    public SparseBooleanArray getSelectedIds() {
        return  mSelectedItemsIds;
    }

    /**
     * Matching is a case-insensitive prefix test in the default locale: "ab" matches "Abc" but not
     * "Cab". An empty string restores every original item, and null throws.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        list.clear();
        if (charText.length() == 0) {
            list.addAll(arraylist);
        } else {
            for (Group_pojo wp: arraylist ) {
                if (wp.getGroup_name().toLowerCase(Locale.getDefault()).startsWith(charText)) {
                    list.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

}
