/*
 * Opens the device calendar's insert screen, prefilled with a one-hour busy event with fixed
 * title, description, location and email extras. It does this by firing an ACTION_INSERT intent at
 * the events content URI through the caller's context. It returns true once the intent is started,
 * and false if anything throws, such as no app handling the intent.
 */
package com.mellebex.probus.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;

import java.util.Calendar;

/**
 * Starts the insert through the caller's context: a CalendarUtility made with new has no context
 * of its own to start it with.
 */
public class CalendarUtility extends Activity {
	public boolean addCalenderEvent(Context context) {
		try {

			Calendar cal = Calendar.getInstance();
			Intent intent = new Intent(Intent.ACTION_INSERT)
					.setData(Events.CONTENT_URI);

			// Calendar months are zero-based, and set() keeps the seconds and milliseconds from
			// getInstance(), so the two times share those fields.
			cal.set(2015, 10, 16, 6, 30);

			Calendar cal2 = Calendar.getInstance();
			cal2.set(2015, 10, 16, 7, 30);

			intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME,
					cal.getTimeInMillis())
					.putExtra(CalendarContract.EXTRA_EVENT_END_TIME,
							cal2.getTimeInMillis())
					.putExtra(Events.TITLE, "Task")
					.putExtra(Events.DESCRIPTION, "Complete Renewal")
					.putExtra(Events.EVENT_LOCATION, "Chandigarh")
					.putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY)
					.putExtra(Intent.EXTRA_EMAIL, "events@mail.example");
			context.startActivity(intent);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
