/*
 * Shows a list of languages from three parallel arrays and marks one row with a check image. The
 * selection lives in checkedStates by position. Tapping a row hands off to LanguageSelectListener,
 * which updates the states, saves the choice in AppPrefs and closes the activity. The constructor
 * sets up the shared preferences when nothing has done so yet.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.saappdev.voicekeyboard.R;
import com.saappdev.voicekeyboard.UI.SelectLanguagesActivity;

import common.prefs.AppPrefs;

import java.util.HashMap;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    /**
     * names, codes and flagIds are parallel by position. The row count follows names, so the other
     * two arrays must be at least as long.
     */
    public String[] names;
    public String[] codes;
    public int[] flagIds;
    public HashMap<Integer, Boolean> checkedStates = new HashMap<>();
    public SelectLanguagesActivity activity;

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        public TextView langName;
        public ImageView flagImage, checkImage;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            langName = itemView.findViewById(R.id.lang_names);
            flagImage = itemView.findViewById(R.id.languageImages);
            checkImage = itemView.findViewById(R.id.languageChecked);
        }
    }

    public LanguageAdapter(SelectLanguagesActivity activity, int[] flagIds, String[] codes, String[] names) {
        this.activity = activity;
        this.flagIds = flagIds;
        this.codes = codes;
        this.names = names;

        if (AppPrefs.prefs == null) {
            // Fills the shared static prefs only when it is still null, so LanguageSelectListener
            // can write to it.
            AppPrefs.prefs = activity.getSharedPreferences("voicekeyboard", android.content.Context.MODE_PRIVATE);
        }

        // Every language starts unchecked. A later selection flips exactly one entry to true.
        for (int i = 0; i < names.length; i++) {
            checkedStates.put(i, false);
        }
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_lang_two, parent, false);
        return new LanguageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        // The identity check against Boolean.TRUE holds because put(i, true) autoboxes to that
        // same object. A missing key gives null, which shows GONE.
        holder.checkImage.setVisibility(checkedStates.get(position) == Boolean.TRUE ? View.VISIBLE : View.GONE);
        holder.langName.setText(names[position]);
        // The listener keeps this holder and position, so it must be recreated on each bind.
        holder.itemView.setOnClickListener(new LanguageSelectListener(this, position, holder));
        holder.flagImage.setImageResource(flagIds[position]);
    }

    @Override
    public int getItemCount() {
        return names.length;
    }
}
