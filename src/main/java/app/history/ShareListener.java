/*
 * Click handler for one history row's share button: it sends that row's note text through the
 * system share chooser. The position is fixed when the listener is built, so it must still point
 * at the same note when clicked.
 */
package app.history;

import android.content.Intent;
import android.view.View;

public class ShareListener implements View.OnClickListener {

    private final HistoryAdapter adapter;
    private final int position;

    public ShareListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Shares the same text that copy and speak use.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, adapter.items.get(position).text);
        adapter.activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
