/*
 * Lets the user edit one travelling-expense row on a single screen. onCreate fills the form from
 * the "Updating" shared preferences and picks the spinner entry. The spinner listener then shows
 * or hides fields for the chosen expense type. Two text watchers keep the amount equal to distance
 * times rate through the cached fields _distance and _rate_Km and calculation(). The Update button
 * sends the form through SaibaMobiDataHelper, saves the refreshed "Sum Amount" back to the same
 * preferences and returns to Show_Travelling_Exp_Data.
 */
package com.mellebex.probus.Activity.RmBmEventSheet;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.Constant;

public class Update_Travelling_Expenses extends Activity {
    /**
     * Used only by the Cancel handler, in finishActivity.
     */
    public static final int REQUEST_CODE = 1;
    TextView tv_sr_no_custom,tv_visit_from_custom,tv_visit_to_custom,tv_rate_per_km_custom,tv_amount_custom,tv_distance,tv_call_id_custom,tv_total_amount_custom_paid,
            tv_remarks_custom;

    /**
     * Most of these hold the values read from preferences in onCreate; tota_amount_sum is later
     * replaced by the total returned after an update, and spentonselection holds the last spinner
     * text.
     */
    String spentonselection=null,str_paid=null,tota_amount_sum,total_sum_amount,Sr_No_Custom,Call_Id_Custom,Visit_From_Custom,
            Visit_To_Custom,Distance_Custom,Rate_Per_Km_Custom,Amount_Custom,Spent_On_Custom,Remarks_Custom,Total_Amount_Custom,DB_STR_SUM_AMT=null;
    Spinner spinner_spent_on_custom;
    EditText et_sr_no_custom,et_visit_from_custom,et_visit_to_custom,et_distance_custom,et_rate_per_km_custom,
            et_amount_custom,et_call_id_custom,et_remarks_custom,et_total_amount_custom;

    Button buttonupdate,buttoncancel;
    private SaibaMobiDataHelper obj;

