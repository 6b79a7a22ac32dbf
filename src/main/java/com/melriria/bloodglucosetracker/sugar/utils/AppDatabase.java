/*
 * Room database base class whose only member, getDao, returns the HealthDao that AppDatabase_Impl
 * builds.
 */
package com.melriria.bloodglucosetracker.sugar.utils;

import androidx.room.RoomDatabase;

import app.api.HealthDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract HealthDao getDao();
}
