/*
 * Lists Export_life_policy records as rows of customer name, policy type with phone, and a fixed
 * icon, with name-prefix filtering and multi-row selection for deletion. The constructor's list is
 * shared with ArrayAdapter, so filter rewrites it in place from a snapshot, and getView reads the
 * result through getItem. Selection is a SparseBooleanArray keyed by row position, and every
 * change to it calls notifyDataSetChanged.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellebex.probus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListEditLifeAda extends ArrayAdapter<Export_life_policy>{
	
	Context context;
	LayoutInflater inflater;
	List<Export_life_policy> list=null;
	/**
	 * Stores only selected positions; deselecting deletes the key, so size() is the selected
	 * count.
	 */
	private SparseBooleanArray mSelectedItemsIds;
	
	 /**
	  * Copy of all items taken at construction; filter rebuilds list from it each time.
	  */
	 private ArrayList<Export_life_policy> arraylist;
	 
	
	public  ListEditLifeAda(Context context, int resourceId,
			 List<Export_life_policy> list) {
		super(context, resourceId, list);
		this.context=context;
		this.list=list;
		mSelectedItemsIds = new SparseBooleanArray();
	    inflater = LayoutInflater.from(context);
	    this.arraylist = new ArrayList<Export_life_policy>();
        this.arraylist.addAll(list);
	}
	
	private class ViewHolder {
		TextView tv_title;
		TextView tv_info;
		ImageView img;
	}
	
	@Override
    public View getView(int position, View view, ViewGroup parent) {
        // Get the data item for this position
		Export_life_policy policy = getItem(position);
		// A fresh row is inflated on every call and the recycled view is ignored, so unselected
		// rows keep the layout's default background.
		inflater=(LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
		view=inflater.inflate(R.layout.custom_list_saiba, null);
		
        ViewHolder holder=new ViewHolder();
        holder.tv_title=(TextView)view.findViewById(R.id.tv_title);
        holder.tv_info=(TextView)view.findViewById(R.id.tv_information);
        holder.img=(ImageView)view.findViewById(R.id.custom_list_image);
        holder.tv_title.setText(policy.getCust_name());
        holder.tv_info.setText(policy.getPolicy_type() + " " + policy.getPhone());

        holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_custview));
         
        if (mSelectedItemsIds.get(position)) {
			view.setBackgroundColor(context.getResources().getColor(android.R.color.holo_blue_dark));
								
		}
        
        
        return view;
    }
	public List<Export_life_policy> getList() {
		return list;
	}
	
	
	/**
	 * Prefix match on the lowercased customer name, e.g. "AB" keeps "Abc" but not "Xabc"; an empty
	 * string restores every item, and a null argument throws at toLowerCase.
	 */
	public void filter(String filterText) {
		filterText = filterText.toLowerCase(Locale.getDefault());
		list .clear();
		if (filterText.length() == 0) {
			list.addAll(arraylist);
		} else {
			for (Export_life_policy wp : arraylist) {
				if (wp.getCust_name().toLowerCase(Locale.getDefault())
						.startsWith(filterText)) {
					list.add(wp);
				}
			}
		}
		notifyDataSetChanged();
	}
	/*****************For Delete Operation************************ */
	
	public void toggleSelection(int position) {
		// SparseBooleanArray.get returns false for an absent key, so the first toggle of a
		// position selects it and the second deselects it.
		selectView(position, !mSelectedItemsIds.get(position));
	}
	
	private void selectView(int position, boolean value) {
		if (value) {
			mSelectedItemsIds.put(position, value);
		} else {
			mSelectedItemsIds.delete(position);
		}
		notifyDataSetChanged();
	}
	
	public SparseBooleanArray getSelectedIds() {
		return mSelectedItemsIds;
	}

	public void removeSelection() {
		mSelectedItemsIds.clear();
		notifyDataSetChanged();
	}

	public int getSelectedCount() {
		return mSelectedItemsIds.size();
	}
	
	
	
	
	
	
}
