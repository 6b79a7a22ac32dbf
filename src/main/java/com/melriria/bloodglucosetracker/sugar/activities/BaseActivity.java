package com.melriria.bloodglucosetracker.sugar.activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;

/**
 * Every screen of the app: after super.onCreate it holds itself as context and activity, the
 * app's preferences ("MyPrefsFile") with an editor, and its class name for the log.
 */
public class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected Activity activity;
    protected SharedPreferences preferences;
    protected SharedPreferences prefs;
    protected SharedPreferences.Editor editor;
    protected SharedPreferences.Editor preferencesEditor;
    protected String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        preferences = prefs = AppUtils.getPreferences(this);
        editor = preferencesEditor = preferences.edit();
        className = getClass().getSimpleName();
    }
}
