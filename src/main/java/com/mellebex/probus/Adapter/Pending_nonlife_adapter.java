/*
 * Supplies rows for an Android list of Pending_Nonlife_pojo items in the shared
 * custom_portfolio_list layout, showing the policy type as the title and the expiry date plus
 * getCNo() underneath. The caller's ArrayList is used as is by getCount, getItem and getView, so
 * the rows track that list's contents when the view draws.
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

import com.mellebex.probus.PojoModel.Pending_Nonlife_pojo;
import com.mellebex.probus.R;

import java.util.ArrayList;

public class Pending_nonlife_adapter extends BaseAdapter
{
	
	private Context context;
	private ArrayList<Pending_Nonlife_pojo> list;
	String url , setsize ;
	
	public Pending_nonlife_adapter(Context context, ArrayList<Pending_Nonlife_pojo> result) 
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
		// Position is returned as the id.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		final ViewHolder holder ;
	
		Pending_Nonlife_pojo current = list.get(position);
		
		
		
		// New rows are inflated with their views cached in a ViewHolder tag; recycled rows get the
		// holder back from the tag. Both casts assume the layout root is a LinearLayout.
		if (convertView == null) 
		{
			convertView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_portfolio_list, null);
			holder=new ViewHolder();
			
			
			 holder.pol_type=(TextView)convertView.findViewById(R.id.tv_title_port);
			 holder.exp_date=(TextView)convertView.findViewById(R.id.tv_information_port);
			 holder.tags=(TextView)convertView.findViewById(R.id.tv_information_port);
       	
			convertView.setTag(holder);
		}else{				     	    	 
			   holder = (ViewHolder)((LinearLayout)convertView).getTag();
		}
	    
		// Setting the font on every bind keeps all rows in tahoma whether new or recycled.
		Typeface font = Typeface.createFromAsset(context.getAssets(),"font/tahoma.ttf");
		holder.pol_type.setTypeface(font);
		holder.exp_date.setTypeface(font);
		
		
		
		 holder.pol_type.setText("Policy Type: "+current.getPolType());
		 // Expiry and number are separated by two spaces: expiry "X" with number "9" reads "Expire
		 // Date: X  9".
		 holder.exp_date.setText("Expire Date: "+current.getExpDate()+"  "+current.getCNo());
		
		return convertView;
	}
	static class ViewHolder{
		TextView pol_type,exp_date,tags;
		
	}	
}
