package com.melriria.bloodglucosetracker.sugar.utils;

import androidx.room.j_2;

import app.api.ReadingDao;

/**
 * Exposes the one DAO, which AppDatabase_Impl creates and caches.
 */
public abstract class AppDatabase extends j_2 {
    public abstract ReadingDao getDao();
}
