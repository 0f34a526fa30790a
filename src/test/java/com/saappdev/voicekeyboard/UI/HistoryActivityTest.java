/*
 * Robolectric tests that drive HistoryActivity end to end. Each test saves rows through
 * DbManager's own database handle, opens the screen, expands a row and clicks its buttons. It then
 * checks the list, the stored rows, the clipboard, started intents, toasts and the ad stub. The
 * first test's empty start shows that each test begins with no saved rows.
 */
package com.saappdev.voicekeyboard.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.tts.Voice;
import android.view.View;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.saappdev.voicekeyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;

import app.db.DbManager;
import app.history.HistoryAdapter;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Before
    public void resetDb() {
        // DbManager.instance is static, so without this reset a DbManager created in an earlier
        // test would carry over into the next one.
        DbManager.instance = null;
    }

    /** Saves a note through DbManager as the app's other parts would, before the screen opens. */
    private static void save(String text, String language, int flagId) {
        DbManager db = DbManager.getInstance(RuntimeEnvironment.getApplication());
        db.open();
        ContentValues values = new ContentValues();
        // The column names are those BaseOpenHelper creates: sourceLang holds the note text and
        // flag holds the language name. The id is left to AUTOINCREMENT.
        values.put("sourceLang", text);
        values.put("flag", language);
        values.put("flagId", flagId);
        db.database.insert("history", null, values);
        db.close();
    }

    private static HistoryActivity open() {
        HistoryActivity activity = Robolectric.setupActivity(HistoryActivity.class);
        // Running posted main-thread work lets the RecyclerView lay out its rows before a test
        // looks up their view holders.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(HistoryActivity activity, int position) {
        // This gives null, and so throws, for a row that is not laid out. The tests only use
        // positions 0 and 1.
        View row = activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        // One click on the arrow expands the row, so the view returned already shows its
        // info_buttons bar.
        row.findViewById(R.id.btn_up_down).performClick();
        return row;
    }

    private static int savedRows() {
        DbManager db = DbManager.getInstance(RuntimeEnvironment.getApplication());
        db.open();
        // The rows are counted in storage, apart from the adapter's count, so a test can tell a
        // real delete from one that only changed the list.
        Cursor cursor = db.database.rawQuery("SELECT COUNT(*) FROM history", null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        db.close();
        return count;
    }

    @Test
    public void opensEmptyThenListsNotesNewestFirst() {
        assertEquals(0, open().recyclerView.getAdapter().getItemCount());

        save("good morning", "English", R.drawable.flag_en);
        save("bonjour", "French", R.drawable.flag_fr);
        HistoryActivity activity = open();

        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        // Newest first: "bonjour" was saved second, so it sits at position 0.
        String[][] expected = {{"bonjour", "French"}, {"good morning", "English"}};
        int[] flags = {R.drawable.flag_fr, R.drawable.flag_en};
        for (int i = 0; i < 2; i++) {
            HistoryAdapter.HistoryViewHolder holder = (HistoryAdapter.HistoryViewHolder)
                    activity.recyclerView.findViewHolderForAdapterPosition(i);
            assertEquals(expected[i][0], holder.sourceText.getText().toString());
            assertEquals(expected[i][1], holder.sourceLangText.getText().toString());
            // This checks that the flag image was built from the flagId saved with that row.
            assertEquals(flags[i], shadowOf(holder.flagView.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void arrowShowsThenHidesTheButtons() {
        save("hello", "English", R.drawable.flag_en);
        View row = row(open(), 0);
        View buttons = row.findViewById(R.id.info_buttons);
        assertEquals(View.VISIBLE, buttons.getVisibility());

        // A second click on the same arrow collapses the bar again.
        row.findViewById(R.id.btn_up_down).performClick();
        assertEquals(View.GONE, buttons.getVisibility());
    }

    @Test
    public void eachRowExpandsOnItsOwnAndARecycledRowStartsCollapsed() {
        save("hello", "English", R.drawable.flag_en);
        save("bonjour", "French", R.drawable.flag_fr);
        HistoryActivity activity = open();
        // Row 0 is expanded first and then row 1. Row 1 must still show its buttons, so expanding
        // one row leaves the other alone.
        row(activity, 0);
        View second = row(activity, 1).findViewById(R.id.info_buttons);
        assertEquals(View.VISIBLE, second.getVisibility());

        HistoryAdapter.HistoryViewHolder holder = (HistoryAdapter.HistoryViewHolder)
                activity.recyclerView.findViewHolderForAdapterPosition(1);
        // Binding row 1's holder to position 0 imitates recycling. The bind must reset the bar to
        // GONE even though this holder was expanded.
        activity.adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, second.getVisibility());
    }

    @Test
    public void speaksTheNoteAndWarnsOfAMissingVoiceOffline() {
        save("hello", "English", R.drawable.flag_en);
        HistoryActivity activity = open();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline. In that case a voice carrying the
        // TextToSpeech not-installed feature must raise the download toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.adapter.tts.setVoice(new Voice("en", Locale.US, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL,
                false, Collections.singleton("notInstalled")));

        row(activity, 0).findViewById(R.id.speaker).performClick();

        // The text is still spoken even though the warning is shown.
        assertEquals("hello", shadowOf(activity.adapter.tts).getLastSpokenText());
        assertEquals("please download the package first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copiesTheNoteAndShowsTheSnackbar() {
        save("hello", "English", R.drawable.flag_en);
        HistoryActivity activity = open();

        row(activity, 0).findViewById(R.id.copy).performClick();
        // Running posted work lets the snackbar appear before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Voice Note", clipboard.getPrimaryClip().getDescription().getLabel());
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText());
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // The expected text includes its trailing space, so the comparison is exact.
        assertEquals("Text Copied... ", snackbar.getText().toString());
    }

    @Test
    public void sharesTheNoteThroughAChooser() {
        save("hello", "English", R.drawable.flag_en);
        HistoryActivity activity = open();

        row(activity, 0).findViewById(R.id.share).performClick();

        // Intent.createChooser wraps the send intent in EXTRA_INTENT, so the started activity is
        // the chooser and the send intent is pulled out of it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deleteRemovesTheRowOnYesOnlyAndShowsTheAd() {
        save("keep", "English", R.drawable.flag_en);
        save("remove", "French", R.drawable.flag_fr);
        HistoryActivity activity = open();

        row(activity, 0).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, savedRows());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());

        MaxInterstitialAd ad = activity.adapter.interstitialAd;
        // The adapter must have loaded an ad by the time the screen is open. With the stub, loadAd
        // alone makes it ready.
        assertTrue(ad.isReady());
        row(activity, 0).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, savedRows());
        // historyList itself must have been reloaded, not just the adapter's count.
        assertEquals(1, activity.historyList.size());
        assertEquals("keep", activity.historyList.get(0).text);
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        // The stub's showAd clears ready, so false here proves the ad was shown when the delete
        // was confirmed.
        assertFalse(ad.isReady());
    }
}
