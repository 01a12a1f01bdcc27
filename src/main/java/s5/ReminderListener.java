package s5;

import com.selbevel.plantnature.db.Reminder;

/**
 * Row actions of the reminder list.
 */
public interface ReminderListener {
    /**
     * Each receives the reminder of the row whose action was tapped.
     */
    void onDeleteReminder(Reminder reminder);

    void onEditReminder(Reminder reminder);
}
