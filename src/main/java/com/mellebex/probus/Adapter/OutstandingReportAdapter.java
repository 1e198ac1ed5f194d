/*
 * Supplies rows for an Android list of outstanding balance items, each row showing the outstanding
 * balance, currency, unallocated balance and net balance of one OutstandingReportPojo. Two lists
 * are kept: list, the caller's own ArrayList that getCount, getItem and getView read, and
 * cust_list, a copy of the starting items taken in the constructor. filter rebuilds list from
 * cust_list by currency prefix and calls notifyDataSetChanged so the view redraws. getList returns
 * that same list object.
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

import com.mellebex.probus.PojoModel.OutstandingReportPojo;
import com.mellebex.probus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OutstandingReportAdapter extends BaseAdapter {
	 private Context context;
     private SparseBooleanArray mSelectedItemsIds;
     /**
      * Full copy of the starting items; filter refills list from here, so a currency hidden by one
      * filter can reappear under the next.
      */
     private ArrayList<OutstandingReportPojo> cust_list;
     List<OutstandingReportPojo> list;
     String url , setsize ;
	 LayoutInflater inflater;
     
  
  public OutstandingReportAdapter(Context context, ArrayList<OutstandingReportPojo> sec_list) 
  {
        this.context=context;
        mSelectedItemsIds = new SparseBooleanArray();
        inflater = LayoutInflater.from(this.context);
        this.cust_list = new ArrayList<OutstandingReportPojo>();
        this.cust_list.addAll(sec_list);
	   this.context = context;
	   // This assignment shares the caller's list rather than copying it, so filter's clear and
	   // add calls change the caller's list too.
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
		// Position serves as the id, so ids move whenever filter changes which rows are present.
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent)
	{
		final ViewHolder holder ;
	
		OutstandingReportPojo current = list.get(position);
		
		
		
		// Fresh rows are inflated and their views cached in a ViewHolder tag; recycled rows reuse
		// that tag. The LinearLayout casts mean the layout root must be a LinearLayout.
		if (convertView == null) 
		{
			convertView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_outstanding_report_adapter, null);
			holder=new ViewHolder();
			
			
			holder.outstanBal = (TextView)convertView.findViewById(R.id.tv_Outs_Bal);
			holder.currency = (TextView)convertView.findViewById(R.id.tv_Currency);
			holder.unallocBal = (TextView)convertView.findViewById(R.id.tv_Unalloc);
			holder.netBal = (TextView)convertView.findViewById(R.id.tv_NetBal);
			holder.img	= (ImageView)convertView.findViewById(R.id.custom_list_image);			
			convertView.setTag(holder);
		}else{				     	    	 
			   holder = (ViewHolder)((LinearLayout)convertView).getTag();
		}
	    
		Typeface font = Typeface.createFromAsset(context.getAssets(),"font/tahoma.ttf");
		holder.outstanBal.setTypeface(font);
		holder.currency.setTypeface(font);
		holder.unallocBal.setTypeface(font);
		holder.netBal.setTypeface(font);
		holder.img.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_assignment_black_48dp));
		
		
		
		
		// Each value is rewritten on every bind so a recycled row never shows the previous item's
		// balances.
		holder.outstanBal.setText(current.getOutsBal());
		holder.currency.setText(current.getCurrency());
		holder.unallocBal.setText(current.getUnallocBal());
		holder.netBal.setText(current.getNetBal());
		
		return convertView;
	}
	static class ViewHolder{
		TextView outstanBal,currency,unallocBal,netBal;
		ImageView img;		
	}
	
	
	   
	public List<OutstandingReportPojo> getList() {
		return list;
	}
 
	 // Keeps the items whose currency starts with the given text
	 public void filter(String charText) {
		 // Both the typed text and each currency are lower-cased with the default locale, so "us"
		 // and "US" match the same items.
		 charText = charText.toLowerCase(Locale.getDefault());
		 list.clear();
		 // Empty text brings back every item; otherwise, for text "e", a currency "EUR" is kept
		 // and "USD" is dropped, as only the start of the currency is compared.
		 if (charText.length() == 0) {
			 list.addAll(cust_list);
		 } 
		 else 
		 {
			 for (OutstandingReportPojo wp : cust_list) 
			 {
				 if (wp.getCurrency().toLowerCase(Locale.getDefault()).startsWith(charText)) 
				 {
					 list.add(wp);
				 }
			 }
		 }
		 // The list view only picks up the new count and rows after this notification.
		 notifyDataSetChanged();
	}
	 
	public SparseBooleanArray getSelectedIds() {
		return mSelectedItemsIds;
	    }

}
