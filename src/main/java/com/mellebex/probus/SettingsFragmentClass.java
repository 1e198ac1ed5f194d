/*
 * Hosts the preference screen inside a plain fragment. It restyles the activity's window bars and
 * action bar in teal, then inflates a container layout and commits a transaction that places
 * Settings.SettingsFragment in fl_settings_content. Options-menu participation is switched on so
 * that onCreateOptionsMenu runs and clears the menu. onCreate also caches the app's version name
 * in a static field.
 */
package com.mellebex.probus;

import android.app.Fragment;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class SettingsFragmentClass extends Fragment {

    /**
     * Static, so every instance shares it; written only by appVersion.
     */
    static String versionNameFinal;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);

        appVersion();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        // Forces the menu to be rebuilt, so the clearing in onCreateOptionsMenu takes effect right
        // away.
        getActivity().invalidateOptionsMenu();

        setHasOptionsMenu(true);

        getActivity().setTheme(R.style.ThemeGrey);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryTeal));
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkTeal));
        }


        // The cast requires the host to be an AppCompatActivity; with any other host it throws
        // ClassCastException.
        ActionBar actionBa = ((AppCompatActivity)getActivity()).getSupportActionBar();
        if (actionBa != null) {
            actionBa.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryTeal)));
        }

        View view = inflater.inflate(R.layout.settings_fragment_layout, container, false);
        view.setBackgroundColor(Color.WHITE);

        // commit only schedules the transaction, so the returned view is attached before the
        // preference fragment is placed into its container.
        getFragmentManager().beginTransaction().replace(R.id.fl_settings_content, new Settings.SettingsFragment()).commit();

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);

        // Removes every item, including those added by the activity, so this screen shows no menu
        // entries.
        menu.clear();
    }

    /**
     * Looks up this package's versionName. If the lookup fails, it returns null and leaves the
     * static field unchanged.
     */
    private String appVersion() {
        try {
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            versionNameFinal =packageInfo.versionName;
            Log.i("version", "" +  versionNameFinal);
            return versionNameFinal;
        } catch (Exception e) {
            e.printStackTrace();
            return  null;
        }
    }

}
