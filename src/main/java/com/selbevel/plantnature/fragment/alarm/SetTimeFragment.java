/*
 * Lets the user pick a time of day and repeat days, and sends the full selection to a
 * TimeSelectionListener after every change. onViewCreated seeds the pickers with the current time
 * and all days checked, reports that default, and then runs the afterViewCreated callback. That
 * callback is the point where a caller can load an existing reminder through setExistingReminder.
 * The two pickers and the day adapter all call back into this fragment, which keeps hour, minute
 * and dayList as the single current selection.
 */
package com.selbevel.plantnature.fragment.alarm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selbevel.plantnature.R;
import com.selbevel.plantnature.adapter.DayAdapter;
import com.selbevel.plantnature.databinding.PltFragmentSetTimeBinding;
import com.selbevel.plantnature.db.Reminder;
import com.selbevel.plantnature.model.Day;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import s5.DayListener;
import s5.TimeSelectionListener;

public class SetTimeFragment extends Fragment implements DayListener, NumberPicker.OnValueChangeListener {

    private static final String TAG = "SetTimeFragment";
    private PltFragmentSetTimeBinding binding;
    /**
     * Either passed in, or taken from the parent fragment when it is null at attach; every
     * callback dereferences it, so one of the two must supply it.
     */
    private TimeSelectionListener listener;
    /**
     * Runs once, at the end of onViewCreated, after the default selection has been reported.
     */
    private final Runnable afterViewCreated;
    private DayAdapter adapter;
    /**
     * Starting values that onViewCreated replaces with the current time.
     */
    int hour = 1;
    int minute = 1;
    private List<Day> dayList = new ArrayList<>();

    public SetTimeFragment(TimeSelectionListener listener, Runnable afterViewCreated) {
        this.listener = listener;
        this.afterViewCreated = afterViewCreated;
    }

    /**
     * Used when the system recreates the fragment; the form it is restored into is its listener.
     */
    public SetTimeFragment() {
        this(null, () -> { });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (listener == null) {
            listener = (TimeSelectionListener) getParentFragment();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = PltFragmentSetTimeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onSelectedRepeatDays(List<Day> dayList) {
        // Stores the adapter's list as given and reports it with the current hour and minute.
        this.dayList = dayList;
        listener.onTimeSelected(hour, minute, dayList);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Any picker other than the hour picker is treated as the minute picker.
        if (picker.getId() == R.id.picker_hour) {
            hour = newVal;
        } else {
            minute = newVal;
        }
        listener.onTimeSelected(hour, minute, dayList);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new DayAdapter(requireActivity(), this);
        binding.recyclerView.setAdapter(adapter);

        // At 14:05, for example, this gives hour 14 and minute 5; HOUR_OF_DAY is in the 0 to 23
        // range.
        Calendar calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        // Arrays.asList returns a fixed-size view over the enum values, so every day starts
        // checked.
        dayList = Arrays.asList(Day.values());
        adapter.setCheckedDayList(dayList);
        binding.pickerHour.setOnValueChangedListener(this);
        binding.pickerMinute.setOnValueChangedListener(this);
        binding.pickerHour.setValue(hour);
        binding.pickerMinute.setValue(minute);

        listener.onTimeSelected(hour, minute, dayList);
        // Because this runs last, a setExistingReminder call made from the callback overwrites the
        // default selection that was just reported.
        afterViewCreated.run();
    }

    /**
     * Valid only after onViewCreated; before that the binding and adapter are null. The listener
     * gets the reminder's values, replacing the defaults that onViewCreated reported.
     */
    public void setExistingReminder(Reminder reminder) {
        hour = reminder.getHour();
        minute = reminder.getMinute();
        dayList = reminder.getRepeatDays();
        binding.pickerHour.setValue(hour);
        binding.pickerMinute.setValue(minute);
        adapter.setCheckedDayList(reminder.getRepeatDays());
        listener.onTimeSelected(hour, minute, dayList);
    }
}
