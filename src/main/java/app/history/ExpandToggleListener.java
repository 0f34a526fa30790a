package app.history;

import android.view.View;

/**
 * Shows or hides one row's button strip, going by that row's own visibility, and sets the
 * adapter's expanded flag to match.
 */
public class ExpandToggleListener implements View.OnClickListener {

    private final HistoryAdapter adapter;
    private final HistoryAdapter.HistoryViewHolder holder;

    public ExpandToggleListener(HistoryAdapter adapter, HistoryAdapter.HistoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.infoButtons.getVisibility() != View.VISIBLE) {
            holder.infoButtons.setVisibility(View.VISIBLE);
            adapter.expanded = true;
        } else {
            holder.infoButtons.setVisibility(View.GONE);
            adapter.expanded = false;
        }
    }
}