    double DB_INT_SUM_AMT=0.0;
    /**
     * Last integer values parsed from the distance and rate fields, shared by both text watchers
     * and calculation(). They start at 0 and are never reset, so a value stays cached until its
     * own field parses a new number.
     */
    long _distance=0,_rate_Km=0,_amount=0,_total_amount=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shown as a full activity, and the white decor background fills the space
        // around it.
        setContentView(R.layout.travelling_custom_alert);
        this.getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        // The helper is opened here and closed in onDestroy; the Update handler also reopens and
        // closes it around each click.
        obj=new SaibaMobiDataHelper(this);
        obj.openDataBase();
        // Any exception while looking up views or wiring listeners is only logged, so the screen
        // stays open with whatever setup finished before it.
        try {
            et_sr_no_custom=(EditText) findViewById(R.id.et_sr_No_custom);
            spinner_spent_on_custom=(Spinner) findViewById(R.id.spinner_spent_On_custom);
            et_visit_from_custom=(EditText) findViewById(R.id.et_visit_From_custom);
            et_visit_to_custom=(EditText) findViewById(R.id.et_visit_To_custom);

            et_distance_custom=(EditText) findViewById(R.id.et_distance_custom);
            et_rate_per_km_custom=(EditText) findViewById(R.id.et_rate_per_Km_custom);
            et_amount_custom=(EditText) findViewById(R.id.et_amount_custom);
            et_remarks_custom=(EditText) findViewById(R.id.et_remarks_custom);
            et_total_amount_custom=(EditText) findViewById(R.id.et_paid_custom);


            tv_sr_no_custom=(TextView) findViewById(R.id.custom_title_sr_No);
            tv_visit_from_custom=(TextView) findViewById(R.id.custom_title_visit_From);
            tv_visit_to_custom=(TextView) findViewById(R.id.custom_title_visit_To);
            tv_distance=(TextView) findViewById(R.id.custom_title_distance);
            tv_rate_per_km_custom=(TextView) findViewById(R.id.custom_title_rate_per_Km);
            tv_amount_custom=(TextView) findViewById(R.id.custom_title_amount);
            tv_remarks_custom=(TextView) findViewById(R.id.custom_title_remarks);
            tv_total_amount_custom_paid=(TextView) findViewById(R.id.custom_title_paid);

            buttonupdate=(Button) findViewById(R.id.buttonUpdate);
            buttoncancel=(Button) findViewById(R.id.buttonCancel);

            buttoncancel.setBackgroundColor(getResources().getColor(R.color.colorPrimaryGrey));
            buttonupdate.setBackgroundColor(getResources().getColor(R.color.colorPrimaryGrey));

            // Missing keys read as a single space, except "Sum Amount", which reads as an empty
            // string.
            SharedPreferences shared_pref= getApplication().getSharedPreferences("Updating", MODE_PRIVATE);
            Sr_No_Custom   = shared_pref.getString("Serial Custom", " ");
            Call_Id_Custom = shared_pref.getString("Call Custom", " ");
            Visit_From_Custom   = shared_pref.getString("Visit From Custom", " ");
            Visit_To_Custom   = shared_pref.getString("Visit To Custom", " ");
            Distance_Custom   = shared_pref.getString("Distance Custom", " ");
            Rate_Per_Km_Custom = shared_pref.getString("Rate Custom", " ");
            Amount_Custom = shared_pref.getString("Amount Custom", " ");
            Spent_On_Custom = shared_pref.getString("Spent Custom", " ");
            Remarks_Custom = shared_pref.getString("Remarks Custom", " ");
            Total_Amount_Custom = shared_pref.getString("Paid Custom", " ");
            tota_amount_sum = shared_pref.getString("Sum Amount", "");


            // Spinner entries come from Constant.spent_on, so the positions used for setSelection
            // below depend on that array.
            ArrayAdapter spent_type = new ArrayAdapter<String> (getApplicationContext(),R.layout.simple_spinnr,Constant.spent_on);
            spent_type.setDropDownViewResource(R.layout.spinner_drop_down);
            spinner_spent_on_custom.setAdapter(spent_type);
            // The listener is set before setSelection, so the field layout for the stored type is
            // applied when the spinner reports its selection.
            spinner_spent_on_custom.setOnItemSelectedListener(new SpentonSelected());

            et_sr_no_custom.setText(Sr_No_Custom);
            et_visit_from_custom.setText(Visit_From_Custom);
            et_visit_to_custom.setText(Visit_To_Custom);
            // These setText calls run before the text watchers are added further down, so
            // prefilling does not run calculation(); the stored amount stays until distance or
            // rate is edited.
            et_distance_custom.setText(Distance_Custom);
            et_rate_per_km_custom.setText(Rate_Per_Km_Custom);
            et_amount_custom.setText(Amount_Custom);
            et_remarks_custom.setText(Remarks_Custom);
            // The paid field shows the stored "Sum Amount" total, not the "Paid Custom" value read
            // above.
            et_total_amount_custom.setText(tota_amount_sum);
            // Matching ignores case. The positions 1 to 8 must follow the order of
            // Constant.spent_on. A value with no match, such as the " " default, leaves the
            // spinner on its first item.
            if (Spent_On_Custom.equals("Air Travel") || Spent_On_Custom.equalsIgnoreCase("Air Travel"))
            {
                spinner_spent_on_custom.setSelection(1);
            }
            else if (Spent_On_Custom.equals("Auto") || Spent_On_Custom.equalsIgnoreCase("Auto"))
            {
                spinner_spent_on_custom.setSelection(2);
            }
            else if (Spent_On_Custom.equals("Bus") || Spent_On_Custom.equalsIgnoreCase("Bus"))
            {
                spinner_spent_on_custom.setSelection(3);
            }
            else if (Spent_On_Custom.equals("Food Expenses") || Spent_On_Custom.equalsIgnoreCase("Food Expenses"))
            {
                spinner_spent_on_custom.setSelection(4);
            }
            else if (Spent_On_Custom.equals("Misc Expenses") || Spent_On_Custom.equalsIgnoreCase("Misc Expenses"))
            {
                spinner_spent_on_custom.setSelection(5);
            }
            else if (Spent_On_Custom.equals("Own Vehicle") || Spent_On_Custom.equalsIgnoreCase("Own Vehicle")) // Own Vehicle
            {
                spinner_spent_on_custom.setSelection(6);
            }
            else if (Spent_On_Custom.equals("Taxi") || Spent_On_Custom.equalsIgnoreCase("Taxi")) // Taxi
            {
                spinner_spent_on_custom.setSelection(7);
            }
            else if (Spent_On_Custom.equals("Train") || Spent_On_Custom.equalsIgnoreCase("Train")) // Train
            {
                spinner_spent_on_custom.setSelection(8);
            }


            // Sends the serial number, spinner type, from, to, distance, rate, amount and remarks
            // to the helper; the paid field is not passed.
            buttonupdate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    obj.openDataBase();
                    // The type is read from the spinner itself at click time, not from the
                    // spentonselection field.
                    String SelectedSpinie=(String)spinner_spent_on_custom.getSelectedItem();

                    // Fields hidden with GONE keep their text and are still sent, so an Air Travel
                    // row is saved with whatever distance and rate the fields hold.
                    long Update_Record=obj.updateTravellingExp(et_sr_no_custom.getText().toString(), SelectedSpinie.toString(), et_visit_from_custom.getText().toString(),
                            et_visit_to_custom.getText().toString(), et_distance_custom.getText().toString(), et_rate_per_km_custom.getText().toString(),
                            et_amount_custom.getText().toString(), et_remarks_custom.getText().toString());

                    // The total is fetched again whether or not a row changed, and it replaces
                    // tota_amount_sum either way.
                    tota_amount_sum = obj.updateTotalPaid();
                    // updateTravellingExp returns the rows it changed, 0 when no row has this serial
                    // number. In that case the user stays on this screen with no message.
                    if (Update_Record > 0)
                    {
                        custom_Toast("Record Updated",R.layout.custom_toast);
                        et_total_amount_custom.setText(tota_amount_sum);

                        // commit writes the new sum synchronously, before the list screen is
                        // started.
                        SharedPreferences shared_pref = getApplication().getSharedPreferences("Updating", MODE_PRIVATE);
                        SharedPreferences.Editor shared_editor = shared_pref.edit();

                        shared_editor.putString("Sum Amount", tota_amount_sum);
                        shared_editor.commit();

                        // The edit screen is finished after it starts the list screen, so Back
                        // from the list does not return to the edit screen.
                        Intent back_to_Mainpage = new Intent(getBaseContext(), Show_Travelling_Exp_Data.class);
                        startActivity(back_to_Mainpage);
                        finish();
                    }

                    // Runs on both outcomes; onDestroy calls close again later.
                    obj.close();
                }
            });


            buttoncancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Cancel only closes this screen; unlike the Back key, it does not start
                    // Show_Travelling_Exp_Data.
                    finish();
                    finishActivity(REQUEST_CODE);
                }
            });

        }catch (Exception e) {
            Log.e("Error Here ", "" + e);
            e.printStackTrace();
        }

        // This watcher and the one on the rate field are added outside the try block and after the
        // prefills, so they react only to later edits.
        et_distance_custom.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                String value_of_text=et_distance_custom.getText().toString();

                // Empty text skips all work, so clearing the distance keeps the old _distance and
                // leaves the amount field as it was.
                if( !value_of_text.equals("") && !value_of_text.equalsIgnoreCase("")){
                    // Distance must be a whole number of digits. Values Long.parseLong cannot
                    // read, like "12.5", are ignored.
                    try {
                        _distance=Long.parseLong(value_of_text.trim());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    Log.i("_distance", ""+  _distance);
                    Log.i("rate value distance", ""+  et_rate_per_km_custom.getText().toString());
                    String rate_text=et_rate_per_km_custom.getText().toString().trim();
                    // The rate text is parsed here only while _rate_Km is still 0, which is the
                    // case until the rate field itself has been edited. Example: distance typed as
                    // 12 with the rate field prefilled "5" sets _rate_Km to 5, and calculation()
                    // writes 60.
                    if(_rate_Km == 0 && !rate_text.isEmpty()) {
                        try {
                            _rate_Km=Long.parseLong(rate_text);
                        } catch (NumberFormatException e) {
                            return;
                        }
                    }

                    // Recomputes the amount from the cached values; calculation() also checks that
                    // both fields hold text.
                    calculation();

                }

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

        // Mirrors the distance watcher with the roles of the two fields swapped.
        et_rate_per_km_custom.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                String value_of_text=et_rate_per_km_custom.getText().toString();

                // Clearing the rate returns here, so _rate_Km keeps its previous value.
                if( !value_of_text.equals("") && !value_of_text.equalsIgnoreCase("")){
                    try {
                        // A rate that is not a whole number, such as "2.5", fails to parse and
                        // skips the recalculation.
                        _rate_Km=Long.parseLong(value_of_text.trim());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    Log.i("rate", ""+  value_of_text);
                    Log.i("distance value Rate", ""+  et_distance_custom.getText().toString());

                    String distance_text=et_distance_custom.getText().toString().trim();
                    // Distance is parsed here only while _distance is still 0. Otherwise the
                    // cached value from the distance watcher is used, even if the distance text
                    // has changed in a way that did not parse.
                    if(_distance == 0 && !distance_text.isEmpty()) {
                        try {
                            _distance=Long.parseLong(distance_text);
                        } catch (NumberFormatException e) {
                            return;
                        }
                    }
                    calculation();
                }

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate when the activity is destroyed.
        obj.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; the lines after it still run and
        // start the list screen.
        super.onBackPressed();

        Intent back_to_Mainpage=new Intent(getApplicationContext(), Show_Travelling_Exp_Data.class);

        startActivity(back_to_Mainpage);			//	Class->Activity Jump
        finish();		//	現在のアクティビティを終了する
    }

    /**
     * Groups the expense types into three field layouts. Air Travel and Train hide distance and
     * rate and let the user type the amount and paid values. Auto, Bus, Taxi and Own Vehicle show
     * every field and make amount and paid non-focusable, so the amount comes only from
     * calculation(). Food and Misc Expenses also hide from and to.
     */
    private class SpentonSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapter, View arg1,
                                   int position, long id) {

            // These comparisons match case exactly, unlike the matching in onCreate. An item that
            // matches no branch, such as the first entry when it is none of these names, leaves
            // visibility and focus as the previous selection set them.
            spentonselection = adapter.getItemAtPosition(position).toString(); // returns the item as string

            if (spentonselection.equals("Air Travel") || spentonselection.equals("Train") ) // Air Travel / Train
            {
                et_sr_no_custom.setVisibility (View.VISIBLE);
                et_visit_from_custom.setVisibility (View.VISIBLE);
                et_visit_to_custom.setVisibility (View.VISIBLE);
                et_amount_custom.setVisibility (View.VISIBLE);
                et_remarks_custom.setVisibility (View.VISIBLE);
                et_total_amount_custom.setVisibility (View.VISIBLE);

                et_rate_per_km_custom.setVisibility (View.GONE);
                et_distance_custom.setVisibility (View.GONE);

                tv_sr_no_custom.setVisibility (View.VISIBLE);
                tv_visit_from_custom.setVisibility (View.VISIBLE);
                tv_visit_to_custom.setVisibility (View.VISIBLE);
                tv_amount_custom.setVisibility (View.VISIBLE);
                tv_remarks_custom.setVisibility (View.VISIBLE);
                tv_total_amount_custom_paid.setVisibility (View.VISIBLE);

                tv_distance.setVisibility (View.GONE);
                tv_rate_per_km_custom.setVisibility (View.GONE);

                // Each branch sets focusability explicitly, because a road-type selection earlier
                // may have turned it off.
                et_amount_custom.setFocusable(true);
                et_amount_custom.setFocusableInTouchMode(true);

                et_total_amount_custom.setFocusable(true);
                et_total_amount_custom.setFocusableInTouchMode(true);

            }
            else  if (spentonselection.equals("Auto") || spentonselection.equals("Bus") ||
                    spentonselection.equals("Taxi") || spentonselection.equals("Own Vehicle") ) // Auto / Bus / Taxi / Own Vehicle
            {

                et_sr_no_custom.setVisibility (View.VISIBLE);
                et_visit_from_custom.setVisibility (View.VISIBLE);
                et_visit_to_custom.setVisibility (View.VISIBLE);
                et_distance_custom.setVisibility (View.VISIBLE);
                et_rate_per_km_custom.setVisibility (View.VISIBLE);
                et_amount_custom.setVisibility (View.VISIBLE);
                et_remarks_custom.setVisibility (View.VISIBLE);
                et_total_amount_custom.setVisibility (View.VISIBLE);

                tv_sr_no_custom.setVisibility (View.VISIBLE);
                tv_visit_from_custom.setVisibility (View.VISIBLE);
                tv_visit_to_custom.setVisibility (View.VISIBLE);
                tv_distance.setVisibility (View.VISIBLE);
                tv_rate_per_km_custom.setVisibility (View.VISIBLE);
                tv_amount_custom.setVisibility (View.VISIBLE);
                tv_remarks_custom.setVisibility (View.VISIBLE);
                tv_total_amount_custom_paid.setVisibility (View.VISIBLE);

                // Without focus the user cannot type into these fields, but the amount field can
                // still be changed by setText from calculation().
                et_amount_custom.setFocusable(false);
                et_amount_custom.setFocusableInTouchMode(false);

                et_total_amount_custom.setFocusable(false);
                et_total_amount_custom.setFocusableInTouchMode(false);

            }

            else if (spentonselection.equals("Food Expenses") || spentonselection.equals("Misc Expenses") ) // Food Expenses / Misc Expenses
            {
                et_sr_no_custom.setVisibility (View.VISIBLE);
                // From and to are hidden here only. A layout left hidden by an earlier selection
                // is undone when a later branch sets those fields back to VISIBLE.
                et_visit_from_custom.setVisibility (View.GONE);
                et_visit_to_custom.setVisibility (View.GONE);

                et_amount_custom.setVisibility (View.VISIBLE);
                et_remarks_custom.setVisibility (View.VISIBLE);
                et_total_amount_custom.setVisibility (View.VISIBLE);

                et_rate_per_km_custom.setVisibility (View.GONE);
                et_distance_custom.setVisibility (View.GONE);

                tv_sr_no_custom.setVisibility (View.VISIBLE);
                tv_visit_from_custom.setVisibility (View.GONE);
                tv_visit_to_custom.setVisibility (View.GONE);

                tv_amount_custom.setVisibility (View.VISIBLE);
                tv_remarks_custom.setVisibility (View.VISIBLE);
                tv_total_amount_custom_paid.setVisibility (View.VISIBLE);

                tv_distance.setVisibility (View.GONE);
                tv_rate_per_km_custom.setVisibility (View.GONE);

                et_amount_custom.setFocusable(true);
                et_amount_custom.setFocusableInTouchMode(true);

                et_total_amount_custom.setFocusable(true);
                et_total_amount_custom.setFocusableInTouchMode(true);
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }

    }

    /**
     * Inflates the given layout, which must contain a TextView with id text_Toast_Message, and
     * shows it as a long toast centred on the screen.
     */
    private void custom_Toast(String message, int linearlayout){
        LayoutInflater inflater=getLayoutInflater();
        // Inflating with a null parent is enough here, because the view goes straight into the
        // Toast rather than a view tree.
        View layout=inflater.inflate(linearlayout, null);

        TextView msg_Text=(TextView) layout.findViewById(R.id.text_Toast_Message);
        msg_Text.setText(message);

        Toast custom_Toast=new Toast(Update_Travelling_Expenses.this);
        custom_Toast.setGravity(Gravity.CENTER, 0, 0);
        custom_Toast.setDuration(Toast.LENGTH_LONG);
        custom_Toast.setView(layout);
        custom_Toast.show();
    }

    /**
     * Multiplies the cached long values rather than parsing the field text again. Example:
     * _distance 12 and _rate_Km 5 give 60, written as "60" to the amount field.
     */
    private void calculation(){

        String str_distance=et_distance_custom.getText().toString();
        String str_rate=et_rate_per_km_custom.getText().toString();

        // The product is written only while both fields hold some text, so emptying either field
        // leaves the last amount in place.
        if(!str_distance.equals("") && !str_distance.equalsIgnoreCase("")
                && !str_rate.equals("")  && !str_rate.equalsIgnoreCase("")){

            // The product is a long, so a result above Long.MAX_VALUE wraps around.
            _amount=_distance * _rate_Km;

            Log.i("Cal", ""+  _amount+" = "+_distance+" * "+_rate_Km);

            String str_amount=String.valueOf(_amount);

            // No watcher is attached to the amount field, so this setText does not trigger another
            // calculation.
            et_amount_custom.setText(str_amount);
        }

    }
}
