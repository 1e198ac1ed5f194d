/*
 * Fragment that lists three report names and starts the matching report activity when one is
 * tapped. When its view is created it colours the host activity's action bar and system bars
 * green, and it clears the options menu.
 */
package com.mellebex.probus.Activity.Reports;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mellebex.probus.R;

public class Report extends Fragment {
    ListView lvReports;
    ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The order of these rows must match the positions handled in the click switch.
        String rows[] = {"1. Activity Report", "2. Travelling Expense Report", "3. Outstanding Statement"};
        adapter = new ArrayAdapter<>(getActivity(),
                R.layout.list_text, R.id.tv_titles_single, rows);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        // The theme is applied to the already running host activity, so it affects only views
        // inflated after this call.
        getActivity().setTheme(R.style.ThemeGreen);
        ActionBar actionBar = ((AppCompatActivity) (getActivity())).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryGreen)));
        }
        if (Build.VERSION.SDK_INT >= 21) {
            getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryGreen));
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkGreen));
        }
        View view = inflater.inflate(R.layout.reports, container, false);
        view.setBackgroundColor(Color.WHITE);
        lvReports = (ListView) view.findViewById(R.id.list);
        lvReports.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryGreen)));
        lvReports.setDividerHeight(1);
        lvReports.setAdapter(adapter);
        lvReports.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                // The list has three rows, so each tap matches a case; a position outside 0 to 2
                // would leave intent null.
                switch (position) {
                    case 0:
                        intent = new Intent(getActivity(), ActivityReport.class);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), Travelling_Expense_Report_List.class);
                        break;
                    case 2:
                        // The third row opens OutstandingStatement.
                        intent = new Intent(getActivity(), OutstandingStatement.class);
                        break;
                }
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is emptied so that none of the host's items show while this fragment is
        // displayed.
        menu.clear();
    }
}
