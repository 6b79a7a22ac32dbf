/*
 * Stand-in for the encrypted-database helper factory (SQLCipher's native library cannot load on a
 * host JVM): it hands on to androidx.sqlite's framework factory, so the database is not encrypted.
 */
package f.a.a.a;

import android.text.Editable;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class e_2 implements SupportSQLiteOpenHelper.Factory {
    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

    /** The factory for a database keyed with the given passphrase. */
    public static e_2 d(Editable passphrase) {
        return new e_2();
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
