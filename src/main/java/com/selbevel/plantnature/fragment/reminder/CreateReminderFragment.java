/*
 * Runs a form for creating or editing a plant reminder: plant name, alarm name, a time with
 * optional repeat days, and an optional photo. If the navigation arguments carry a reminder,
 * onViewCreated prefills the fields and the form works in edit mode; otherwise it fills the fresh
 * Reminder made in onCreate. A child SetTimeFragment reports the chosen time through
 * onTimeSelected, which keeps hour, minute and days in fields that onSaveClicked later copies into
 * the reminder. Saving writes through ReminderService on an io thread, schedules the alarm there,
 * then pops the back stack on the main thread; each subscription is held in a CompositeDisposable
 * that onStop clears.
 */
package com.selbevel.plantnature.fragment.reminder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.canhub.cropper.CropImageView;
import com.selbevel.plantnature.R;
import com.selbevel.plantnature.core.MainActivity;
import com.selbevel.plantnature.databinding.PltFragmentCreateReminderBinding;
import com.selbevel.plantnature.db.Reminder;
import com.selbevel.plantnature.db.ReminderService;
import com.selbevel.plantnature.fragment.alarm.SetTimeFragment;
import com.selbevel.plantnature.model.Day;

import java.util.List;
import java.util.Locale;

import ads.AdMenuInters;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import alarm.AlarmScheduler;

import utils.ImagePicker;
import utils.ReminderTimeCalculator;

import s5.ImageCropListener;
import s5.TimeSelectionListener;

public class CreateReminderFragment extends Fragment implements TimeSelectionListener, ImageCropListener {

