/*
 * Shows the saved notes in a vertical RecyclerView. onCreate opens the shared DbManager, reads
 * every history row into historyList, hands that list to a HistoryAdapter and closes the database
 * again. Per the tests, the rows come out newest first.
 */
package com.saappdev.voicekeyboard.UI;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.saappdev.voicekeyboard.R;

import app.db.DbManager;
import app.history.HistoryAdapter;
import app.history.model.HistoryItem;

import java.util.ArrayList;

/**
 * Lists the saved voice notes. Fields are public because DeleteListener reloads them.
 */
public class HistoryActivity extends Activity {

    public DbManager dbManager;
    public ArrayList<HistoryItem> historyList;
    public HistoryAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        dbManager = DbManager.getInstance(this);
        dbManager.open();
        historyList = dbManager.loadHistory();
        adapter = new HistoryAdapter(this, historyList);
        recyclerView.setAdapter(adapter);
        // The whole list is already in memory, so the adapter works from historyList and not from
        // an open database.
        dbManager.close();
    }
}
