/*
 * Adapter for EditNonLifePolicy rows showing customer name, policy type plus phone, and a fixed
 * icon; it filters by customer-name prefix and tracks rows marked for deletion. filter mutates the
 * same list object passed to ArrayAdapter, refilling it from a copy made in the constructor, so
 * getItem in getView sees only the filtered items. Selected positions are kept in a
 * SparseBooleanArray, and each change triggers notifyDataSetChanged.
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

public class ListUpdateAda extends ArrayAdapter<EditNonLifePolicy> {

	Context context;
	LayoutInflater inflater;
	List<EditNonLifePolicy> list = null;
	/**
	 * Maps row position to true for selected rows only; positions are not remapped when filter
	 * changes the list.
	 */
	private SparseBooleanArray mSelectedItemsIds;
	/**
	 * Unfiltered copy of the constructor's list, the source every filter call copies from.
	 */
	private ArrayList<EditNonLifePolicy> arraylist;

	public ListUpdateAda(Context context, int resourceId,
			List<EditNonLifePolicy> list) {
		super(context, resourceId, list);
		this.context = context;
		this.list = list;
		mSelectedItemsIds = new SparseBooleanArray();
		inflater = LayoutInflater.from(context);
		this.arraylist = new ArrayList<EditNonLifePolicy>();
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
		EditNonLifePolicy policy = getItem(position);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each call inflates a new row instead of reusing the view argument, so the highlight
		// below never carries over to another position.
		view = inflater.inflate(R.layout.custom_list_saiba, null);

		ViewHolder holder = new ViewHolder();
		holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
		holder.tv_info = (TextView) view.findViewById(R.id.tv_information);
		holder.img = (ImageView) view.findViewById(R.id.custom_list_image);
		holder.tv_title.setText(policy.getCust_name());
		holder.tv_info.setText(policy.getTypeOfPolicy() + " "
				+ policy.getPhone());
		System.out.println("why policy is: "+policy.getTypeOfPolicy());
		holder.img.setImageDrawable(context.getResources().getDrawable(
				R.drawable.ic_custview));
		
		 if (mSelectedItemsIds.get(position)) {
				view.setBackgroundColor(context.getResources().getColor(android.R.color.holo_blue_dark));
									
			}
		
		return view;
	}

	public List<EditNonLifePolicy> getList() {
		return list;
	}

	/**
	 * Lowercases with the default locale and keeps names that start with the text, e.g. "ab" keeps
	 * "ABC Traders" but not "Cab"; an empty string brings back every item.
	 */
	public void filter(String filterText) {
		filterText = filterText.toLowerCase(Locale.getDefault());
		list.clear();
		if (filterText.length() == 0) {
			list.addAll(arraylist);
		} else {
			for (EditNonLifePolicy wp : arraylist) {
				System.out.println("the name is: "+wp.getCust_name());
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
		// Negates the current state: an absent position reads false, so it is put as true, while a
		// selected one is deleted.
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
