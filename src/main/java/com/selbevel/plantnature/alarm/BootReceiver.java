/*
 * After the device finishes booting, loads all stored reminders and sets an alarm for each one
 * again through AlarmScheduler. The database read runs on an io thread, and each reminder is
 * scheduled on the main thread, one at a time, while goAsync keeps the broadcast open.
 */
package com.selbevel.plantnature.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.selbevel.plantnature.db.PlantIdentifierDatabase;
import com.selbevel.plantnature.db.Reminder;

import alarm.AlarmScheduler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action do nothing; the action is compared by string value.
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            AlarmScheduler alarmScheduler = new AlarmScheduler(context);
            // The broadcast stays open until the query has ended, so the process lives that long.
            PendingResult pendingResult = goAsync();

            // Reschedule every stored reminder after a reboot
            Observable.fromCallable(() -> PlantIdentifierDatabase.getInstance(context)
                    .reminderDao()
                    .getReminderList())
                    .flatMapIterable(reminders -> reminders)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Reminder>() {
                        // Nothing is kept from the subscription; the chain ends on its own.
                        @Override
                        public void onSubscribe(@NonNull Disposable d) { }

                        @Override
                        public void onNext(@NonNull Reminder reminder) {
                            alarmScheduler.schedule(reminder);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // After an error no further reminders are scheduled, but the broadcast
                            // still has to be finished.
                            Log.e("BootReceiver", "reschedule: ", e);
                            pendingResult.finish();
                        }

                        @Override
                        public void onComplete() {
                            // Also reached at once when no reminders are stored, so finish
                            // releases the broadcast in that case too.
                            pendingResult.finish();
                        }
                    });
        }
    }
}
