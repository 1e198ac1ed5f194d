/*
 * Supplies rows for an Android list of Profile_life_report_non_life_pojo items in the shared
 * custom_portfolio_list layout, showing the policy type as the title and the expiry date plus
 * getCno() below it. getCount, getItem and getView read the caller's ArrayList directly, with no
 * copy, so rows follow that list's contents when the list view draws, and each row's id is its
 * position.
 */
package com.mellebex.probus.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellebex.probus.PojoModel.Profile_life_report_non_life_pojo;
import com.mellebex.probus.R;

import java.util.ArrayList;

public class Profile_non_life_adapter extends BaseAdapter
{
	
	private Context context;
	private ArrayList<Profile_life_report_non_life_pojo> list;
	String url , setsize ;
	public static Activity activity = null;
	
	public Profile_non_life_adapter(Context context,
			ArrayList<Profile_life_report_non_life_pojo> result) {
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
	
		Profile_life_report_non_life_pojo current = list.get(position);
		
		
		
		// A null convertView means a new row: the layout is inflated and its views are cached in a
		// ViewHolder tag; otherwise the holder is taken from the recycled row's tag. Both casts
		// require a LinearLayout root.
		if (convertView == null) 
		{
			convertView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_portfolio_list, null);
			holder=new ViewHolder();
			
			
			 holder.Customer_name=(TextView)convertView.findViewById(R.id.tv_title_port);
			 holder.exp_date=(TextView)convertView.findViewById(R.id.tv_information_port);
			 holder.tags=(TextView)convertView.findViewById(R.id.tv_information_port);
       	
			convertView.setTag(holder);
		}else{				     	    	 
			   holder = (ViewHolder)((LinearLayout)convertView).getTag();
		}
	    
		// Applying the font on every bind keeps recycled and new rows in the same typeface.
		Typeface font = Typeface.createFromAsset(context.getAssets(),"font/tahoma.ttf");
		holder.Customer_name.setTypeface(font);
		holder.exp_date.setTypeface(font);
		
		
		
		holder.Customer_name.setText("Policy Type: "+current.getPolType());
		// This label reads "Expiry Date:", and the values are joined by two spaces, so expiry "X"
		// with number "5" gives "Expiry Date: X  5".
		holder.exp_date.setText("Expiry Date: "+current.getExpDate()+"  "+current.getCno());
		
		return convertView;
	}
	static class ViewHolder{
		TextView Customer_name,exp_date,tags;
		
	}	
}
