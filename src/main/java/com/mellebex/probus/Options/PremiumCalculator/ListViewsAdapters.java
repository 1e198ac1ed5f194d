/*
 * Adapter for Temp_pojo templates that shows each template's getCreate_temp text in a single-line
 * layout, filters by prefix of that text, and tracks rows selected for deletion. The list passed
 * in is shared with ArrayAdapter, and filter refills it from a snapshot taken at construction.
 * Selection is a SparseBooleanArray keyed by position; toggling, clearing and filtering all call
 * notifyDataSetChanged so getView repaints highlights.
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

public class ListViewsAdapters extends ArrayAdapter<Temp_pojo>{
	
	Context context;
	LayoutInflater inflater;
	List<Temp_pojo> list=null;
	private int selectedPos = -1;	// init value for not-selected
	/**
	 * Holds true only for selected positions; removals delete the key, so getSelectedCount equals
	 * size().
	 */
	private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();;
	 private ArrayList<Temp_pojo> arraylist;
	 
	
	public  ListViewsAdapters(Context context, int resourceId,
			 List<Temp_pojo> list) {
		super(context, resourceId, list);
		this.context=context;
		this.list=list;
	    inflater = LayoutInflater.from(context);
	    this.arraylist = new ArrayList<Temp_pojo>();
        // Snapshot that filter treats as the full set of templates.
        this.arraylist.addAll(list);
	}
	private class ViewHolder {
		TextView tv_temp;
		TextView tv_temp_msg;
	}
	
	

	@Override
    public View getView(int position, View view, ViewGroup parent) {
        // Get the data item for this position
		Temp_pojo template = getItem(position);
		inflater=(LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
		view=inflater.inflate(R.layout.simple_list_view, null);
		
        ViewHolder holder=new ViewHolder();
        holder.tv_temp=(TextView)view.findViewById(R.id.tv_simple_list);
        System.out.println("the masg us: "+template.getTemp_info());
        // Concatenating with "" turns the value into a String, and a null becomes the text "null"
        // rather than throwing.
        holder.tv_temp.setText(template.getCreate_temp()+"");
        holder.tv_temp.setHeight(70);
        holder.tv_temp.setGravity(40);
        if (mSelectedItemsIds.get(position)) {
			view.setBackgroundColor(context.getResources().getColor(android.R.color.holo_blue_dark));
		}
        
        
        return view;
    }
	public List<Temp_pojo> getList() {
		return list;
	}
	
	/*****************For Delete Operation************************ */
	public void toggleSelection(int position) {
		selectView(position, !mSelectedItemsIds.get(position));
	}
	
	private void selectView(int position, boolean value) {
		// Only true is stored, keeping the array limited to selected rows.
		if (value) 
			mSelectedItemsIds.put(position, value);
		else 
			mSelectedItemsIds.delete(position);
		
		notifyDataSetChanged();
	}

	public void removeSelection() 
	{
		mSelectedItemsIds.clear();
		notifyDataSetChanged();
	}

	public int getSelectedCount() 
	{
		return mSelectedItemsIds.size();
	}
	public SparseBooleanArray getSelectedIds() 
	{
		return mSelectedItemsIds;
	}
	
	
	/**
	 * Case-insensitive prefix test on getCreate_temp; an empty text restores all templates, and a
	 * template whose text is null throws NullPointerException here.
	 */
	public void filter(String filterText) {
		filterText = filterText.toLowerCase(Locale.getDefault());
		list .clear();
		if (filterText.length() == 0) {
			list.addAll(arraylist);
		} else {
			for (Temp_pojo wp : arraylist) {
				if (wp.getCreate_temp().toLowerCase(Locale.getDefault())
						.startsWith(filterText)) {
					list.add(wp);
				}
			}
		}
		notifyDataSetChanged();
	}
	
	
}
