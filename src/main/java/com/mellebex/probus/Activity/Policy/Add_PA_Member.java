/*
 * Collects a PA member's name, age, nominee and nominee relation, and saves them through
 * SaibaMobiDataHelper.addPAMemberDetails. onCreate themes the window, binds the views and fills
 * the relation spinner. It then wires the save and exit buttons and one text watcher per input.
 * Each label carries a status icon on its right: red while its input is empty or the spinner shows
 * "Select", green otherwise. The spinner listener records the chosen text in PARelationSelected,
 * which the save handler passes to the helper. A save goes ahead only when all four inputs pass
 * their checks.
 */
package com.mellebex.probus.Activity.Policy;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.Constant;

public class Add_PA_Member extends AppCompatActivity {

    TextView tv_add_PA_Name, tv_add_PA_Age, tv_add_PA_Nominee, tv_add_PA_Nominee_Relation;
    EditText et_add_PA_Name, et_add_PA_Age, et_add_PA_Nominee;
    Spinner spn_add_PA_Nominee_Relation;
    FloatingActionButton ib_Add_PA_Member, ib_exit_PA_Member;
    /**
     * Chosen relation text, written only by the spinner listener in spinnerRelationSelected and
     * read by the save handler; it stays null until the first onItemSelected callback.
     */
    String PARelationSelected = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated layout and toolbar pick
        // up the blue-grey styling.
        setTheme(R.style.ThemeBlueGrey);
        // Navigation and status bar colours can only be set from API 21 (Lollipop), so older
        // devices keep the theme's defaults.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlueGrey));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlueGrey));
        }
        setContentView(R.layout.new_policy_add_pamember);

        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);


        setSupportActionBar(toolbar);

        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here and the title lands on that toolbar.
        getSupportActionBar().setTitle("Add PA Member");
        et_add_PA_Name = (EditText) findViewById(R.id.et_add_PA_Name);
        et_add_PA_Age = (EditText) findViewById(R.id.et_add_PA_Age);
        et_add_PA_Nominee = (EditText) findViewById(R.id.et_add_PA_Nominee);
        spn_add_PA_Nominee_Relation = (Spinner) findViewById(R.id.spn_add_PA_Nominee_Relation);

        tv_add_PA_Name = (TextView) findViewById(R.id.tv_add_PA_Name);
        tv_add_PA_Age = (TextView) findViewById(R.id.tv_add_PA_Age);
        tv_add_PA_Nominee = (TextView) findViewById(R.id.tv_add_PA_Nominee);
        tv_add_PA_Nominee_Relation = (TextView) findViewById(R.id.tv_add_PA_Nominee_Relation);
        ib_Add_PA_Member = (FloatingActionButton) findViewById(R.id.ib_Add_PA_Member);
        ib_exit_PA_Member = (FloatingActionButton) findViewById(R.id.ib_exit_PA_Member);

        // Relation selection to Spinner
        spinnerRelationSelected();

        ib_Add_PA_Member.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String pa_name = et_add_PA_Name.getText().toString();
                String pa_age = et_add_PA_Age.getText().toString();
                String pa_nominee = et_add_PA_Nominee.getText().toString();

                // The checks run in a fixed order: name, age, nominee, relation. The first failing
                // one marks its label red, shows a toast and moves focus there, and nothing is
                // saved. Only an empty string fails a check, so text such as a single space
                // passes.
                if (!pa_name.equals(null) && !pa_name.equalsIgnoreCase("")) {
                    if (!pa_age.equals(null) && !pa_age.equalsIgnoreCase("")) {
                        if (!pa_nominee.equals(null) && !pa_nominee.equalsIgnoreCase("")) {
                            // The spinner's current item is compared with the "Select" placeholder
                            // and with the empty string; either one means no relation has been
                            // chosen.
                            if (!spn_add_PA_Nominee_Relation.getSelectedItem().toString().equals("Select") && !spn_add_PA_Nominee_Relation.getSelectedItem().toString().equals("")) {
                                SaibaMobiDataHelper helper = new SaibaMobiDataHelper(getApplicationContext());
                                // Age is converted to an int before storing, so "42" is saved as
                                // 42. The relation comes from PARelationSelected, which the
                                // listener keeps equal to the item that was just checked.
                                boolean result = helper.addPAMemberDetails(pa_name, Integer.parseInt(pa_age), pa_nominee, PARelationSelected, null, null);
                                // Only a true result shows the success toast and closes the
                                // screen; on false the screen stays open with no message.
                                if (result) {
                                    Toast.makeText(getApplicationContext(), "PA Member added successfully", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            } else {
                                // The four arguments are the left, top, right and bottom
                                // drawables, where 0 means none, so only the right-hand error icon
                                // is shown.
                                tv_add_PA_Nominee_Relation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                Toast.makeText(getApplicationContext(), "Select Nominee Relation", Toast.LENGTH_SHORT).show();
                                spn_add_PA_Nominee_Relation.requestFocus();
                                // requestFocusFromTouch is called after requestFocus because, in
                                // touch mode, requestFocus alone does not move focus to a view
                                // that is not focusable in touch mode.
                                spn_add_PA_Nominee_Relation.requestFocusFromTouch();
                            }
                        } else {
                            tv_add_PA_Nominee.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            Toast.makeText(getApplicationContext(), "Enter PA Nominee", Toast.LENGTH_SHORT).show();
                            et_add_PA_Nominee.requestFocus();
                            et_add_PA_Nominee.requestFocusFromTouch();
                        }
                    } else {
                        tv_add_PA_Age.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        Toast.makeText(getApplicationContext(), "Enter PA Age", Toast.LENGTH_SHORT).show();
                        et_add_PA_Age.requestFocus();
                        et_add_PA_Age.requestFocusFromTouch();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Enter PA Name", Toast.LENGTH_SHORT).show();
                    tv_add_PA_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    et_add_PA_Name.requestFocus();
                    et_add_PA_Name.requestFocusFromTouch();
                }
            }
        });

        // Closes the screen without saving or checking anything.
        ib_exit_PA_Member.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only afterTextChanged does work. It re-marks the label after every edit, so clearing the
        // name turns its icon red and typing one character turns it green.
        et_add_PA_Name.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The field's current text is read directly; it holds the same content as the
                // Editable passed in.
                if (et_add_PA_Name.getText().toString().length() == 0) {
                    tv_add_PA_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else {
                    tv_add_PA_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }
            }
        });

        // Same live marking as the name watcher, applied to the age label.
        et_add_PA_Age.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (et_add_PA_Age.getText().toString().length() == 0) {
                    tv_add_PA_Age.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else {
                    tv_add_PA_Age.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }
            }
        });

        // Same live marking as the name watcher, applied to the nominee label.
        et_add_PA_Nominee.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (et_add_PA_Nominee.getText().toString().length() == 0) {
                    tv_add_PA_Nominee.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else {
                    tv_add_PA_Nominee.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }
            }
        });
    }


    /**
     * Binds Constant.relation to the spinner, using simple_spinnr for the closed view and
     * spinner_drop_down for the list. It also installs the listener that keeps PARelationSelected
     * and the relation label's icon in step with the selection.
     */
    public void spinnerRelationSelected() {

        try {

            ArrayAdapter<String> relationAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, Constant.relation);
            relationAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spn_add_PA_Nominee_Relation.setAdapter(relationAdapter);

            spn_add_PA_Nominee_Relation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent,
                                           View view, int position, long id) {

                    // Every selection, including the spinner's initial one, overwrites the stored
                    // relation text.
                    PARelationSelected = parent.getItemAtPosition(position).toString();
                    // The "Select" entry counts as no choice and gets the red icon; any other
                    // entry gets the green one.
                    if (PARelationSelected.equals("Select")) {
                        tv_add_PA_Nominee_Relation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    } else {
                        tv_add_PA_Nominee_Relation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {

            // A failure while building the adapter is logged and the activity carries on with
            // whatever the spinner already had. Prefixing with "" turns a null message into the
            // text "null".
            ex.printStackTrace();
            Log.e("ERRRELATIONSPNR", "" + ex.getMessage());
        }

    }
}
