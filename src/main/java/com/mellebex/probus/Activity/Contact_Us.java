/*
 * Shows the support team's contact details as a one-row RecyclerView list. When the list that
 * BasicUtility.contact_list() returns is empty, a support entry is built from string resources and
 * added to it. The RecyclerView is then bound to that same list.
 */
package com.mellebex.probus.Activity;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mellebex.probus.Adapter.RecyclerListContactAdapter;
import com.mellebex.probus.PojoModel.Contact_us_Pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;

/**
 * The support team's contact card, shown from the dashboard's contacts box and from Settings.
 */
public class Contact_Us extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_us, container, false);
        // The entry is added only when the list is empty, so showing this fragment again does not
        // add a second support row.
        if (BasicUtility.contact_list().isEmpty()) {
            Contact_us_Pojo support = new Contact_us_Pojo();
            support.setName(getString(R.string.contact_support_name));
            // The phone number is stored in the address field and the email in address1.
            support.setAddress(getString(R.string.contact_support_phone));
            support.setAddress1(getString(R.string.contact_support_email));
            BasicUtility.contact_list().add(support);
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_contact_us);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new RecyclerListContactAdapter(BasicUtility.contact_list()));
        return view;
    }
}
