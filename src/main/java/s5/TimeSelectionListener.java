package s5;

import com.selbevel.plantnature.model.Day;

import java.util.List;

/**
 * Receives the picked time and repeat days on every change of the time picker.
 */
public interface TimeSelectionListener {
    /**
     * Fires on every change, so it may be called many times before the form is saved.
     */
    void onTimeSelected(int hour, int minute, List<Day> selectedDays);
}
