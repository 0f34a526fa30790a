/*
 * Reads a history row's text aloud with the adapter's shared TextToSpeech engine. It tries the
 * device locale first and falls back to US English. When there is no active network connection, it
 * checks whether the current voice's data is installed and shows a toast if not.
 */
package app.history;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.View;
import android.widget.Toast;

import java.util.Locale;

public class SpeakListener implements View.OnClickListener {

    private final HistoryAdapter adapter;
    private final int position;

    public SpeakListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String toSpeak = adapter.items.get(position).text;
        // If the default locale lacks data or is unsupported, it switches to Locale.US. Any other
        // result keeps the default.
        int result = adapter.tts.setLanguage(Locale.getDefault());

        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            adapter.tts.setLanguage(Locale.US);
        }

        // QUEUE_FLUSH drops anything still being spoken from an earlier tap.
        adapter.tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null, null);

        // The network check runs after speak is requested, so any warning appears after playback
        // is attempted.
        ConnectivityManager cm = (ConnectivityManager) adapter.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnected();

        if (!isConnected) {
            try {
                Voice voice = adapter.tts.getVoice();
                // A voice that needs downloaded data reports the notInstalled feature. That
                // matters offline, when the data cannot be fetched.
                if (voice.getFeatures().contains("notInstalled")) {
                    Toast.makeText(adapter.activity, "please download the package first", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                // A null voice or any other failure in the lines above ends in this short toast.
                Toast.makeText(adapter.activity, "error two", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
