/*
 * Supplies rows for an Android list of PortFolio_life_pojo items in the shared
 * custom_portfolio_list layout, with the product type as the title and the expiry date followed by
 * getCno() beneath it. getCount, getItem and getView read the caller's ArrayList directly, so rows
 * reflect that list at draw time, and each row's id is its position.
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

import com.mellebex.probus.PojoModel.PortFolio_life_pojo;
import com.mellebex.probus.R;

import java.util.ArrayList;

public class PortFolio_life_adapter extends BaseAdapter
{
	
	private Context context;
	private ArrayList<PortFolio_life_pojo> list;
	String url , setsize ;
	
	public PortFolio_life_adapter(Context context, ArrayList<PortFolio_life_pojo> result) 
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
	
		PortFolio_life_pojo current = list.get(position);
		
		
		
		// Fresh rows are inflated and their views stored in a ViewHolder tag; recycled rows fetch
		// it back. The casts need the layout root to be a LinearLayout.
		if (convertView == null) 
		{
			convertView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_portfolio_list, null);
			holder=new ViewHolder();
			
			
			 holder.product_type=(TextView)convertView.findViewById(R.id.tv_title_port);
			 holder.exp_date=(TextView)convertView.findViewById(R.id.tv_information_port);
			 holder.tags=(TextView)convertView.findViewById(R.id.tv_information_port);
       	
			convertView.setTag(holder);
		}else{				     	    	 
			   holder = (ViewHolder)((LinearLayout)convertView).getTag();
		}
	    
		// The font is set on each bind so every row, new or recycled, uses tahoma.
		Typeface font = Typeface.createFromAsset(context.getAssets(),"font/tahoma.ttf");
		holder.product_type.setTypeface(font);
		holder.exp_date.setTypeface(font);
		
		
		
		holder.product_type.setText("Product Type: "+current.getProductType());
		// Expiry and number are joined by two spaces: expiry "X" and number "3" give "Expire Date:
		// X  3".
		holder.exp_date.setText("Expire Date: "+current.getExpDate()+"  "+current.getCno());
		
		return convertView;
	}
	static class ViewHolder{
		TextView product_type,exp_date,tags;
		
	}	
}
