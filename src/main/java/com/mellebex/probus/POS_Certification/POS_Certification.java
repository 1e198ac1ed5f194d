/*
 * Inflates the certification tile layout and, when its text view is clicked, starts
 * POS_status_Activity from the hosting activity.
 */
package com.mellebex.probus.POS_Certification;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellebex.probus.R;

/**
 * Fragment the home screen's options menu shows: one tile that starts the certification chain
 * at POS_status_Activity.
 */
public class POS_Certification extends Fragment {

    TextView tv_pos_certification;
    /**
     * newIntent is rebuilt on every click, so it only ever holds the intent of the latest click.
     */
    Intent newIntent;
    public POS_Certification() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true here would try to add the view a second time.
        View rootView = inflater.inflate(R.layout.fragment_pos_certification, container, false);
        tv_pos_certification = (TextView) rootView.findViewById(R.id.tv_pos_certification);
        tv_pos_certification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newIntent = new Intent(getActivity(), POS_status_Activity.class);
                startActivity(newIntent);
            }
        });
        return rootView;
    }
}
