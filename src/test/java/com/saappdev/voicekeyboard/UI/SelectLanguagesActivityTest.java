/*
 * Robolectric test for the language picker. openList opens the screen and checks that every name
 * in language_names appears with a flag image and no check mark. Tapping the second row must then
 * write fr-FR and French to the voicekeyboard preferences and finish the activity.
 */
package com.saappdev.voicekeyboard.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.saappdev.voicekeyboard.R;

import common.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectLanguagesActivityTest {

    private static RecyclerView openList() {
        SelectLanguagesActivity activity = Robolectric.setupActivity(SelectLanguagesActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.languagesList);
        String[] names = activity.getResources().getStringArray(R.array.language_names);
        // Comparing the child count only works while every row fits on screen and is laid out.
        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.lang_names)).getText().toString());
            ImageView flag = row.findViewById(R.id.languageImages);
            assertTrue(shadowOf(flag.getDrawable()).getCreatedFromResId() != 0);
            assertEquals(View.GONE, row.findViewById(R.id.languageChecked).getVisibility());
        }
        return list;
    }

    @Test
    public void tappingALanguageSavesItAndCloses() {
        // The static preferences are cleared so the adapter sets them from this test's context
        // instead of reusing an earlier one.
        AppPrefs.prefs = null;
        RecyclerView list = openList();

        list.getChildAt(1).performClick();

        SharedPreferences prefs = list.getContext().getSharedPreferences("voicekeyboard", Context.MODE_PRIVATE);
        assertEquals("fr-FR", prefs.getString("code", null));
        assertEquals("French", prefs.getString("name", null));
        // The key is read as written; after tapping row 1 it must hold 1.
        assertEquals(1, prefs.getInt("vedioEncoder", -1));
        assertTrue(((SelectLanguagesActivity) list.getContext()).isFinishing());

        // Reopening the list checks that no row shows a check mark even after a choice was saved.
        openList();
    }
}
