/*
 * Shows a toolbar screen titled "About Us" whose body is the text of the privacypolicy raw
 * resource. onCreate sets the toolbar as the action bar and then fills the TextView from readtext.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.mellebex.probus.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class About_us extends AppCompatActivity {

    private TextView tv_ab_us;
    Toolbar mToolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        // Add Toolbar to the activity
        mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);

        // getSupportActionBar is non-null here because setSupportActionBar has just set the
        // toolbar.
        getSupportActionBar().setDisplayShowHomeEnabled( true );
        getSupportActionBar().setTitle("About Us");
        tv_ab_us=(TextView)findViewById( R.id.tv_about_us );
        tv_ab_us.setText(readtext());

    }

    /**
     * Reads the resource line by line and adds a newline after every line, including the last. A
     * file with the lines "a" and "b" gives "a\nb\n". It returns null if a read fails.
     */
    private CharSequence readtext() {
        InputStream inputStream = getResources().openRawResource( R.raw.privacypolicy);
        InputStreamReader inputreader = new InputStreamReader(inputStream);
        BufferedReader buffreader = new BufferedReader(inputreader);
        String line;
        StringBuilder text = new StringBuilder();

        try {
            while (( line = buffreader.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
        } catch (IOException e) {
            return null;
        } finally {
            // Closing in finally frees the stream on both the success and the error path, and a
            // failure to close is ignored.
            try {
                buffreader.close();
            } catch (IOException ignored) {
            }
        }
        return text.toString();
    }
}
