/*
 * Lists stored travelling-expense records in a filterable list and shows their paid total, using a
 * database helper opened in onCreate and closed on back, on destroy or on the delete path.
 * displayAllEntries must run before filterList, because filterList hooks into the adapter that
 * displayAllEntries builds. Tapping a row copies that row's columns into the "Updating" shared
 * preferences and opens a dialog. From the dialog the user can delete the row, move on to the
 * update screen, or cancel; after a delete or update the list and total are refreshed by finishing
 * this screen and starting another.
 */
package com.mellebex.probus.Activity.RmBmEventSheet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.R;

public class Show_Travelling_Exp_Data extends AppCompatActivity {

    /**
     * These fields hold column names, not row values: displayAllEntries fills them from the
     * cursor's column positions 0 to 10, and the names then pick which cursor columns feed which
     * list views.
     */
    private String _id;
    private String Sr_No, Call_Id, Visit_From, Visit_To, Distance, Rate_Per_Km, Amount, Spent_On, Remarks,Total_Amount;
    /**
     * Binds the expense cursor to list rows; onDestroy closes the cursor it holds.
     */
    private SimpleCursorAdapter dataAdapter;
    private SaibaMobiDataHelper obj;
    ListView listview;
    /**
     * Total string returned by updateTotalPaid, shown in the total field and also saved under "Sum
     * Amount" when a row is tapped.
     */
    String tota_amount_sum;
    EditText et_travelling_expenses_tota_amount_paid;
    /**
     * Only logged in the click handler and not assigned in this class, so the log shows the int
     * default of 0.
     */
    int list_Pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so the layout inflates with the grey theme; the
        // bar colour calls exist only from API 21, hence the Lollipop check.
        setTheme(R.style.ThemeGrey);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryGrey));
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkGrey));
        }
        setContentView(R.layout.travel_data_main);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        /** For Toolbar */
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Travelling Expense Details");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listview = (ListView) findViewById(R.id.listView1);
        listview.setDividerHeight(1);
        listview.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryGrey)));
        
        //For Total Amount Display or Field
        et_travelling_expenses_tota_amount_paid = (EditText) findViewById(R.id.et_travelling_expenses_total_paid);

        // The helper must be opened before displayAllEntries and updateTotalPaid query it.
        obj = new SaibaMobiDataHelper(this);
        obj.openDataBase();
        displayAllEntries();    // Function for Display all the records in the List View.
        
        // Shown as returned here, whereas the delete path replaces the text "null" with "0".
        tota_amount_sum = obj.updateTotalPaid();  // It will show the Sum of all Avl amounts in the Database.
        et_travelling_expenses_tota_amount_paid.setText(tota_amount_sum);

        // List view onItem Selected Listener.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

            	try {
            		// With a cursor adapter, getItemAtPosition returns the shared cursor already
            		// moved to the tapped row, so the column reads below come from that row.
            		Cursor cursor = (Cursor) listview.getItemAtPosition(position);
            		
            		Log.i("LIST POSITION",""+list_Pos);
            		
            		// sr_no is read as an int to key the delete, and again below as a string to
            		// store in preferences.
            		final int toRemove = cursor.getInt(cursor.getColumnIndexOrThrow("sr_no"));

            		final String serial = cursor.getString(cursor.getColumnIndexOrThrow("sr_no"));
            		final String call = cursor.getString(cursor.getColumnIndexOrThrow("call_id"));
            		final String spent_on = cursor.getString(cursor.getColumnIndexOrThrow("spent_on"));
            		final String visit_from = cursor.getString(cursor.getColumnIndexOrThrow("visit_from"));
            		final String visit_to = cursor.getString(cursor.getColumnIndexOrThrow("visit_to"));
            		final String distance = cursor.getString(cursor.getColumnIndexOrThrow("distance"));
            		final String rate = cursor.getString(cursor.getColumnIndexOrThrow("rate_km"));
            		final String amount = cursor.getString(cursor.getColumnIndexOrThrow("amount"));
            		final String remarks = cursor.getString(cursor.getColumnIndexOrThrow("remarks"));
            		final String paid = cursor.getString(cursor.getColumnIndexOrThrow("paid"));

            		SharedPreferences pref = getApplication().getSharedPreferences("Updating", MODE_PRIVATE);
            		SharedPreferences.Editor editor = pref.edit();  // get the data that will be updated and use it on the Updating Class.
            		editor.putString("Serial Custom",serial);
            		editor.putString("Call Custom", call);
            		editor.putString("Spent Custom", spent_on);
            		editor.putString("Visit From Custom", visit_from);
            		editor.putString("Visit To Custom", visit_to);
            		editor.putString("Distance Custom", distance);
            		editor.putString("Rate Custom", rate);
            		editor.putString("Remarks Custom", remarks);
            		editor.putString("Amount Custom", amount);
            		editor.putString("Paid Custom", paid);
            		editor.putString("Sum Amount", tota_amount_sum);
            		// commit writes synchronously, so the values are stored before either dialog
            		// button can start another screen.
            		editor.commit();

            		// Show a dialog with the options to Update or Delete.
            		new AlertDialog.Builder(Show_Travelling_Exp_Data.this)
            		.setTitle("Options")
                    .setMessage("Delete or Update an entry.")
                    .setPositiveButton("Delete", new DialogInterface.OnClickListener() {					//For Deleting Record
                        public void onClick(DialogInterface dialog, int which) {
                        	// Deletes by sr_no, then asks the helper for the new total.
                        	obj.deleteTravelExpenses(toRemove);  // Function for Deleting the Record
                        	String totalPaid = obj.updateTotalPaid();
                        	// When the helper returns the text "null", the total field shows 0
                        	// rather than that text.
                        	if(totalPaid.equals("null")){
                        		et_travelling_expenses_tota_amount_paid.setText("0");
                        	}
                        	else{
                        		et_travelling_expenses_tota_amount_paid.setText(totalPaid);
                        	}
                        	
                        	
                        	SharedPreferences myPrefs = getApplication().getSharedPreferences("Updating", MODE_PRIVATE);
                    		SharedPreferences.Editor editor = myPrefs.edit();  // get the data that will be updated and use it on the Updating Class.
                        	editor.putString("Sum Amount", totalPaid);
                    		editor.commit();
                    		// "" + null is the string "null", so both tests match the same text.
                    		// In that case the helper is closed and the screen just finishes.
                    		// Otherwise this screen finishes and a new copy is started to reload
                    		// the list and total.
                    		if (totalPaid.equals("" + null) || totalPaid.equalsIgnoreCase(""+null)) {
                    			if (obj != null) {
                    				obj.close();
                    			}
                    			finish();
                    			finish();
                    		}
                    		else{
                    			finish(); 
                            	dataAdapter.notifyDataSetChanged();
                            	Intent j3 = new Intent(getApplicationContext(), Show_Travelling_Exp_Data.class);    
                         		startActivityForResult(j3, REQUEST_CODE);
                    		}
                        	// finish does not end this method, so the toast still shows after the
                        	// screen is asked to close.
                        	custom_Toast("Record Deleted",R.layout.custom_toast);
                        }
                     })
                    .setNeutralButton("Update", new DialogInterface.OnClickListener() {			  // For Updating Record.
                        public void onClick(DialogInterface dialog, int which) {
                        	// Refreshes the total and stores it under "Sum Amount", leaving the
                        	// tapped row's values in the "Updating" preferences before the update
                        	// screen is started.
                        	String totalPaid = obj.updateTotalPaid();
                        	et_travelling_expenses_tota_amount_paid.setText(totalPaid);

                        	SharedPreferences pref = getApplication().getSharedPreferences("Updating", MODE_PRIVATE);
                    		SharedPreferences.Editor editor = pref.edit();  // get the data that will be updated and use it on the Updating Class.
                    		editor.putString("Sum Amount", totalPaid);
                    		editor.commit();
                        	finish();                     	
                        	// Call the Update Activity
                        	Intent j4 = new Intent(getApplicationContext(), Update_Travelling_Expenses.class);    
                    		startActivityForResult(j4, REQUEST_CODE);
                    		
                    		dataAdapter.notifyDataSetChanged();
                        }
                     })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {		// For Cancel the Dialog. 
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();	
                        } 
                    }).create().show();
          
         	 	} catch (Exception e) {
         	 		Log.e("Error Here ", "" + e);
         	 		e.printStackTrace();
         	 	}
            }
        });
        
        filterList();
    }

    /**
     * Passed to both startActivityForResult calls; this class has no onActivityResult, so nothing
     * here reads a result.
     */
    public static final int REQUEST_CODE =1;
    
    /**
     * The do-while body runs once per cursor row, and each pass builds an adapter over the same
     * cursor and sets it on the list, so the list keeps the adapter from the last pass. Column
     * names are taken by position, so the query's column order decides the binding: the name at
     * index 1 becomes fromColumns[0] and feeds the sr_No view. The column named at index 0 is not
     * bound to any view.
     */
    private void displayAllEntries() {
        try {
            Cursor cursor = obj.displayAllExpenses();
            // With no rows moveToFirst returns false, but the do-while body still runs once, so an
            // adapter over the empty cursor is still set and filterList can use it.
            cursor.moveToFirst();

            do{
                {
                    _id = cursor.getColumnName(0);
                    Sr_No = cursor.getColumnName(1);
                    Call_Id = cursor.getColumnName(2);
                    Visit_From = cursor.getColumnName(3);
                    Visit_To = cursor.getColumnName(4);
                    Distance = cursor.getColumnName(5);
                    Rate_Per_Km = cursor.getColumnName(6);
                    Amount = cursor.getColumnName(7);
                    Spent_On = cursor.getColumnName(8);
                    Remarks = cursor.getColumnName(9);
                    Total_Amount = cursor.getColumnName(10);
                }
                // cursor needs to implement its own ID col or specify the col to use here
                String[] fromColumns = new String[] { Sr_No,Visit_From,Visit_To,Distance,Rate_Per_Km,Amount,Spent_On,Remarks };
                int[] toViews = new int[] { R.id.travelling_expense_list_sr_No,R.id.travelling_expense_list_visit_From,R.id.travelling_expense_list_visit_To,R.id.travelling_expense_list_distance,R.id.travelling_expense_list_rate_per_Km,R.id.travelling_expense_list_amount,R.id.travelling_expense_list_spent_On,R.id.travelling_expense_list_remarks};

                dataAdapter = new SimpleCursorAdapter(this,
                        R.layout.travelling_expenses_data, cursor,fromColumns, toViews, 0);
                dataAdapter.notifyDataSetChanged();
                listview.setAdapter(dataAdapter);
            }while(cursor.moveToNext());
        }
        catch (IllegalArgumentException e) {
            Log.e("Error 3:Cursor Database", "" + e);
            e.printStackTrace();
        }
    }

    /**
     * Each text change is passed to the adapter's filter. The filter calls runQuery off the UI
     * thread, and the cursor returned by fetchFilterExpenses then replaces the adapter's cursor.
     * Clearing the text runs the same query with an empty string.
     */
    public void filterList()
    {
        EditText myFilter = (EditText)findViewById(R.id.myFilter);
        myFilter.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                 dataAdapter.getFilter().filter(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {
            public Cursor runQuery(CharSequence constraint) {
                return obj.fetchFilterExpenses(constraint.toString());
            }
        });
    }

    /**
     * The layout passed in must contain a text_Toast_Message view. The toast is centred and uses
     * the long duration.
     */
    private void custom_Toast(String message, int layout_IDD) {
        LayoutInflater inflater = getLayoutInflater();
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied.
        View layout = inflater.inflate(layout_IDD, null);

        TextView toast_text = (TextView) layout
                .findViewById(R.id.text_Toast_Message);
        toast_text.setText(message);

        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public void onBackPressed() {
    	// super.onBackPressed already finishes the activity; the helper is then closed.
    	super.onBackPressed();
    	if (obj != null) {
			obj.close();
		}
    	finish();
    	finish();   	
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover the case where no adapter or cursor was ever created. The
        // adapter's cursor is closed before the helper.
        if (dataAdapter != null && dataAdapter.getCursor() != null) {
            dataAdapter.getCursor().close();
        }
        if (obj != null) {
            obj.close();
        }
    }
}
