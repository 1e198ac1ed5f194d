/*
 * A Fragment with no layout of its own.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ComingSoon extends Fragment {
    /**
     * The framework needs a public no-argument constructor to re-create the fragment after a
     * configuration change.
     */
    public ComingSoon() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fragment's default onCreateView returns null, so this fragment shows no view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
