/*
 * Binds HistoryItem rows to a RecyclerView and gives each row's buttons a listener: expand, speak,
 * copy, share and delete. Each listener reads this adapter's public items, activity, tts and
 * interstitialAd fields. The position-based listeners capture the row index at bind time. After a
 * delete, DeleteListener builds a whole new adapter, so those indexes are bound afresh.
 */
package app.history;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.saappdev.voicekeyboard.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.history.model.HistoryItem;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    /**
     * The list the screen displays, indexed by adapter position; getItemCount follows its size.
     */
    public ArrayList<HistoryItem> items;
    /**
     * Written by ExpandToggleListener to match the last toggled row.
     */
    public boolean expanded = false;
    /**
     * Shared by every row's SpeakListener; shut down by DeleteListener before this adapter is
     * replaced.
     */
    public TextToSpeech tts = null;
    public Activity activity;
    /**
     * Replaced by DeleteListener after each delete.
     */
    public MaxInterstitialAd interstitialAd;

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView flagView;
        public TextView sourceLangText, sourceText;
        public ImageView expandButton, speakButton, copyButton, shareButton, deleteButton;
        public LinearLayout infoButtons;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            sourceText = itemView.findViewById(R.id.source);
            sourceLangText = itemView.findViewById(R.id.sourcelang);

            expandButton = itemView.findViewById(R.id.btn_up_down);
            infoButtons = itemView.findViewById(R.id.info_buttons);
            speakButton = itemView.findViewById(R.id.speaker);
            copyButton = itemView.findViewById(R.id.copy);
            shareButton = itemView.findViewById(R.id.share);
            deleteButton = itemView.findViewById(R.id.delete);

            flagView = itemView.findViewById(R.id.from_flag);
        }
    }

    public HistoryAdapter(Activity activity, ArrayList<HistoryItem> items) {
        this.activity = activity;
        this.items = items;
        // No init listener is passed, so setLanguage is first called only when a speak button is
        // tapped.
        tts = new TextToSpeech(activity, null);
        // An ad load starts as soon as the adapter is built, so it can be ready by the first
        // delete.
        this.interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", activity);
        this.interstitialAd.loadAd();
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_item, parent, false);
        return new HistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        // flagId is a drawable resource id.
        holder.sourceText.setText(items.get(position).text);
        holder.sourceLangText.setText(items.get(position).languageName);
        holder.flagView.setImageResource(items.get(position).flagId);
        // A recycled row may still be expanded from its previous item.
        holder.infoButtons.setVisibility(View.GONE);

        // New listeners are set on every bind, replacing the ones from the row's previous item.
        holder.expandButton.setOnClickListener(new ExpandToggleListener(this, holder));
        holder.speakButton.setOnClickListener(new SpeakListener(this, position));
        holder.copyButton.setOnClickListener(new CopyListener(this, position));
        holder.shareButton.setOnClickListener(new ShareListener(this, position));
        holder.deleteButton.setOnClickListener(new DeleteListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
