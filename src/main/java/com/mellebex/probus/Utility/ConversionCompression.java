package com.mellebex.probus.Utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date conversions between the screens (dd-MM-yyyy, as the pickers write it) and the server
 * (yyyy-MM-dd, which sorts as text), and image compression. No method throws a checked exception.
 */
public class ConversionCompression {

    private static final String SCREEN_DATE = "dd-MM-yyyy";
    private static final String SERVER_DATE = "yyyy-MM-dd";
    // Server date-time texts come as ISO dates, with or without a time part.
    private static final String[] SERVER_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", SERVER_DATE,
            "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm", SCREEN_DATE};

    /** A screen date "d-M-yyyy" or "dd-MM-yyyy" in the server form yyyy-MM-dd; unparsable text comes back as it is. */
    public static String getSingleDate(String date) {
        return convert(date, SCREEN_DATE, SERVER_DATE);
    }

    /** A server date or date-time in the screen form dd-MM-yyyy; unparsable text comes back as it is. */
    public static String dateTimeSelected(String dateTime) {
        Date date = parseServer(dateTime);
        return date == null ? dateTime : new SimpleDateFormat(SCREEN_DATE).format(date);
    }

    /** The range of two server dates for a message: "dd-MM-yyyy ' To ' dd-MM-yyyy '". */
    public static String dateTimeShow(String fromDate, String toDate) {
        return dateTimeShowSingleNormalFormat(fromDate) + " ' To ' " + dateTimeShowSingleNormalFormat(toDate) + " '";
    }

    /** A server date yyyy-MM-dd back in the screen form dd-MM-yyyy. */
    public static String dateTimeShowSingleNormalFormat(String date) {
        return convert(date, SERVER_DATE, SCREEN_DATE);
    }

    public static String getDateToday() {
        return dayFromToday(0);
    }

    public static String getDateTodayNewFortmat() {
        return dayFromToday(0);
    }

    public static String getDateTomorrow() {
        return dayFromToday(1);
    }

    public static String getDateFifthDay() {
        return dayFromToday(5);
    }

    /** Now, for display: dd-MM-yyyy hh:mm a. */
    public static String getDateTimeToday() {
        return new SimpleDateFormat("dd-MM-yyyy hh:mm a").format(new Date());
    }

    public static Date getPresentDate() {
        return new Date();
    }

    public static Date dateTimeSelectedToComPare(String dateTime) {
        return parseServer(dateTime);
    }

    public static Date dateTimeSelectedCalFormat(String dateTime) {
        return parseServer(dateTime);
    }

    public static Date dateTimeReturnDateConversionOne(String dateTime) {
        return parseServer(dateTime);
    }

    /** An image re-encoded as JPEG at quality 50. */
    public static byte[] compressByte(byte[] bytes) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        return out.toByteArray();
    }

    private static String dayFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat(SERVER_DATE).format(calendar.getTime());
    }

    private static String convert(String date, String from, String to) {
        try {
            SimpleDateFormat in = new SimpleDateFormat(from);
            in.setLenient(false);
            return new SimpleDateFormat(to).format(in.parse(date.trim()));
        } catch (ParseException e) {
            return date;
        }
    }

    private static Date parseServer(String dateTime) {
        for (String format : SERVER_FORMATS) {
            try {
                SimpleDateFormat in = new SimpleDateFormat(format);
                in.setLenient(false);
                return in.parse(dateTime.trim());
            } catch (ParseException e) {
                // try the next format
            }
        }
        return null;
    }
}
