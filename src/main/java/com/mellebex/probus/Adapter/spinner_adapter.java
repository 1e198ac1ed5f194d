/*
 * Drives a spinner whose items are life-insurance records, showing each record's c_name in a
 * custom row. The list is passed to ArrayAdapter and also kept in list_insurance, which getCount
 * and getView read directly.
 */
package com.mellebex.probus.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mellebex.probus.PojoModel.Life_perposal_pojo;
import com.mellebex.probus.R;

import java.util.ArrayList;
import java.util.List;

public class spinner_adapter extends ArrayAdapter<Life_perposal_pojo> {
Context context;
    List<Life_perposal_pojo> list_insurance = new ArrayList<>();

    LayoutInflater flater;

    public spinner_adapter(FragmentActivity activity, int resource, List<Life_perposal_pojo> list_life_insurance) {
        super(activity, resource, list_life_insurance);
        this.context=activity;
        // getCount reads this field rather than ArrayAdapter's own count.
        this.list_insurance=list_life_insurance;
    }

    @Override
    public int getCount(){
       return list_insurance.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        flater = LayoutInflater.from(context);
        // A recycled row is reused as it is and only a missing one is inflated; with a null
        // parent, the attach flag has no effect and the root's layout parameters are ignored.
        if (convertView == null) {
            convertView = flater.inflate(R.layout.custom_insurer_layout, null,true);
        }
        TextView tv_cname = convertView.findViewById(R.id.tv_cname);
        tv_cname.setText(list_insurance.get(position).getC_name());
        list_insurance.get(position).getId();




        return convertView;
    }


    @Override
    public long getItemId(int i) {
        // The id is the position itself.
        return i;
    }




}
