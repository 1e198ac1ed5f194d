/*
 * Each button handler builds the whole CSV in memory. It starts a StringBuilder with a header line
 * from csv, appends one csv line for each record the SaibaPointDatabaseHelper returns, and only
 * then passes the text to save. The helper is created in onCreate before the listeners are
 * attached, so every handler can use it. Any exception from the query, the formatting or the write
 * is caught inside the handler, which logs it and shows the storage toast instead of crashing.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Export screen with three buttons. Each writes the book's customers, non-life policies or life
 * policies as a CSV file to the external storage directory, then shows the same confirmation
 * toast. Its catch block logs under a literal tag and shows a storage message.
 */
public class Export_contact extends AppCompatActivity {
    Button btn_export_cust_info,btn_export_cust_policy,btn_export_life_policy;
     Toolbar mToolbar;
    SaibaPointDatabaseHelper db;
    private static final String LOG_TAG = null;
    private Button readbT;
    private TextView dataTV;
    EditText Company,Designation,Employee,Salary;
    private String filename;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.export_layout);
        mToolbar= (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Export Customer Information");
        // Built on the application context rather than on the activity.
        db = new SaibaPointDatabaseHelper(getApplicationContext());
        btn_export_cust_info = (Button) findViewById(R.id.btn_export_cust_info);
        btn_export_cust_policy=(Button)findViewById(R.id.btn_export_cust_policy_info);
        btn_export_life_policy=(Button)findViewById(R.id.btn_export_cust_life_policy_info);
        btn_export_cust_info.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                try {
                        // Ten header names, in the same order as the ten values appended for each
                        // customer below. A new column needs an entry in both places.
                        StringBuilder out = new StringBuilder(csv("Name", "Type", "Mobile", "Email", "Address", "City", "State", "Pin Code", "PAN", "Date of Birth"));
                        for (Customer c : db.getAllCustContacts())
                            out.append(csv(c.getName(), c.getCustType(), c.getPhone(), c.getEmail(), c.getAddress(), c.getCity(), c.getState(), c.getPinCode(), c.getPanNum(), c.getDob()));
                        // Nothing touches the file until every row is built, so a failing query
                        // leaves an older Customers.csv as it was.
                        save("Customers.csv", out);
                        Toast.makeText(Export_contact.this, "Customer information has been saved in your SDcard", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    // Catches any exception, not only storage errors, and shows the Sdcard message
                    // whatever the cause.
                    Log.e("Error in MainActivity", e.toString());
                    Toast.makeText(Export_contact.this, "Please Check your Sdcard", Toast.LENGTH_LONG).show();
                }

            }
        });
        btn_export_cust_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                        // The column order here follows this line, not the parameter order of the
                        // Export_Policy constructor.
                        StringBuilder out = new StringBuilder(csv("Name", "PAN", "Mobile", "Email", "Address", "City", "Policy No", "Policy Type", "Expiry Date", "Sum Insured"));
                        for (Export_Policy p : db.getExportPolicyInformation())
                            out.append(csv(p.getName(), p.getPanNum(), p.getPhone(), p.getEmail(), p.getAddress(), p.getCity(), p.getPolicy_num(), p.getPolicy_type(), p.getExpiry_date(), p.getSum_insured()));
                        save("NonLifePolicies.csv", out);
                        Toast.makeText(Export_contact.this, "Customer information has been saved in your SDcard", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Error in MainActivity", e.toString());
                    Toast.makeText(Export_contact.this, "Please Check your Sdcard", Toast.LENGTH_LONG).show();
                }

            }
        });
        btn_export_life_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                        StringBuilder out = new StringBuilder(csv("Name", "Mobile", "Insurer", "Policy Type", "Policy No", "Plan No", "Plan Name", "Premium", "Sum Assured", "Commencement Date", "Term", "PPT", "Maturity Date", "Payment Mode"));
                        // Premium is an int, so String.valueOf writes 0 as the text 0, whereas a
                        // null String field gives an empty cell.
                        for (Export_life_policy l : db.getExport_Life_Policy())
                            out.append(csv(l.getCust_name(), l.getPhone(), l.getInsurar_name(), l.getPolicy_type(), l.getPolicyNum(), l.getPlan_num(), l.getPlan_name(), String.valueOf(l.getPremium_amount()), l.getSum_assured(), l.getCommenceDate(), l.getTerms(), l.getPpt(), l.getMaturityDate(), l.getPayment_mode()));
                        save("LifePolicies.csv", out);
                        // All three handlers show this same text, even the two that export
                        // policies.
                        Toast.makeText(Export_contact.this, "Customer information has been saved in your SDcard", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Error in MainActivity", e.toString());
                    Toast.makeText(Export_contact.this, "Please Check your Sdcard", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /** One CSV line: each value quoted (inner quotes doubled), a missing value left empty. */
    static String csv(String... values) {
        // Each value opens with a quote, preceded by a comma unless the line is still empty, and
        // closes with a quote after inner quotes are doubled. For example, the values a, null and
        // say "hi" give "a","","say ""hi""" followed by CRLF. With no values, only CRLF is
        // returned.
        StringBuilder line = new StringBuilder();
        for (String v : values)
            line.append(line.length() == 0 ? "\"" : ",\"").append(v == null ? "" : v.replace("\"", "\"\"")).append('"');
        // CRLF ends each record, and commas or line breaks inside a value stay within its quotes.
        return line.append("\r\n").toString();
    }

    /** Writes the text as fileName in the external storage directory, replacing an older export. */
    static void save(String fileName, CharSequence text) throws IOException {
        // FileWriter truncates an existing file and encodes with the platform default charset. It
        // throws an IOException if the directory cannot be written, and the handlers catch that.
        FileWriter writer = new FileWriter(new File(Environment.getExternalStorageDirectory(), fileName));
        try {
            writer.append(text);
        } finally {
            // Closing in finally flushes the buffered text and releases the file even when append
            // throws.
            writer.close();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
