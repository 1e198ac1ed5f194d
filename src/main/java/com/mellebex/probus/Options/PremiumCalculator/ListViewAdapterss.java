/*
 * Static menu adapter that shows row i with title[i], info[i] and image resource img[i]; getCount
 * follows title, so info and img must be at least as long or getView throws
 * ArrayIndexOutOfBoundsException.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellebex.probus.R;

public class ListViewAdapterss extends BaseAdapter {

	Context context;
	String[]  title;
	String[] info;
	int[] img;
	LayoutInflater inflater;
	
	
	
	public ListViewAdapterss(Context context,String[] title,String[] info, int[] img){
		this.context=context;
		this.title=title;
		this.info=info;
		this.img=img;
	}
	@Override
	public int getCount() {
		return title.length;
	}

	/**
	 * Items are not exposed: getItem always returns null and getItemId always 0, so callers must
	 * work from the position.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		inflater=(LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
		// Passing parent with false gives the row layout params from the list without attaching
		// it; the ListView adds the returned row itself.
		View itemView=inflater.inflate(R.layout.custom_list_saiba, parent,false);
		
	
		TextView tv_title = (TextView)itemView.findViewById(R.id.tv_title);
		TextView tv_message = (TextView)itemView.findViewById(R.id.tv_information);
		ImageView img_img =(ImageView)itemView.findViewById(R.id.custom_list_image);
		
		tv_title.setText(title[position]);
		tv_message.setText(info[position]);
		img_img.setImageResource(img[position]);
	
		
		
		
		return itemView;
	}

}
