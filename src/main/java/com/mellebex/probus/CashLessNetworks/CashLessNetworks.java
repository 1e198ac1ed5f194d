/*
 * Shows a screen with two images that each open a separate activity, one for hospitals and one for
 * garages. When its view is created it switches the host activity to the blue theme and recolours
 * the action bar, navigation bar and status bar. It turns on fragment menu callbacks, but
 * onPrepareOptionsMenu empties the menu after onCreateOptionsMenu fills it.
 */
package com.mellebex.probus.CashLessNetworks;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mellebex.probus.R;

public class CashLessNetworks extends Fragment {

    /**
     * Both views are looked up in onCreateView and are valid only while that view exists;
     * newIntent is overwritten on every tap.
     */
    ImageView iv_cashless_hospitals, iv_cashless_garages;
    Intent newIntent;
    public CashLessNetworks() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Opts this fragment into the menu callbacks, and invalidateOptionsMenu makes the activity
        // rebuild its menu so they run now.
        setHasOptionsMenu(true);
        getActivity().invalidateOptionsMenu();
        getActivity().setTheme(R.style.ThemeBlue);

        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryBlue)));
        }
        // Window.setNavigationBarColor and setStatusBarColor exist only from API 21, so older
        // devices keep their default bar colours.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
        }
        View rootView = inflater.inflate(R.layout.fragment_cash_less_networks, container, false);
        iv_cashless_hospitals =(ImageView) rootView.findViewById(R.id.iv_cashless_hospitals);
        iv_cashless_garages =(ImageView) rootView.findViewById(R.id.iv_cashless_garages);
        iv_cashless_hospitals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newIntent = new Intent(getActivity(), CashlessHospitals.class);
                startActivity(newIntent);
            }
        });
        iv_cashless_garages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newIntent = new Intent(getActivity(), CashlessGarages.class);
                startActivity(newIntent);
            }
        });
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items the activity or other fragments added, so only menu_main's
        // items are left after inflation.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Runs after onCreateOptionsMenu and clears the menu again, so the items inflated there
        // are removed before the menu is shown.
        menu.clear();
    }
}
