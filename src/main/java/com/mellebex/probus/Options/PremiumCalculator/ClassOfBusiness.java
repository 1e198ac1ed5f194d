/*
 * Shows a list of four section labels. Tapping one replaces the content_frame container with a
 * SearchBy_Activity fragment and passes the tapped label as the "classType" argument. The
 * transaction is added to the back stack, so Back returns to this list. On API 21 and above,
 * creating the fragment also makes the status bar transparent.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toolbar;

import com.mellebex.probus.R;

public class ClassOfBusiness extends Fragment {
    Toolbar mToolbar;
    ArrayAdapter<String> adaptor;
    /**
     * Row positions 0 to 3 follow this order, and the switch below relies on exactly these four
     * positions.
     */
    final String[] Class = {"Section III", "Section IV","Section V","Section VI"};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21; older devices keep their status bar colour.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.simple_list, container, false);
        final ListView lv = (ListView) rootView.findViewById(R.id.list);
        // Uses the platform's one-line list row, with text1 as the TextView that shows each label.
        adaptor = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, android.R.id.text1, Class);

        lv.setAdapter(adaptor);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onItemClick(AdapterView<?> parent, View viewClicked,
                                    int position, long id) {
                FragmentManager fragmentManager = getActivity().getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                SearchBy_Activity details = new SearchBy_Activity();
                Bundle b=new Bundle();
                // Positions 0 to 3 share the same path; any position outside that range would show
                // the "Coming soon" dialog instead.
                switch (position){
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        // Sends the label text itself, so tapping the second row passes "Section
                        // IV" as classType.
                        b.putString("classType",parent.getItemAtPosition(position).toString());
                        details.setArguments(b);
                        fragmentTransaction.replace(R.id.content_frame, details);
                        // Adding to the back stack makes Back undo the replace and show this list
                        // again, instead of leaving the activity.
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                        break;
                    default:
                        new AlertDialog.Builder(getActivity())
                                .setTitle("Not Available")
                                .setMessage("Coming soon!!")
                                .setPositiveButton("OK", null)
                                .create()
                                .show();
                        break;
                }
            }
        });
        return rootView;
    }
}
