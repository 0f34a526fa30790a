package app.history.model;

/**
 * One row of the history table, in the order DbManager.loadHistory reads its columns.
 */
public class HistoryItem {

    public String sourceLang;
    public String flag;
    public String sourceText;
    public int id;

    public HistoryItem(String sourceLang, String flag, String sourceText, int id) {
        this.sourceLang = sourceLang;
        this.flag = flag;
        this.sourceText = sourceText;
        this.id = id;
    }
}
