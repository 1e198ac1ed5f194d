/*
 * Edits an existing PA member, reusing the add-member layout. onCreate opens the database helper
 * and reads the member's stored values from the "Modify PAMember" shared preferences. It fills the
 * inputs with those values and preselects the spinner by matching the stored relation name. The
 * modify button writes the inputs back through updatePAMembers, keyed by the stored id, and closes
 * on success. The helper is reopened and closed around each update and closed again in onDestroy.
 */
package com.mellebex.probus.Activity.Policy;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.Constant;

public class Modify_PA_Members extends Activity {
    EditText et_pa_Name, et_pa_Age, et_pa_Nominee_Name;
    Spinner spnr_pa_Relation;
    TextView tv_pa_Name, tv_pa_Age, tv_pa_Nominee_Name, tv_pa_Relation;
    /**
     * These are found through the same IDs that the add screen casts to FloatingActionButton; that
     * cast works because FloatingActionButton is an ImageButton subclass.
     */
    ImageButton ib_modify_PA_Member, ib_exit_PA_Member;
    /**
     * The five values below are loaded from shared preferences in onCreate. The id defaults to "",
     * and the other four default to a single space.
     */
    String pa_id_custom;
    String pa_name_Custom;
    String pa_age_Custom;
    String pa_nominee_name_Custom;
    String pa_relation_Custom;
    /**
     * Latest spinner item text, set by PaMemberSelected.
     */
    String paMemberselection = null;
    private SaibaMobiDataHelper obj;
    /**
     * Passed to finishActivity when the exit button is pressed.
     */
    public static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_policy_add_pamember);

        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        // The helper is opened here for the activity's lifetime; onDestroy closes it.
        obj = new SaibaMobiDataHelper(Modify_PA_Members.this);
        obj.openDataBase();

        // Any exception during setup is logged, and the screen stays with whatever was bound
        // before the failure.
        try {
            et_pa_Name = (EditText) findViewById(R.id.et_add_PA_Name);
            et_pa_Age = (EditText) findViewById(R.id.et_add_PA_Age);
            et_pa_Nominee_Name = (EditText) findViewById(R.id.et_add_PA_Nominee);
            spnr_pa_Relation = (Spinner) findViewById(R.id.spn_add_PA_Nominee_Relation);

            tv_pa_Name = (TextView) findViewById(R.id.tv_add_PA_Name);
            tv_pa_Age = (TextView) findViewById(R.id.tv_add_PA_Age);
            tv_pa_Nominee_Name = (TextView) findViewById(R.id.tv_add_PA_Nominee);
            tv_pa_Relation = (TextView) findViewById(R.id.tv_add_PA_Nominee_Relation);

            ib_modify_PA_Member = (ImageButton) findViewById(R.id.ib_Add_PA_Member);
            ib_exit_PA_Member = (ImageButton) findViewById(R.id.ib_exit_PA_Member);

            // Read the member being edited from shared preferences
            SharedPreferences pref = getApplication().getSharedPreferences("Modify PAMember", MODE_PRIVATE);

            pa_id_custom = pref.getString("PAId Custom", "");
            pa_name_Custom = pref.getString("PAName Custom", " ");
            pa_age_Custom = pref.getString("PAAge Custom", " ");
            pa_nominee_name_Custom = pref.getString("PANominee Custom", " ");
            pa_relation_Custom = pref.getString("PANomiRelation Custom", " ");

            // The same adapter and layouts as the add screen, so the spinner lists the same
            // Constant.relation entries in the same order.
            ArrayAdapter<String> relationAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, Constant.relation);
            relationAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_pa_Relation.setAdapter(relationAdapter);
            spnr_pa_Relation.setOnItemSelectedListener(new PaMemberSelected());

            // When a preference was missing, the field shows the single-space default instead of
            // being empty.
            et_pa_Name.setText(pa_name_Custom);
            et_pa_Age.setText(pa_age_Custom);
            et_pa_Nominee_Name.setText(pa_nominee_name_Custom);

            // Maps the stored relation name, ignoring case, to a fixed spinner position. For
            // example, "mother" selects position 2. A name outside the eight listed leaves the
            // spinner at its default position.
            if ((pa_relation_Custom.equals("Father")) || (pa_relation_Custom.equalsIgnoreCase("Father"))) {
                spnr_pa_Relation.setSelection(1);
            } else if ((pa_relation_Custom.equals("Mother")) || (pa_relation_Custom.equalsIgnoreCase("Mother"))) {
                spnr_pa_Relation.setSelection(2);
            } else if ((pa_relation_Custom.equals("Brother")) || (pa_relation_Custom.equalsIgnoreCase("Brother"))) {
                spnr_pa_Relation.setSelection(3);
            } else if ((pa_relation_Custom.equals("Sister")) || (pa_relation_Custom.equalsIgnoreCase("Sister"))) {
                spnr_pa_Relation.setSelection(4);
            } else if ((pa_relation_Custom.equals("Spouse")) || (pa_relation_Custom.equalsIgnoreCase("Spouse"))) {
                spnr_pa_Relation.setSelection(5);
            } else if ((pa_relation_Custom.equals("Son")) || (pa_relation_Custom.equalsIgnoreCase("Son"))) {
                spnr_pa_Relation.setSelection(6);
            } else if ((pa_relation_Custom.equals("Daughter")) || (pa_relation_Custom.equalsIgnoreCase("Daughter"))) {
                spnr_pa_Relation.setSelection(7);
            } else if ((pa_relation_Custom.equals("Nephew")) || (pa_relation_Custom.equalsIgnoreCase("Nephew"))) {
                spnr_pa_Relation.setSelection(8);
            }

            ib_modify_PA_Member.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The database is reopened for each update and closed again after it, even
                    // when the update succeeds and finish() has been called.
                    obj.openDataBase();
                    // The relation is read from the spinner. On its first entry the stored
                    // relation is kept.
                    String relation = (String) spnr_pa_Relation.getSelectedItem();
                    if (spnr_pa_Relation.getSelectedItemPosition() == 0) {
                        relation = pa_relation_Custom;
                    }
                    // Age is passed as the raw field text, unlike the add screen, which converts
                    // it to an int first.
                    long id = obj.updatePAMembers(pa_id_custom, et_pa_Name.getText().toString(), et_pa_Age.getText().toString(), et_pa_Nominee_Name.getText().toString(), relation.toString());
                    // A result of -1 counts as failure: no toast is shown and the screen stays
                    // open.
                    if (id != -1) {
                        custom_Toast("Record Updated", R.layout.custom_toast);
                        finish();
                    }
                    obj.close();
                }
            });

            ib_exit_PA_Member.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // finishActivity(REQUEST_CODE) also finishes any activity this one started for
                    // a result with request code 1.
                    finish();
                    finishActivity(REQUEST_CODE);
                }
            });
        } catch (Exception ex) {
            Log.e("Error Here ", "" + ex);
            ex.printStackTrace();
        }
    }

    /**
     * Closes the helper before the framework tears the activity down.
     */
    @Override
    protected void onDestroy() {
        if (obj != null) {
            obj.close();
        }
        super.onDestroy();
    }

    /**
     * Inflates the given layout, which must contain a TextView with id text_Toast_Message. It
     * shows the message centred on screen for the long duration.
     */
    private void custom_Toast(String message, int resource) {
        LayoutInflater inflater = getLayoutInflater();

        View layout = inflater.inflate(resource, null);
        TextView textView = (TextView) layout.findViewById(R.id.text_Toast_Message);
        textView.setText(message);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);

        // Set the toast and duration
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Records the text of each selected spinner item in paMemberselection.
     */
    private class PaMemberSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            paMemberselection = parent.getItemAtPosition(position).toString();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
