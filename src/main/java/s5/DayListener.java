package s5;

import com.selbevel.plantnature.model.Day;

import java.util.List;

/**
 * Receives the checked days after each tap on a day row.
 */
public interface DayListener {
    /**
     * The list holds every checked day, not only the one tapped.
     */
    void onSelectedRepeatDays(List<Day> dayList);
}
