package s5;

/**
 * Told by AlarmService which reminder's alarm has just fired.
 */
public interface AlarmListener {
    /**
     * The id identifies the reminder, so one listener serves all reminders.
     */
    void onNotifyReminder(long id);
}
