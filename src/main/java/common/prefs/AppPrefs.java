/*
 * A process-wide static slot for the app's preferences, which stays null until something assigns
 * it.
 */
package common.prefs;

import android.content.SharedPreferences;

public class AppPrefs {

    /**
     * The preferences "voicekeyboard", set by LanguageAdapter when it is first created.
     */
    public static SharedPreferences prefs;
}
