package com.mellebex.probus.Adapter;

import com.mellebex.probus.PojoModel.GetEventSheet_Pojo;

import java.util.ArrayList;

/**
 * The meetings tabs' name for the event sheet list adapter: the same rows, getItem and filter.
 */
public class RecyclerListMeetingsAdapter extends RecyclerListAdapterActivityReport {

    public RecyclerListMeetingsAdapter(ArrayList<GetEventSheet_Pojo> lead_list) {
        super(lead_list);
    }
}
