/*
 * Builds the language picker from three parallel sources: the language_codes and language_names
 * string arrays and the flagIds array. All three are matched by index, so one LanguageAdapter row
 * combines a code, a name and a flag.
 */
package com.saappdev.voicekeyboard.UI;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.saappdev.voicekeyboard.R;

import app.history.LanguageAdapter;

/**
 * Lists the speech languages; tapping one saves it (LanguageSelectListener) and closes the screen.
 */
public class SelectLanguagesActivity extends Activity {

    // One flag per entry of R.array.language_names, in the same order.
    private final int[] flagIds = {R.drawable.flag_en, R.drawable.flag_fr, R.drawable.flag_de,
            R.drawable.flag_es, R.drawable.flag_hi};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_languages);
        RecyclerView recyclerView = findViewById(R.id.languagesList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        String[] codes = getResources().getStringArray(R.array.language_codes);
        String[] names = getResources().getStringArray(R.array.language_names);
        // The arrays must keep the same length and order. The test expects index 1 to be fr-FR and
        // French, matching flag_fr in flagIds.
        recyclerView.setAdapter(new LanguageAdapter(this, flagIds, codes, names));
    }
}
