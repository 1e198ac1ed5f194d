/*
 * Manages the SQLite database "MyDBName.db" (schema version 1). It holds two tables: timetable
 * keeps page numbers with in and out times, and page_timetable keeps a page index, page time and
 * main time per user ID. Insert, update and query methods each open the database on their own.
 * getpageTimer copies a qualifying row into the "isRegisteredPOS" preferences. getAllCotacts fills
 * three static lists that every caller shares and that each read clears first.
 */
package com.mellebex.probus.POS_Certification;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {
    /**
     * Table and column names. Only some of these constants are used by the queries; the CREATE
     * statements spell the names out literally.
     */
    public static final String DATABASE_NAME = "MyDBName.db";
    public static final String CONTACTS_TABLE_NAME = "timetable";
    public static final String CONTACTS_COLUMN_IN = "in_time";
    public static final String CONTACTS_COLUMN_OUT = "out_time";
    public static final String CONTACTS_COLUMN_PAGE = "page_num";
    public static final String CONTACTS_COLUMN_PAGE_T = "page_time";
    public static final String CONTACTS_COLUMN_MAIN_T = "main_time";
    public static final String CONTACTS_COLUMN_PAGE_INDEX = "page_index";
    public static final String CONTACTS_TABLE_NAME2 = "page_timetable";


    /**
     * Parallel lists filled by getAllCotacts in row order, so entry i of each list comes from the
     * same timetable row. getpageTimer clears them as well.
     */
    public static List<String> InTimeList=new ArrayList<>();
    public static List<String> OutTimeList=new ArrayList<>();
    public static List<String> PageNoList=new ArrayList<>();

    public DBHelper(Context context)
    {
        // Version 1. The framework runs onCreate only when the database file does not exist yet.
        super(context, DATABASE_NAME , null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // "id integer primary key" makes id the rowid, so SQLite assigns it when an insert leaves
        // it out.
        db.execSQL(
                "create table timetable " +
                        "(id integer primary key, page_num text, in_time text,out_time text)"
        );
        db.execSQL(
                "create table page_timetable " +
                        "(id integer primary key,userid text, page_index text, page_time text,main_time text)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS contacts");
        onCreate(db);
    }

    /**
     * Adds one timetable row with the three values as text. It returns true in every case,
     * whatever db.insert returns.
     */
    public boolean insertContact  (String page, String in,String out)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("page_num", page);
        contentValues.put("in_time", in);
        contentValues.put("out_time", out);
        db.insert("timetable", null, contentValues);
        Log.e("value saved",page+","+in+","+out);
        return true;
    }

    /**
     * Adds a new page_timetable row on every call, even when rows for that user ID already exist.
     * It returns true in every case.
     */
    public boolean insert_page_timer  (String uid,String p_index, String p_time,String main_time)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("userid", uid);
        contentValues.put("page_index", p_index);
        contentValues.put("page_time", p_time);
        contentValues.put("main_time", main_time);
        db.insert("page_timetable", null, contentValues);
        Log.e("value saved_insert",uid+","+p_index+","+p_time+","+main_time);
        return true;
    }

    /**
     * Overwrites every page_timetable row whose userid matches. When none match, nothing is
     * written and true is still returned.
     */
    public boolean update_page_timer  (String uid,String p_index, String p_time,String main_time)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("userid", uid);
        contentValues.put("page_index", p_index);
        contentValues.put("page_time", p_time);
        contentValues.put("main_time", main_time);
        db.update("page_timetable",contentValues, "userid=?",new String[]{String.valueOf(uid)});
        Log.e("value saved_update",p_index+","+p_time+","+main_time);
        return true;
    }


    /**
     * Reads every row for uid and compares m_time with the row's main_time as integers. The two
     * conditions together mean m_time is strictly greater. For m_time "300" and a row with
     * main_time "250", page_time "40" and page_index "3", the prefs get pageTimer 40, currentTimer
     * 250, pageIndex 3 and status "yes". When several rows qualify, the last one read wins.
     * Non-numeric values make parseInt throw.
     */
    public void getpageTimer(String uid,String m_time,Context context)
    {
        ArrayList<String> array_list = new ArrayList<>();
        InTimeList.clear();OutTimeList.clear();PageNoList.clear();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from page_timetable WHERE userid= ?" , new String[]{String.valueOf(uid)} );
        res.moveToFirst();
        while(res.isAfterLast() == false){
            String p_index = res.getString(res.getColumnIndex(CONTACTS_COLUMN_PAGE_INDEX));
            String p_time = res.getString(res.getColumnIndex(CONTACTS_COLUMN_PAGE_T));
            String m_time_current = res.getString(res.getColumnIndex(CONTACTS_COLUMN_MAIN_T));

            int pageIndex=Integer.parseInt(m_time);
            int m_time_current_int=Integer.parseInt(m_time_current);

            if((pageIndex!=m_time_current_int)&&(pageIndex>=m_time_current_int))
            {
                SharedPreferences.Editor editor_time = context.getSharedPreferences("isRegisteredPOS", Context.MODE_PRIVATE).edit();
                editor_time.putInt("pageTimer",Integer.parseInt(p_time));
                editor_time.putInt("currentTimer",Integer.parseInt(m_time_current));
                editor_time.putInt("pageIndex",Integer.parseInt(p_index));
                editor_time.putString("status","yes");
                editor_time.commit();
            }
            Log.e("detail","p_index="+p_index+"p_time="+p_time+" m_time="+m_time_current);
            res.moveToNext();
        }
        res.close();
    }

    /**
     * Returns true when at least one page_timetable row has the given userid, and closes the
     * cursor either way.
     */
    public boolean checktable(String uid){

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from page_timetable WHERE userid= ?" , new String[]{String.valueOf(uid)} );
        if((res != null) && (res.getCount() > 0))
        {
            res.close();
            return true;
        }
        else
        {
            if (res != null) res.close();
            return false;
        }
    }

    /**
     * Empties only timetable; page_timetable rows stay.
     */
    public void deleteAllData()
    {
        SQLiteDatabase db=this.getWritableDatabase();
        db.execSQL("delete from "+ CONTACTS_TABLE_NAME);
    }

    /**
     * Returns an open cursor over the timetable row with that id. The caller has to move and close
     * it.
     */
    public Cursor getData(int id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from timetable where id="+id+"", null );
        return res;
    }

    /**
     * Counts rows in timetable only.
     */
    public int numberOfRows()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        int numRows = (int) DatabaseUtils.queryNumEntries(db, CONTACTS_TABLE_NAME);
        return numRows;
    }

    /**
     * Fills InTimeList, OutTimeList and PageNoList from timetable. The returned list never gets
     * entries, so the data is read through the static lists.
     */
    public ArrayList<String> getAllCotacts()
    {
        ArrayList<String> array_list = new ArrayList<>();
        InTimeList.clear();OutTimeList.clear();PageNoList.clear();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from timetable" , null );
        res.moveToFirst();
        while(res.isAfterLast() == false){
            String page = res.getString(res.getColumnIndex(CONTACTS_COLUMN_PAGE));
            String in = res.getString(res.getColumnIndex(CONTACTS_COLUMN_IN));
            String out = res.getString(res.getColumnIndex(CONTACTS_COLUMN_OUT));
            Log.e("detail","page="+page+"IN="+in+" OUT"+out);
            InTimeList.add(in);OutTimeList.add(out);PageNoList.add(page);res.moveToNext();
        }
        res.close();

        return array_list;
    }


}
