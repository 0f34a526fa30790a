/*
 * Names the database file voice_keyboard.db and passes version 1 and a null factory to
 * BaseOpenHelper.
 */
package app.db;

import android.content.Context;

import common.sqlite.BaseOpenHelper;

public class HistoryDbHelper extends BaseOpenHelper {
    public HistoryDbHelper(Context context) {
        super(context, "voice_keyboard.db", null, 1);
    }
}
