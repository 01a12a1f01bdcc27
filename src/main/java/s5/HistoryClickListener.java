package s5;

import com.selbevel.plantnature.db.History;

/**
 * Tap on a history image.
 */
public interface HistoryClickListener {
    /**
     * Receives the history row whose image was tapped.
     */
    void onClickedHistory(History history);
}
