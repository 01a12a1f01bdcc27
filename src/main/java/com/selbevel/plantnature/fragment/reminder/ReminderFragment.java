/*
 * Shows the saved reminders and lets the user add, edit or delete them. The list comes from
 * reminderList on the activity-scoped PlantIdentifierViewModel, and each emission switches between
 * an empty-state layout and a RecyclerView fed by ReminderAdapter. ReminderAdapter receives this
 * fragment as its ReminderListener: onDeleteReminder removes the row on an io thread and cancels
 * its alarm, and onEditReminder opens the form with the reminder as an argument. The add button
 * opens the same form with no argument, so it starts in create mode.
 */
package com.selbevel.plantnature.fragment.reminder;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selbevel.plantnature.R;
import com.selbevel.plantnature.adapter.ReminderAdapter;
import com.selbevel.plantnature.core.MainActivity;
import com.selbevel.plantnature.core.PlantIdentifierViewModel;
import com.selbevel.plantnature.databinding.PltFragmentReminderBinding;
import com.selbevel.plantnature.db.Reminder;
import com.selbevel.plantnature.db.ReminderService;

import ads.AdMenuInters;

import navigation.NavigationHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import alarm.AlarmScheduler;

import utils.NavAnimations;

import s5.ReminderListener;

public class ReminderFragment extends Fragment implements ReminderListener {

    private static final String TAG = "ReminderFragment";
    private PltFragmentReminderBinding binding;
    private ReminderHandler handler;
    MainActivity mainActivity;
    /**
     * Recreated in onViewCreated for each view and cleared in onStop.
     */
    private CompositeDisposable compositeDisposable;
    private ReminderService reminderService;
    private Context context;
    private AlarmScheduler alarmScheduler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new ReminderHandler();
        mainActivity = (MainActivity) requireActivity();
        context = requireContext();
        reminderService = new ReminderService(requireActivity().getApplication());
        alarmScheduler = new AlarmScheduler(requireActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PltFragmentReminderBinding.inflate(inflater, container, false);
        binding.setHandler(handler);
        return binding.getRoot();
    }

    @Override
    public void onDeleteReminder(Reminder reminder) {
        // Deletes by id on the io thread, and the alarm is cancelled only after the delete
        // completes, so a failed delete leaves the alarm scheduled. The list is not touched here;
        // it redraws only if reminderList emits again.
        Disposable disposable = reminderService.deleteById(reminder.getId())
                .doOnComplete(() -> alarmScheduler.cancel(reminder))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            Log.d(TAG, "onDeleteReminder: deleted");
                        },
                        throwable -> {
                            Log.e(TAG, "onDeleteReminder: ", throwable);
                        });

        compositeDisposable.add(disposable);
    }


    @Override
    public void onEditReminder(Reminder reminder) {
        // The action carries the reminder as the "reminder" argument, which CreateReminderFragment
        // reads through CreateReminderFragmentArgs.fromBundle to enter edit mode.
        ReminderFragmentDirections.ActionReminderFragmentToCreateReminderFragment action = ReminderFragmentDirections.actionToCreateReminder();
        action.setReminder(reminder);
        mainActivity.navController.navigate(action);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposes any delete subscription still in flight, so its success and error callbacks no
        // longer run.
        compositeDisposable.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        // Scoped to the activity, so the same instance and list outlive this fragment's view.
        PlantIdentifierViewModel viewModel = new ViewModelProvider(requireActivity())
                .get(PlantIdentifierViewModel.class);

        ReminderAdapter reminderAdapter = new ReminderAdapter(requireActivity(), this);
        binding.recyclerView.setAdapter(reminderAdapter);

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // never touches a stale binding.
        viewModel.reminderList.observe(getViewLifecycleOwner(), reminders -> {
            // For example, an empty list shows the empty-state layout and hides the list; any
            // non-empty list does the opposite.
            binding.noReminderLayout.setVisibility(reminders.size() > 0 ? View.GONE : View.VISIBLE);
            binding.reminderLayout.setVisibility(reminders.size() > 0 ? View.VISIBLE : View.GONE);
            reminderAdapter.setReminderList(reminders);
        });
    }

    /**
     * Bound to the layout through binding.setHandler; onAddClicked is the add button's click
     * target.
     */
    public class ReminderHandler {

        private void navigateToCreateReminder() {
            // Passes null arguments, so the form finds no reminder and opens in create mode.
            NavigationHelper.navigate(
                    mainActivity.navController,
                    R.id.createReminderFragment,
                    R.id.reminderFragment,
                    null,
                    NavAnimations.standard()
            );
        }

        public void onAddClicked() {
            // Navigation is deferred to the callback and happens only when AdMenuInters invokes
            // it.
            AdMenuInters.INSTANCE.showSecondaryInters(() -> navigateToCreateReminder());
        }
    }
}
