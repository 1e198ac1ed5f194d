/*
 * Shows the text of the raw contact_us resource under a toolbar titled "Settings", read by
 * readtext when the screen is created.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.mellebex.probus.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Help extends AppCompatActivity {
	
	private TextView tv_help_us;
	Toolbar mToolbar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		mToolbar=(Toolbar) findViewById(R.id.toolbar_activity);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle("Settings");
		
		tv_help_us=(TextView) findViewById(R.id.tv_help);
		
		tv_help_us.setText(readtext());
}
/**
 * Reads the resource line by line and rejoins the lines with "\n", so the text ends with a
 * newline; if reading throws, null is returned and the TextView shows empty text.
 */
private CharSequence readtext() {
	InputStream inputStream = getResources().openRawResource(R.raw.contact_us);
	InputStreamReader in = new InputStreamReader(inputStream);
	BufferedReader buf = new BufferedReader(in);
	String line;
	StringBuilder sb = new StringBuilder();
	try {
		while ((line = buf.readLine()) != null) {
			sb.append(line).append("\n");
		}
	} catch (Exception e) {
		return null;
	} finally {
		try {
			buf.close();
		} catch (Exception e) {
		}
	}
	return sb.toString();
}
}
