/*
 * Keeps one shared SQLite handle and reads the history table into HistoryItem objects. getInstance
 * builds the manager once, keeping the first Context given. open must run before loadHistory or
 * any direct use of the database field, and close releases the handle.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.history.model.HistoryItem;

import java.util.ArrayList;

public class DbManager {

    public static DbManager instance;

    public SQLiteDatabase database;
    public SQLiteOpenHelper helper;

    public DbManager(Context context) {
        helper = new HistoryDbHelper(context);
    }

    public static DbManager getInstance(Context context) {
        if (instance == null) {
            instance = new DbManager(context);
        }
        return instance;
    }

    public void open() {
        database = helper.getWritableDatabase();
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }

    // Populate History Activity
    public ArrayList<HistoryItem> loadHistory() {
        ArrayList<HistoryItem> historyList = new ArrayList<>();

        // Rows come back highest id first and are read by column index: 0 text, 1 language name, 2
        // the row id as a string, 3 the flag resource. On an empty table isAfterLast is already
        // true, so an empty list is returned.
        Cursor cursor = database.rawQuery("Select * from history ORDER BY id DESC", null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            String text = cursor.getString(0);
            String languageName = cursor.getString(1);
            String rowId = cursor.getString(2);
            int flagId = cursor.getInt(3);

            HistoryItem item = new HistoryItem(text, languageName, rowId, flagId);
            historyList.add(item);

            cursor.moveToNext();
        }

        cursor.close();
        return historyList;
    }
}
