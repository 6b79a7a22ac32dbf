package com.melriria.bloodglucosetracker.sugar.utils;

import android.content.Context;
import android.widget.EditText;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.melriria.bloodglucosetracker.sugar.R;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.commonsware.cwac.saferoom.SafeHelperFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds one Room database for the process. Go through getInstance so that this constructor runs
 * only once.
 */
public class DatabaseManager {

    private static DatabaseManager instance;
    /**
     * This field is static and every constructor call reassigns it, so calling the constructor
     * directly replaces the database that getInstance hands out.
     */
    public static  AppDatabase database;
    public static String databaseName="GlucoseTracker";

    public DatabaseManager(final Context context) {

        // The key reaches SafeHelperFactory.fromUser as the EditText's Editable, not as a String.
        EditText keyText=new EditText(context);
        keyText.setText(context.getResources().getString(R.string.key));

       SafeHelperFactory factory=  SafeHelperFactory.fromUser(keyText.getText());


        RoomDatabase.Builder<AppDatabase> dbBuilder = Room.databaseBuilder(context, AppDatabase.class, databaseName);
        dbBuilder.openHelperFactory(factory);
        // Seeding runs on a new single-thread executor, so the caller of this callback is not
        // blocked by the inserts. The executor is shut down once it is handed the seeding, so its
        // thread ends when the seeding does.
        dbBuilder.addCallback(new RoomDatabase.Callback() {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                super.onCreate(db);
                // Seed the default app detail and tag rows
                ExecutorService seeder = Executors.newSingleThreadScheduledExecutor();
                seeder.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DatabaseManager.getInstance(context).getDatabase().getDao().insertAppDetail(new SimpleSQLiteQuery("INSERT INTO  AppDetailDBModel" +
                                    " (App_Name,App_Value,Status) VALUES ('auth','auth',0) "));



                            // default_tag_icons is read at the same index, so it must be at least
                            // as long as default_tag_name. A shorter array throws here, and the
                            // remaining tags are skipped.
                            for (int i=0; i<context.getResources().getStringArray(R.array.default_tag_name).length;i++){
                                DatabaseManager.getInstance(context).getDatabase().getDao().insertTag(new SimpleSQLiteQuery(
                                        "INSERT INTO  TagDBModel (TagDesc,TagIcon,Status) VALUES ('"+context.getResources().getStringArray(R.array.default_tag_name)[i]+
                                                "','"+context.getResources().getStringArray(R.array.default_tag_icons)[i]+"','1') "));


                            }

                        }catch (Exception e){
                            // Failures are only logged. Rows inserted before the failure stay in
                            // place.
                            AppUtils.logDebug("SQLITE", e.getMessage());
                        }

                    }
                });
                seeder.shutdown();


            }
        });
        database = dbBuilder.build();
    }

    /**
     * Synchronized so that concurrent first calls build a single instance. The seeding callback
     * keeps the context from that first call, and later contexts are ignored.
     */
    public synchronized static DatabaseManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new DatabaseManager(ctx);
        }
        return instance;
    }

    /**
     * Get a database reference
     *
     * @return the database
     */
    public AppDatabase getDatabase() {
        return database;
    }
}
