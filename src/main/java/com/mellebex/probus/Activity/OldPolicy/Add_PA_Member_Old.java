/*
 * Form screen that collects a PA member's name, age, nominee and nominee relation, and saves them
 * through SaibaMobiDataHelper. onCreate binds the views, fills the relation spinner from
 * Constant.relation, and sets the two button listeners. The add button checks the three text
 * fields and stores a record; the exit button closes the activity. The spinner listener keeps
 * PARelationSelected current, and the add button reads it, so the saved relation is whichever item
 * was last reported as selected.
 */
package com.mellebex.probus.Activity.OldPolicy;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.Constant;

public class Add_PA_Member_Old extends Activity {

    //EditText Objects
    EditText et_add_PA_Name;
    EditText et_add_PA_Age;
    EditText et_add_PA_Nominee;

    //Spinner Objects
    Spinner spn_add_PA_Nominee_Relation;
    /**
     * Stays null until the spinner's onItemSelected fires, and is passed as it stands to
     * addPAMemberDetails.
     */
    String PARelationSelected = null;

    //Button
    ImageButton ib_Add_PA_Member;
    ImageButton ib_exit_PA_Member;

    //OnCreateMethod
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.new_policy_add_pamember_old);

        //Linking EditText
        et_add_PA_Name = (EditText)findViewById(R.id.et_add_PA_Name);
        et_add_PA_Age  = (EditText)findViewById(R.id.et_add_PA_Age);
        et_add_PA_Nominee = (EditText)findViewById(R.id.et_add_PA_Nominee);
        spn_add_PA_Nominee_Relation = (Spinner)findViewById(R.id.spn_add_PA_Nominee_Relation);
        //Calling Spinner Relation Method
        spinnerRelationSelected();


        //Linking Buttons
        ib_Add_PA_Member = (ImageButton) findViewById(R.id.ib_Add_PA_Member);
        ib_exit_PA_Member = (ImageButton) findViewById(R.id.ib_exit_PA_Member);

        //Perform Click Event On Add PA Member/Exit Activity
        ib_Add_PA_Member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pa_Name = et_add_PA_Name.getText().toString();
                String pa_Age = et_add_PA_Age.getText().toString();
                String pa_Nominee = et_add_PA_Nominee.getText().toString();

                // All three fields must be non-empty; for example name "A", age "" and nominee "B"
                // fails here and shows "Invalid Information".
                if (!pa_Name.equals(null) && !pa_Name.equalsIgnoreCase("")
                        && !pa_Age.equals(null) && !pa_Age.equalsIgnoreCase("")
                        &&  !pa_Nominee.equals(null) && !pa_Nominee.equalsIgnoreCase(""))
                {
                    if(!pa_Name.equals(null) && !pa_Name.equalsIgnoreCase(""))
                    {
                        if(!pa_Age.equals(null) && !pa_Age.equalsIgnoreCase(""))
                        {
                            if(!pa_Nominee.equals(null) && !pa_Nominee.equalsIgnoreCase(""))
                            {
                                SaibaMobiDataHelper dataHelper = new SaibaMobiDataHelper(getApplicationContext());
                                // Age is converted with Integer.parseInt, so text that is not a
                                // whole number, such as "12a" or "3000000000", throws
                                // NumberFormatException inside this listener; a new helper is
                                // created on each tap.
                                dataHelper.addPAMemberDetails(pa_Name,Integer.parseInt(pa_Age),pa_Nominee,PARelationSelected,null,null);
                            }else {
                                Toast.makeText(getApplicationContext(),"Enter PA Nominee",Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(getApplicationContext(),"Enter PA Age",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(getApplicationContext(),"Enter PA Name",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getApplicationContext(),"Invalid Information",Toast.LENGTH_SHORT).show();
                }
            }
        });

        ib_exit_PA_Member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the form without saving anything typed.
                finish();
            }
        });
    }

    public void spinnerRelationSelected() {
        try {
            // Items come from Constant.relation, with separate layouts for the closed spinner and
            // its drop-down rows.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, Constant.relation);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spn_add_PA_Nominee_Relation.setAdapter(adapter);
            spn_add_PA_Nominee_Relation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the selected item's text, which is the relation value later saved
                    // with the member.
                    PARelationSelected = parent.getItemAtPosition(position).toString();
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            // A failure while building or attaching the adapter is only logged, which may leave
            // the spinner empty and PARelationSelected null.
            e.printStackTrace();
            Log.e("ERRRELATIONSPNR", "" + e.getMessage());
        }
    }
}
