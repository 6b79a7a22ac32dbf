/*
 * Stand-in for SafeRoom's encrypted-database helper factory (no registry serves SafeRoom, and
 * SQLCipher's native library cannot load on a host JVM): it hands on to androidx.sqlite's framework
 * factory, so the database is not encrypted.
 */
package com.commonsware.cwac.saferoom;

import android.text.Editable;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SafeHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

    /** The factory for a database keyed with the given passphrase. */
    public static SafeHelperFactory fromUser(Editable passphrase) {
        return new SafeHelperFactory();
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
