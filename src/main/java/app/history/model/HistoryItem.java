/*
 * Plain mutable holder for one saved note, where the row id is kept as a string and the flag as a
 * drawable resource id.
 */
package app.history.model;

/**
 * One row of the history table, in the order DbManager.loadHistory reads its columns.
 */
public class HistoryItem {

    public String text;
    public String languageName;
    public String rowId;
    public int flagId;

    public HistoryItem(String text, String languageName, String rowId, int flagId) {
        this.text = text;
        this.languageName = languageName;
        this.rowId = rowId;
        this.flagId = flagId;
    }
}
