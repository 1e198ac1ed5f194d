/*
 * Shows expiry records as rows with a name, the policy type followed by the expiry date, a fixed
 * icon, and a checkbox that records selection on each Expiry_list object. Rows are drawn from
 * stateList, a copy taken at construction that shares its elements with list, so ticks made here
 * can be read back through list.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellebex.probus.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DashAdapter extends ArrayAdapter<Expiry_list> {

	Context context;
	List<Expiry_list> list;
	/**
	 * Filled once in the constructor with the same element references as list. Changes made to
	 * list afterwards do not reach it.
	 */
	public ArrayList<Expiry_list> stateList;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.v("ConvertView", String.valueOf(position));
		ViewHolder holder = null;

		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.custom_expiry_list, null);
			holder = new ViewHolder();
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title_expiry);
			holder.tv_information = (TextView) convertView.findViewById(R.id.tv_information_expiry);
			holder.img_cust = (ImageView) convertView.findViewById(R.id.custom_list_image_expiry);
			holder.chk_send_message = (CheckBox) convertView.findViewById(R.id.chk_send_msg);
			convertView.setTag(holder);
			// Attached only when a row is first inflated. The listener finds its record through
			// the checkbox tag at click time, so the same listener stays correct after the row is
			// recycled.
			holder.chk_send_message.setOnClickListener( new View.OnClickListener() {  
				public void onClick(View v) {  
					CheckBox cb = (CheckBox) v ;   
					Expiry_list expiry = (Expiry_list) cb.getTag();  
					expiry.setSelected(cb.isChecked());
				}  
			});
		}
		
		else {
			holder = (ViewHolder) convertView.getTag();
		}
	
		Expiry_list expiry = stateList.get(position);
		
		// getExpiry_date is expected in yyyy-MM-dd form. It is rewritten as dd-MM-yyyy for
		// display, so a year-month-day value shows day first.
		SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd"); 

		Date dates = null;
		try {
			dates = sdfInput.parse(expiry.getExpiry_date());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		SimpleDateFormat fmtOut = new SimpleDateFormat("dd-MM-yyyy");
		String expiryDate = fmtOut.format(dates).toString();
		System.out.println(".....Date..."+expiryDate);
		holder.tv_title.setText(expiry.getName());
		System.out.println("id is: "+expiry.getID());

	
		System.out.println("name "+expiry.getName());
		
		// The three spaces are the only separator between the policy type and the reformatted date
		// on the information line.
		holder.tv_information.setText(expiry.getPolicy_type()+"   "+expiryDate);
		holder.img_cust.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_custview));
		System.out.println("the sum insured is: "+expiry.getSum_insured());
		holder.chk_send_message.setChecked(expiry.isSelected());  
		// The tick is reset from the model before the tag is moved to this record. A recycled row
		// therefore never shows another record's tick.
		holder.chk_send_message.setTag(expiry);
		
		return convertView; 
	}
	public DashAdapter(Context context, int textViewResourceId, List<Expiry_list> list) {
		super(context, textViewResourceId, list);
		this.context = context;
	    this.list = list;
	    stateList = new ArrayList<Expiry_list>();
	    stateList.addAll(list);	    
	}
	private class ViewHolder {
		TextView tv_title, tv_information;
		ImageView img_cust;
		CheckBox chk_send_message;
	}
	
}