    private static final String TAG = "CreateReminderFragment";
    /**
     * Tag under which the time picker is added to the child fragment manager; toggleTimePicker
     * treats its presence as the picker being open.
     */
    private String SET_TIME = "SET_TIME";
    private MainActivity mainActivity;
    private PltFragmentCreateReminderBinding binding;
    private CreateReminderHandler handler;
    private Reminder reminder;
    /**
     * Non-null only in edit mode. On save it replaces reminder, so the update works on the stored
     * record instead of the scratch instance.
     */
    private Reminder existingReminder;
    private SetTimeFragment setTimeFragment;
    /**
     * hour, minute and repeatDayList hold the latest time selection; onSaveClicked copies them
     * into the reminder as they stand.
     */
    private int hour;
    private int minute;
    private List<Day> repeatDayList;
    private CompositeDisposable compositeDisposable;
    private ReminderService reminderService;
    private AlarmScheduler alarmScheduler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) requireActivity();
        handler = new CreateReminderHandler();
        reminder = new Reminder();
        alarmScheduler = new AlarmScheduler(requireContext());
        // One picker instance is reused on every toggle. The callback reads existingReminder when
        // it runs, not when it is built, so the value assigned later in onViewCreated is seen; in
        // create mode it does nothing.
        setTimeFragment = new SetTimeFragment(this, () -> {
            if (existingReminder != null){
                setTimeFragment.setExistingReminder(existingReminder);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PltFragmentCreateReminderBinding.inflate(inflater, container, false);
        binding.setHandler(handler);
        return binding.getRoot();
    }

    @Override
    public void onImageCropped(Uri croppedUri) {
        // Only shows the cropped image; it neither stores the URI in reminder nor changes photo
        // visibility.
        binding.alarmPhoto.setImageURI(croppedUri);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposes any pending insert or update, so if the fragment stops first, the back-stack
        // pop and error log in subscribe no longer run.
        compositeDisposable.clear();
    }

    @Override
    public void onTimeSelected(int hour, int minute, List<Day> selectedDays) {
        this.hour = hour;
        this.minute = minute;
        this.repeatDayList = selectedDays;
        // %02d pads to two digits. For example, hour 7, minute 5 and two days whose labels are Mon
        // and Wed give "07:05-Mon-Wed"; null days give just "07:05".
        String hourString = String.format(Locale.getDefault(), "%02d", hour);
        String minuteString = String.format(Locale.getDefault(), "%02d", minute);

        StringBuilder sb = new StringBuilder();
        sb.append(hourString);
        sb.append(":");
        sb.append(minuteString);
        if (selectedDays != null) {
            for (Day day : selectedDays) {
                // getText() returns a string resource id, resolved here to the localized day
                // label.
                String dayName = getString(day.getText());
                sb.append("-");
                sb.append(dayName);
            }
        }
        // This text also serves as the non-empty check that onSaveClicked requires before saving.
        binding.etDate.setText(sb.toString());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, an empty Bundle is passed, so getReminder returns null and the form
        // stays in create mode.
        existingReminder = CreateReminderFragmentArgs.fromBundle(getArguments() != null ? getArguments() : new Bundle()).getReminder();
        compositeDisposable = new CompositeDisposable();
        reminderService = new ReminderService(requireActivity().getApplication());
        binding.etDate.setOnClickListener(v -> {
            // Hides the soft keyboard from whichever view holds focus before the picker slides in.
            View currentFocus = requireActivity().getCurrentFocus();
            if (currentFocus != null) {
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
            toggleTimePicker();
        });

        if (existingReminder != null) {
            binding.title.setText(R.string.edit_reminder);
            binding.etPlantName.setText(existingReminder.getPlantName());
            binding.etAlarmName.setText(existingReminder.getAlarmName());
            // Copied into the scratch reminder because onSaveClicked copies reminder's image URI
            // back onto existingReminder; without this, saving without touching the photo would
            // clear it.
            reminder.setImageUri(existingReminder.getImageUri());
            if (existingReminder.getImageUri() != null) {
                binding.alarmPhoto.setImageURI(Uri.parse(existingReminder.getImageUri()));
                syncPhotoVisibility(true);
            }
            // Going through onTimeSelected fills hour, minute, repeatDayList and etDate just as a
            // picker choice would, so saving without reopening the picker keeps the stored time.
            onTimeSelected(existingReminder.getHour(),
                    existingReminder.getMinute(),
                    existingReminder.getRepeatDays());
        }
    }

    /**
     * Shows or hides the time picker. Whether it is open is decided only by looking up the
     * SET_TIME tag in this form's own fragment manager (so it closes with the form), and the
     * arrow drawable is flipped to match.
     */
    private void toggleTimePicker() {
        Fragment setTimeInstance = getChildFragmentManager()
                .findFragmentByTag(SET_TIME);
        // The custom animations are set before add or remove in the same transaction, so they
        // apply to both opening and closing.
        FragmentTransaction fragmentTransaction = getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.plt_time_enter,
                        R.anim.plt_time_exit,
                        R.anim.plt_time_pop_enter,
                        R.anim.plt_time_pop_exit);
        if (setTimeInstance != null) {
            fragmentTransaction.remove(setTimeInstance);
            syncDateRightDrawable(false);
        } else {
            fragmentTransaction.add(R.id.set_time_place_holder, setTimeFragment, SET_TIME);
            syncDateRightDrawable(true);
        }
        fragmentTransaction.commit();
    }

    /**
     * Places the arrow at the right edge of etDate, pointing up while the picker is open and down
     * when it is closed; the other three compound drawable slots are set to null.
     */
    private void syncDateRightDrawable(boolean up) {
        Drawable arrowDrawable = AppCompatResources.getDrawable(requireActivity(),
                up ? R.drawable.plt_arrow_up : R.drawable.plt_arrow_down);
        binding.etDate.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
    }

    private void createReminder(Reminder reminder) {
        // insert emits the new row id; doOnSuccess writes it into the reminder before scheduling,
        // so the alarm is set up with the saved id. Because of subscribeOn, this step runs on the
        // io thread.
        Disposable disposable = reminderService.insert(reminder)
                .doOnSuccess(insertedId -> {
                    reminder.setId(insertedId);
                    alarmScheduler.schedule(reminder);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        insertedId -> {
                            // Pops only on success; on error the form stays open and the error is
                            // only logged.
                            mainActivity.navController.popBackStack();
                        },
                        error -> {
                            Log.e(TAG, "createReminder: ", error);
                        }
                );

        compositeDisposable.add(disposable);
    }

    private void updateReminder(Reminder reminder) {
        // update completes without a value; the alarm that onSaveClicked cancelled is scheduled
        // again only after the write succeeds.
        Disposable disposable = reminderService.update(reminder)
                .doOnComplete(() -> {
                    alarmScheduler.schedule(reminder);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            mainActivity.navController.popBackStack();
                        },
                        error -> {
                            Log.e(TAG, "updateReminder: ", error);
                        });

        compositeDisposable.add(disposable);
    }

    /**
     * Bound to the layout through binding.setHandler; its public methods are the form's click
     * targets, and they read and write the outer fragment's fields.
     */
    public class CreateReminderHandler {

        /**
         * Chooses between update and insert by edit mode; in edit mode reminder already points at
         * existingReminder.
         */
        private void persistReminder() {
            if (existingReminder != null) {
                updateReminder(reminder);
            } else {
                createReminder(reminder);
            }
        }

        private void applyPickedImage(Uri uri) {
            // A null URI leaves both the shown photo and the stored URI unchanged.
            if (uri == null) return;
            binding.alarmPhoto.setImageURI(uri);
            syncPhotoVisibility(true);
            reminder.setImageUri(uri.toString());
        }

        /**
         * If the plant name, alarm name or time text is empty, nothing happens and no message is
         * shown.
         */
        public void onSaveClicked() {
            String plantName = binding.etPlantName.getText().toString();
            String reminderName = binding.etAlarmName.getText().toString();
            String nextAlarm = binding.etDate.getText().toString();

            if (!plantName.isEmpty() && !reminderName.isEmpty() && !nextAlarm.isEmpty()){
                if (existingReminder != null) {
                    // Carries photo changes made on the scratch reminder (picked or deleted) over
                    // to the edited record, then swaps to it. The old alarm is cancelled before
                    // the time fields below are overwritten.
                    existingReminder.setImageUri(reminder.getImageUri());
                    reminder = existingReminder;
                    alarmScheduler.cancel(reminder);
                }
                reminder.setPlantName(plantName);
                reminder.setAlarmName(reminderName);
                reminder.setHour(hour);
                reminder.setMinute(minute);
                reminder.setRepeatDays(repeatDayList);
                // The next fire time in epoch milliseconds is derived from the hour, minute and
                // days just set, so it must follow those setters.
                reminder.setClosestReminderTime(ReminderTimeCalculator.calculate(reminder).getTimeInMillis());
                // The create date is reset on every save, edits included.
                reminder.setCreateDate(System.currentTimeMillis());

                // persistReminder runs only when AdMenuInters invokes this callback.
                AdMenuInters.INSTANCE.showSecondaryInters(() -> {
                    persistReminder();
                });
            }
        }

        /**
         * In edit mode, the cleared URI reaches the stored record through the copy in
         * onSaveClicked.
         */
        public void onDeleteImageClicked() {
            reminder.setImageUri(null);
            binding.alarmPhoto.setImageURI(null);
            syncPhotoVisibility(false);
        }

        public void onCancelClicked() {
            // Leaves without saving; nothing is written and no alarm is changed.
            mainActivity.navController.popBackStack();
        }

        public void onPickImageClicked() {
            // Requests an oval crop; the result arrives later in the callback.
            ImagePicker.getInstance().pickImage(CropImageView.CropShape.OVAL, uri -> {
                applyPickedImage(uri);
            });
        }
    }

    /**
     * The photo and its delete button are shown or hidden together, and the placeholder icon takes
     * the opposite state.
     */
    public void syncPhotoVisibility(boolean hasImage) {
        binding.alarmPhoto.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        binding.buttonDeleteImage.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        binding.imageIcon.setVisibility(hasImage ? View.GONE : View.VISIBLE);
    }
}
