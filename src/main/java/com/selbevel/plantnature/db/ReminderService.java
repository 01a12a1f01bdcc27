package com.selbevel.plantnature.db;

import android.app.Application;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Reminder reads and writes as RxJava sources; they run where the subscriber's subscribeOn puts
 * them (Room refuses the main thread).
 */
public class ReminderService {
    private final ReminderDao dao;

    public ReminderService(Application application) {
        dao = PlantIdentifierDatabase.getInstance(application).reminderDao();
    }

    /**
     * Emits the new row's id.
     */
    public Single<Long> insert(Reminder reminder) {
        // fromCallable defers the insert until subscription.
        return Single.fromCallable(() -> dao.insert(reminder));
    }

    public Completable update(Reminder reminder) {
        return Completable.fromAction(() -> dao.update(reminder));
    }

    public Completable deleteById(long id) {
        // Deleting an id that has no row still completes normally.
        return Completable.fromAction(() -> dao.deleteById(id));
    }

    /**
     * Fails (null from the callable) when there is no such reminder.
     */
    public Single<Reminder> getById(long id) {
        // In RxJava 3 a null from the callable reaches onError as a NullPointerException.
        return Single.fromCallable(() -> dao.getById(id));
    }
}
