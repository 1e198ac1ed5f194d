/*
 * Feeds an ExpandableListView from a list of header records and a map from each header to its
 * child records. Group rows show the header's customer name in bold above its customer info, and
 * child rows show a policy number above its policy detail. Both kinds of row inflate
 * custom_child_view, fill the same two TextViews and reuse convertView when the list supplies one.
 * Every lookup goes through _listDataHeader.get(groupPosition) and then the map, so the list and
 * the map must stay in step.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.mellebex.probus.R;

import java.util.HashMap;
import java.util.List;

@SuppressLint("InlinedApi")
public class ExpandListAdapter extends BaseExpandableListAdapter {

	/**
	 * Held only to fetch the layout inflater when a row has to be built from scratch.
	 */
	private Context _context;
	private List<ExpandParent> _listDataHeader; // header rows
	// child rows keyed by their header
	private HashMap<ExpandParent, List<ExpandChild>> _listDataChild;

	public ExpandListAdapter(Context context, List<ExpandParent> listDataHeader,
			HashMap<ExpandParent, List<ExpandChild>> listChildData) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// Returns the child's policy number, not the ExpandChild itself, and getChildView casts it
		// to String. If a header has no entry in the map, get returns null and this line throws
		// NullPointerException.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosititon).getPolicyNum();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		// The cast relies on getChild returning the policy number as a String.
		final String childText = (String) getChild(groupPosition, childPosition);
		String policyDetail=_listDataChild.get(_listDataHeader.get(groupPosition)).get(childPosition).getPolicyDetail();
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.custom_child_view,null);
		}

		TextView chidname = (TextView) convertView.findViewById(R.id.tv_policy_num);
		TextView value=(TextView)convertView.findViewById(R.id.tv_policy_information);
		
		chidname.setText(childText);
		value.setText(policyDetail);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The child count is the size of the header's mapped list, and a missing key throws here
		// in the same way.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this._listDataHeader.get(groupPosition).getCustName();
	}

	@Override
	public int getGroupCount() {
		return this._listDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		String custInfo=_listDataHeader.get(groupPosition).getCustInfo();
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.custom_child_view,null);
		}
		TextView chidname = (TextView) convertView.findViewById(R.id.tv_policy_num);
		TextView value=(TextView)convertView.findViewById(R.id.tv_policy_information);
		// Bold is the only visual difference from a child row, since both kinds of row use the
		// same layout.
		chidname.setTypeface(null,Typeface.BOLD);
		chidname.setText(headerTitle);
		value.setText(custInfo);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// False tells the list that the position-based IDs from getChildId and getGroupId do not
		// identify rows across data changes.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
