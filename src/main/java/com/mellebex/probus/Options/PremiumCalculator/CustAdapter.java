/*
 * Shows Customer rows with a name, a phone number, a fixed icon and a selection checkbox, and
 * keeps each tick on its Customer object. getView fills rows from stateList, a copy of the list
 * given to the constructor. Both lists hold the same Customer references, so selections made here
 * can be read back through getList or the list field.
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

import java.util.ArrayList;
import java.util.List;

public class CustAdapter extends ArrayAdapter<Customer> {
	 LayoutInflater inflater;

	 Context context;
	 List<Customer> list;
	 /**
	  * Built once in the constructor from the same elements as list. Adding or removing items in
	  * list afterwards does not change it.
	  */
	 public ArrayList<Customer> stateList;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.v("ConvertView", String.valueOf(position));
		ViewHolder holder = null;

		// A recycled row already has a ViewHolder as its tag and a click listener attached. Only
		// newly inflated rows pay for the findViewById lookups.
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.custom_expiry_list, null);
			
			holder = new ViewHolder();
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title_expiry);
			holder.tv_information = (TextView) convertView.findViewById(R.id.tv_information_expiry);
			holder.img_cust = (ImageView) convertView.findViewById(R.id.custom_list_image_expiry);	
			holder.chk_add_cust = (CheckBox) convertView.findViewById(R.id.chk_send_msg);
			
			convertView.setTag(holder);		
	
			// The listener is attached once per inflated row and reads the checkbox tag when
			// clicked, not when bound. So after the row is recycled for another position, a click
			// still updates the Customer currently shown.
			holder.chk_add_cust.setOnClickListener( new View.OnClickListener() {  
				
				public void onClick(View v) {  
	               CheckBox cb = (CheckBox) v ;   
	               Customer customer = (Customer) cb.getTag();  
	               customer.setSelected(cb.isChecked());  
	            }  
	       });  
			
			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Customer customer = stateList.get(position);
		
		
		holder.tv_title.setText(customer.getName());
		
		System.out.println("name "+customer.getName());
		holder.tv_information.setText(customer.getPhone());
	
		holder.img_cust.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_custview));
		
		// Restores the tick from the model on every bind, so a recycled row does not keep the
		// previous customer's state. The tag is then pointed at this customer for the listener to
		// use.
		holder.chk_add_cust.setChecked(customer.isSelected());  
		holder.chk_add_cust.setTag(customer);


		
		
		return convertView; 
	}
		
		
	
	public CustAdapter(Context context, int textViewResourceId, 
			List<Customer> list) {
		super(context, textViewResourceId, list);
		
		this.context = context;
	    this.list = list;
	    stateList = new ArrayList<Customer>();
	    stateList.addAll(list);
	    inflater = LayoutInflater.from(context);	    
	}

	private class ViewHolder {
		TextView tv_title, tv_information;
		ImageView img_cust;
		CheckBox chk_add_cust;
	}
	public List<Customer> getList() {
	    return list; 
	}

	
	
}
