/*
 * Handles a tap on a language row. It marks that position as the only checked one, closes the
 * language activity and saves the chosen language in shared preferences.
 */
package app.history;

import android.view.View;

import common.prefs.AppPrefs;

public class LanguageSelectListener implements View.OnClickListener {

    private final LanguageAdapter adapter;
    private final int position;
    private final LanguageAdapter.LanguageViewHolder holder;

    public LanguageSelectListener(LanguageAdapter adapter, int position, LanguageAdapter.LanguageViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Each index other than the tapped one is set false and the adapter is told to redraw. The
        // tapped index is set true and finish is requested.
        for (int i = 0; i < adapter.names.length; i++) {
            if (i == position) {
                adapter.checkedStates.put(i, true);
                holder.checkImage.setVisibility(View.VISIBLE);
                adapter.activity.finish();
            } else {
                adapter.checkedStates.put(i, false);
                holder.checkImage.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }

        // Each value is written with commit, so it is on disk before onClick returns. For example,
        // tapping position 2 stores codes[2] under code, names[2] under name, and 2 under
        // vedioEncoder.
        String code = adapter.codes[position];
        AppPrefs.prefs.edit().putString("code", code).commit();

        String name = adapter.names[position];
        AppPrefs.prefs.edit().putString("name", name).commit();

        AppPrefs.prefs.edit().putInt("vedioEncoder", position).commit();
    }
}
