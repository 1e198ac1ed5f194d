/*
 * Supplies rows for an Android list of GetEventSheet_Pojo call records in the
 * custom_portfolio_list layout, with the call id as heading and the called-to name below it. The
 * caller's ArrayList is read as given by getCount, getItem and getView, and each row's id is its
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

import com.mellebex.probus.PojoModel.GetEventSheet_Pojo;
import com.mellebex.probus.R;

import java.util.ArrayList;

public class Meeting_adapter extends BaseAdapter
{
	
	private Context context;
	private ArrayList<GetEventSheet_Pojo> list;
	String url , setsize ;
	
	public Meeting_adapter(Context context, ArrayList<GetEventSheet_Pojo> result) 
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
	
		GetEventSheet_Pojo current = list.get(position);
		
		
		
		// A null convertView means a fresh row: inflate, find the two text views and cache them in
		// the tag; otherwise the cached holder is taken back. Both paths cast to LinearLayout, so
		// the layout root has to be one.
		if (convertView == null) 
		{
			convertView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_portfolio_list, null);
			holder=new ViewHolder();
			
			
			 holder.heading=(TextView)convertView.findViewById(R.id.tv_title_port);
	         holder.title=(TextView)convertView.findViewById(R.id.tv_information_port);
	       
        
			convertView.setTag(holder);
		}else{				     	    	 
			   holder = (ViewHolder)((LinearLayout)convertView).getTag();
		}
	    
		// Applying the font on every bind keeps new and recycled rows in the same typeface.
		Typeface font = Typeface.createFromAsset(context.getAssets(),"font/tahoma.ttf");
		holder.heading.setTypeface(font);
		holder.title.setTypeface(font);
		
		
		

		 // Both texts are rewritten each time, since a recycled row would otherwise keep the
		 // previous call's values.
		 holder.heading.setText("Call Id: "+current.getAuto_id());	 
         holder.title.setText("Called To: "+current.getCalledTo());
        
		return convertView;
	}
	static class ViewHolder{
		TextView heading,tags,title;
		
	}	
}
