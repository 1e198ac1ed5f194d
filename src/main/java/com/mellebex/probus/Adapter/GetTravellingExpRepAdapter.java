/*
 * Supplies rows for an Android list of travelling expense report items, each row showing the id,
 * date, called-to, matter and total amount of one GetTravellingExpReportpojo. The constructor
 * keeps two lists: list, which is the caller's own ArrayList and is what getCount, getItem and
 * getView read, and cust_list, a separate copy of the starting items. filter rebuilds list from
 * cust_list and then calls notifyDataSetChanged so the list view redraws. getList hands out that
 * same list object.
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

import com.mellebex.probus.PojoModel.GetTravellingExpReportpojo;
import com.mellebex.probus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GetTravellingExpRepAdapter extends BaseAdapter	{
	private Context context;
    private SparseBooleanArray mSelectedItemsIds;
    /**
     * Holds the full set of items copied at construction; filter draws from it in both branches,
     * so items dropped from list can come back later.
     */
    private ArrayList<GetTravellingExpReportpojo> cust_list;
    List<GetTravellingExpReportpojo> list;
    String url , setsize ;
	LayoutInflater inflater;
    
 
	public GetTravellingExpRepAdapter(Context context, ArrayList<GetTravellingExpReportpojo> sec_list) 
	{
       this.context=context;
       mSelectedItemsIds = new SparseBooleanArray();
       inflater = LayoutInflater.from(this.context);
       this.cust_list = new ArrayList<GetTravellingExpReportpojo>();
       this.cust_list.addAll(sec_list);
	   this.context = context;
	   // list is the caller's ArrayList itself, not a copy, so filter clears and refills the
	   // caller's list as well.
	   this.list = sec_list;
	 }
	
	
    
	public int getCount() 
	{
		return list.size();	
	}
    
	public Object getItem(int arg0) 
	{
		return list.get(arg0);
       }
    
	public long getItemId(int position) {
		// The id is just the row position, so an item's id shifts when filter removes rows before
		// it.
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent)
	{
		final ViewHolder holder ;
	
		GetTravellingExpReportpojo current = list.get(position);
		
		
		
		// With no row to recycle, the layout is inflated, its views are found once and cached in a
		// ViewHolder tag; a recycled row gets the same holder back from its tag. Both branches
		// cast to LinearLayout, so the layout root must be one.
		if (convertView == null) 
		{
			convertView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_travelling_exp_report, null);
			holder=new ViewHolder();
			
			
			holder.auto_id = (TextView)convertView.findViewById(R.id.tv_call_id);
			holder.date = (TextView)convertView.findViewById(R.id.tv_Date);
			holder.calledTo = (TextView)convertView.findViewById(R.id.tv_call_to);
			holder.matter = (TextView)convertView.findViewById(R.id.tv_call_for);
			holder.expense	= (TextView)convertView.findViewById(R.id.tv_expense);
			holder.img	= (ImageView)convertView.findViewById(R.id.custom_list_image);			
			convertView.setTag(holder);
		}else{				     	    	 
			   holder = (ViewHolder)((LinearLayout)convertView).getTag();
		}
	    
		Typeface font = Typeface.createFromAsset(context.getAssets(),"font/tahoma.ttf");
		holder.date.setTypeface(font);
		holder.auto_id.setTypeface(font);
		holder.calledTo.setTypeface(font);
		holder.expense.setTypeface(font);
		holder.img.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_assignment_black_48dp));
		
		
		
		// Every field is set on each bind, because a recycled row still shows the previous item's
		// values until they are overwritten.
		holder.auto_id.setText(current.getAuto_id());
		holder.date.setText(current.getDated());
		holder.calledTo.setText(current.getCallTo());
		holder.matter.setText(current.getMatter());
		holder.expense.setText(current.getTotalAmount());
		
		return convertView;
	}
	static class ViewHolder{
		TextView auto_id,date,calledTo,matter,expense;
		ImageView img;		
	}
	
	
	   
	public List<GetTravellingExpReportpojo> getList() {
		return list;
	}
 
	 // Keeps the items whose date starts with the given text
	 public void filter(String charText) {
		 // The typed text and each date are lower-cased with the same default locale, so the
		 // prefix test ignores case.
		 charText = charText.toLowerCase(Locale.getDefault());
		 list.clear();
		 // Empty text restores every item from cust_list; otherwise, for text "1", a date of "15"
		 // is kept and "21" is dropped, since only the start of the date is compared.
		 if (charText.length() == 0) {
			 list.addAll(cust_list);
		 } 
		 else 
		 {
			 for (GetTravellingExpReportpojo wp : cust_list) 
			 {
				 if (wp.getDated().toLowerCase(Locale.getDefault()).startsWith(charText)) 
				 {
					 list.add(wp);
				 }
			 }
		 }
		 // Without this call the list view keeps its old row count and content.
		 notifyDataSetChanged();
	}
	 
	public SparseBooleanArray getSelectedIds() {
		return mSelectedItemsIds;
	    }

	    
	
}
