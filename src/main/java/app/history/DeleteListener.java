/*
 * Deletes one history row after a Yes/No dialog, then rebuilds the history screen and handles an
 * interstitial ad. On Yes it removes the database row whose id matches the item's rowId. If the
 * host activity is HistoryActivity, it reloads the list from the database and installs a new
 * HistoryAdapter. Finally it shows the current ad if one is ready and starts loading a fresh one.
 */
package app.history;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.saappdev.voicekeyboard.UI.HistoryActivity;

import app.db.DbManager;

public class DeleteListener implements View.OnClickListener {

    private final HistoryAdapter adapter;
    private final int position;

    public DeleteListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setTitle("Delete");
        builder.setMessage("Are you sure want to delete?");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DbManager db = DbManager.getInstance(adapter.activity);
                // The shared DbManager must be opened here because loadHistory and direct deletes
                // both need an open database handle.
                db.open();

                // The row's id column is matched against the item's rowId, using the position
                // captured when the row was bound.
                String rowId = adapter.items.get(position).rowId;
                db.database.delete("history", "id=?", new String[]{rowId});
                db.close();

                Activity activity = adapter.activity;
                // Any other host keeps its old list and adapter, so the deleted row stays on
                // screen there.
                if (activity instanceof HistoryActivity) {
                    // Reload the history list and give the screen a fresh adapter
                    HistoryActivity historyActivity = (HistoryActivity) activity;
                    // The replacement makes its own engine, so this one is released.
                    adapter.tts.shutdown();
                    // Reopening is needed because the delete above closed the shared handle.
                    historyActivity.dbManager = DbManager.getInstance(historyActivity);
                    historyActivity.dbManager.open();
                    historyActivity.historyList = historyActivity.dbManager.loadHistory();
                    historyActivity.adapter = new HistoryAdapter(historyActivity, historyActivity.historyList);
                    historyActivity.recyclerView.setAdapter(historyActivity.adapter);
                    historyActivity.dbManager.close();
                }

                // The adapter used here is still the one whose row was clicked, so the ad fields
                // changed below belong to it and not to the replacement.
                if (adapter.interstitialAd.isReady()) {
                    adapter.interstitialAd.showAd();
                    adapter.interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", adapter.activity);
                } else {
                    adapter.interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", adapter.activity);
                }

                adapter.interstitialAd.loadAd();
            }
        });

        // A null listener means No only dismisses the dialog.
        builder.setNegativeButton("No", null);
        builder.show();
    }
}
