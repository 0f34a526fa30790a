/*
 * Defines the single history table. onCreate builds it on a fresh database. onUpgrade drops it and
 * rebuilds it on any version increase, so every saved note is lost on upgrade.
 */
package common.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BaseOpenHelper extends SQLiteOpenHelper {

    public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // DbManager reads the columns by index: 0 the note's text, 1 the language name, 2 the row
        // id, 3 the flag's drawable resource id.
        db.execSQL("CREATE TABLE history (sourceLang TEXT, flag TEXT, "
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, flagId INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS keeps the drop from failing when the table is absent.
        db.execSQL("DROP TABLE IF EXISTS history");
        onCreate(db);
    }
}
