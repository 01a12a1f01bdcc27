package com.selbevel.plantnature.db;

import android.app.Application;

import io.reactivex.rxjava3.core.Completable;

/**
 * Stores history rows as an RxJava source, run where the subscriber's subscribeOn puts it.
 */
public class HistoryService {
    private final HistoryDao dao;

    public HistoryService(Application application) {
        dao = PlantIdentifierDatabase.getInstance(application).historyDao();
    }

    public Completable insert(History history) {
        // fromAction defers the insert to subscription, so nothing is written until something
        // subscribes.
        return Completable.fromAction(() -> dao.insert(history));
    }
}
