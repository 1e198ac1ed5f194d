/*
 * Fragment with no logic of its own, which only inflates the fragment_permissios layout as its
 * view.
 */
package com.mellebex.probus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PermissiosFragment extends Fragment {


    public PermissiosFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_permissios, container, false);
    }


}
