package com.mellebex.probus.Options.PremiumCalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.mellebex.probus.R;

/**
 * Host of the fire calculator's fragments: its layout holds R.id.content_frame, which
 * ClassOfBusiness, SearchBy_Activity, IndustriesType_Act and FireCalculation replace in turn.
 */
public class FireCalculator extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fire_calculator);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.content_frame, new ClassOfBusiness()).commit();
        }
    }
}
