/*
 * Supplies rows for an Android list of Pending_Life_pojo items in the shared custom_portfolio_list
 * layout, with the product type as the title and the expiry date below it. getCount, getItem and
 * getView all read the caller's ArrayList directly, with no copy, and each row's id equals its
 * position.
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

import com.mellebex.probus.PojoModel.Pending_Life_pojo;
import com.mellebex.probus.R;

import java.util.ArrayList;

public class Pending_life_adapter extends BaseAdapter
{
	
	private Context context;
	private ArrayList<Pending_Life_pojo> list;
	String url , setsize ;
	
	public Pending_life_adapter(Context context, ArrayList<Pending_Life_pojo> result) 
	{
		this.context = context;
		this.list = result;
	}
	
	public int getCount() 
	{
		return list.size();	
	}
	
	public Object getItem(int position) 
	{
		return list.get(position);
	}
	
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		final ViewHolder holder ;
	
		// Fetched before the recycle check, so a position outside the list throws before any view
		// work.
		Pending_Life_pojo current = list.get(position);
		
		
		
		// A null convertView leads to inflating the layout and caching its views in a ViewHolder
		// tag; otherwise the cached holder is reused. The casts require a LinearLayout root.
		if (convertView == null) 
		{
			convertView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_portfolio_list, null);
			holder=new ViewHolder();
			
			
			holder.customer_name=(TextView)convertView.findViewById(R.id.tv_title_port);
			holder.exp_date=(TextView)convertView.findViewById(R.id.tv_information_port);
			holder.tags=(TextView)convertView.findViewById(R.id.tv_information_port);
       	
			convertView.setTag(holder);
		}else{				     	    	 
			   holder = (ViewHolder)((LinearLayout)convertView).getTag();
		}
	    
		// The font is applied on every bind, so recycled and new rows look the same.
		Typeface font = Typeface.createFromAsset(context.getAssets(),"font/tahoma.ttf");
		holder.customer_name.setTypeface(font);
		holder.exp_date.setTypeface(font);
		
		
		
		// Text is set each time, because a recycled row still carries the last item's values.
		holder.customer_name.setText("Product Type: "+current.getProductType());
		holder.exp_date.setText("Expire Date: "+current.getExpDate());
		
		return convertView;
	}
	static class ViewHolder{
		TextView customer_name,exp_date,tags;
		
	}	
}
