/*
 * Fragment that shows a grid menu of tiles: the single Motor tile opens the Motors activity, and
 * any other position shows a Coming soon dialog. onCreate copies stored settings from two
 * SharedPreferences files into fields. onCreateView applies the blue-grey theme colours, reads the
 * trail flag and wires up the grid and its buttons. The options menu is emptied both when it is
 * created and before each display, so the fragment shows no menu items. timeCheck separately tests
 * the current time against a stored registration and expiry window.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellebex.probus.R;

import java.util.ArrayList;
import java.util.Calendar;

public class Grid_Menu_MainActivity extends Fragment {

    GridView gridView;
    String Vertical=null,username=null,rmsp_code=null,service_code=null,branchCode,service_url,service_url_service,service_url_ref;
    /**
     * This field survives view recreation, which is why onCreateView clears it before adding the
     * tile.
     */
    ArrayList<Item> gridArray = new ArrayList<Item>();
    GridAdaptor customGridAdapter;
    TextView saiba,sata,sarb,bimapro;
    Button activation,buy_now;
    LinearLayout ll_activate;
    boolean isTrailVersion;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the activity to rebuild its menu, which then passes through the clearing callbacks
        // below.
        getActivity().invalidateOptionsMenu();
        setHasOptionsMenu(true);

        // Read from the application's preferences, with vertical falling back to All when unset.
        SharedPreferences pref = getActivity().getApplication().getSharedPreferences("addLeadsInfo", Context.MODE_PRIVATE);
        Vertical=pref.getString("vertical","All");

        SharedPreferences preferences= getActivity().getSharedPreferences("isRegistered",Context.MODE_PRIVATE);
        // Each value defaults to an empty string when nothing has been stored.
        username=preferences.getString("username","");
        rmsp_code=preferences.getString("code","");
        branchCode=preferences.getString("branch_code","");
        service_code=preferences.getString("service_code","");
        service_url=preferences.getString("service_url","");
        service_url_service=preferences.getString("service_url_service","");
        service_url_ref=preferences.getString("service_url_refLive","");

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        getActivity().setTheme(R.style.ThemeBlue);
        ActionBar ab=((AppCompatActivity) getActivity()).getSupportActionBar();
        // getSupportActionBar returns null when the activity has no action bar, hence the check.
        if(ab!=null)
            ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryBlueGrey)));
        // The window's navigation bar and status bar colour setters exist only from API 21
        // (Lollipop), so older devices skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlueGrey));
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlueGrey));
        }
        View rootView=inflater.inflate(R.layout.grid_menu_activity,container,false);
        SharedPreferences preferences1= getActivity().getSharedPreferences("firstTime", Context.MODE_PRIVATE);
        // A missing trail key counts as true.
        isTrailVersion=preferences1.getBoolean("trail",true);

        Bitmap bitmapSarb=BitmapFactory.decodeResource(getResources(),R.drawable.ic_emblem_work);
        BitmapFactory.decodeResource(getResources(),R.drawable.ic_fire);
        BitmapFactory.decodeResource(getResources(),R.drawable.sarb_logo);

            // Without the clear, each rebuild of the view would add another Motor tile to the
            // shared list.
            gridArray.clear();
            gridArray.add(new Item(bitmapSarb, "Motor"));

        gridView=(GridView)rootView.findViewById(R.id.gridView1);
        gridView.setDrawSelectorOnTop(true);
        customGridAdapter = new GridAdaptor(getActivity(), R.layout.row_grid, gridArray);
        gridView.setAdapter(customGridAdapter);

        ll_activate= (LinearLayout) rootView.findViewById(R.id.ll_trail_activation);

        buy_now= (Button) rootView.findViewById(R.id.btn_newreg_trail_buynow);
        activation= (Button) rootView.findViewById(R.id.btn_newreg_trail_activate);

        activation.setText("Activate Now");
        activation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        buy_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
                Intent intent=null;
                // Positions follow gridArray order, so position 0 is the Motor tile, and the
                // default branch covers any later tile that has no case of its own.
                switch (position){
                    case 0:
                        intent=new Intent(getActivity(),Motors.class);
                        break;
                    default:
                        AlertDialog.Builder alert=new AlertDialog.Builder(getActivity());
                        alert.setTitle("Not Available").setMessage("Coming soon!!")
                                .setPositiveButton("OK",null)
                                .create()
                                .show();
                        break;
                }
                // Only a case that sets an intent starts an activity, and the dialog branch leaves
                // it null.
                if(intent!=null)
                    startActivity(intent);
            }
        });


        return rootView;
    }


    public boolean timeCheck(){
        SharedPreferences sharedPreferences=getActivity().getSharedPreferences("firstTime", Context.MODE_PRIVATE);
        // Missing keys read as 0.
        long exptime =sharedPreferences.getLong("expiry",0);
        long regtime =sharedPreferences.getLong("registration",0);
        System.out.println("Expiry date:-"+exptime);
        Calendar cal=Calendar.getInstance();
        long time = cal.getTimeInMillis();
        System.out.println("Current date"+time);

        // True when now is before registration or after expiry. For example, with registration
        // 1000 and expiry 5000, now 3000 gives false and now 6000 gives true. With both keys
        // missing, both values are 0, and any current time above 0 gives true.
        return time < regtime || time > exptime;
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing drops items that the activity or other fragments added.
        menu.clear();
    }
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Runs before each display of the menu, so items added after creation are removed too.
        menu.clear();
    }

}
