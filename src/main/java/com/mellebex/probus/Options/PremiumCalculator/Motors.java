/*
 * Shows a fixed menu of premium calculators and opens the one chosen. motorTitle supplies the list
 * rows and motorScreen holds the activity class for the same row, so a tap at position p starts
 * motorScreen[p].
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mellebex.probus.R;

/**
 * The premium calculator menu: lists the seven motor premium calculators and the fire calculator,
 * and starts the one tapped.
 */
public class Motors extends AppCompatActivity {
    /**
     * The row order here decides which screen each title opens. Both arrays have eight entries and
     * must keep the same length and order; otherwise a title opens the wrong screen, or a tap on
     * an extra title throws ArrayIndexOutOfBoundsException.
     */
    final String[] motorTitle = {"Two Wheeler", "Private Car", "Public Car", "Goods Carrier (Private)",
            "Goods Carrier (Public)", "Passenger Carrier (3W)", "Passenger Carrier(4W+)", "Fire"};
    final Class[] motorScreen = {ODScreenAct.class, ODPrivateCar.class, PublicCar_Taxi.class, PrivateCarrier.class,
            PublicCarrier.class, ThreeWheeler.class, PassengerCarr4Wheel.class, FireCalculator.class};
    Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.motors);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("Motor");
        // The toolbar colour is set in code and overrides whatever the layout gives it.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.calculatorlight));

        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, motorTitle));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(Motors.this, motorScreen[position]));
            }
        });
    }
}
