/*
 * Supplies rows for an Android list of Health_claim_pojo items using the shared
 * custom_portfolio_list layout, with the policy type on the title line and the expiry date plus
 * getCNo() on the information line. getCount, getItem and getView read the caller's ArrayList
 * directly, so rows follow whatever that list holds when the list view draws.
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

import com.mellebex.probus.PojoModel.Health_claim_pojo;
import com.mellebex.probus.R;

import java.util.ArrayList;

public class Health_Claim_adapter extends BaseAdapter
{
	
	private Context context;
	private ArrayList<Health_claim_pojo> list;
	String url , setsize ;
	
	public Health_Claim_adapter(Context context, ArrayList<Health_claim_pojo> result) 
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
		// Row position doubles as the item id.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		final ViewHolder holder ;
	
		Health_claim_pojo current = list.get(position);
		
		
		
		// A new row is inflated and its views cached in a ViewHolder tag; a recycled row reuses
		// that tag. The LinearLayout casts require the layout root to be a LinearLayout.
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
	    
		// The font is set on both lines for new and recycled rows alike, so every row renders in
		// tahoma.
		Typeface font = Typeface.createFromAsset(context.getAssets(),"font/tahoma.ttf");
		holder.customer_name.setTypeface(font);
		holder.exp_date.setTypeface(font);
		
		
		
		holder.customer_name.setText("Policy Type: "+current.getPolType());
		// The two values are joined by two spaces: expiry "X" and number "7" give "Expire Date: X
		// 7".
		holder.exp_date.setText("Expire Date: "+current.getExpDate()+"  "+current.getCNo());
		
		return convertView;
	}
	static class ViewHolder{
		TextView customer_name,exp_date,tags;
		
	}	
}
