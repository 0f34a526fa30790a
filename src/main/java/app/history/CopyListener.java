/*
 * Copies the tapped history row's text to the system clipboard and confirms with a snackbar,
 * reading the row by the position captured when it was bound.
 */
package app.history;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class CopyListener implements View.OnClickListener {

    private final HistoryAdapter adapter;
    private final int position;

    public CopyListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The clipboard service is taken from the adapter's activity, not from the clicked view.
        ClipboardManager clipboard = (ClipboardManager) adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the item's text, labelled "Voice Note".
        ClipData clip = ClipData.newPlainText("Voice Note", adapter.items.get(position).text);
        clipboard.setPrimaryClip(clip);

        // The 2000 is a custom duration in milliseconds, not one of the Snackbar LENGTH constants.
        Snackbar snackbar = Snackbar.make(v, "Text Copied... ", 2000);
        snackbar.setAction("No action", null).show();
    }
}
