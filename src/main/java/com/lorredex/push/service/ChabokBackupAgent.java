/*
 * Backup agent built on the platform's helper class that logs each backup and restore callback
 * from the framework and passes it to the base implementation. During a restore the framework
 * calls onRestore, or onRestoreFile for each file of a full backup, and then onRestoreFinished.
 * onRestoreFinished then calls doRestore, which empties two SharedPreferences files named after
 * PrimaryPreferenceStore and SecondaryPreferenceStore. The app therefore leaves a restore with
 * both of those stores empty, whatever the restored data held.
 */
package com.lorredex.push.service;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.FullBackupDataOutput;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import lib.data.store.prefs.PrimaryPreferenceStore;
import lib.data.store.prefs.SecondaryPreferenceStore;

/**
 * Every callback logs and then delegates to the helper base class. Exceptions from the base call
 * are caught and logged; onBackup and onRestore pass an IOException on to the backup framework.
 */
public class ChabokBackupAgent extends BackupAgentHelper {
    /**
     * Simple class name, used as the tag on every log line this agent writes.
     */
    public static final String logTag = ChabokBackupAgent.class.getSimpleName();
    /**
     * Canonical class names serve as SharedPreferences file names, e.g.
     * "lib.data.store.prefs.PrimaryPreferenceStore"; clearing only reaches a file opened under
     * exactly this name.
     */
    public static final String primaryPrefsName = PrimaryPreferenceStore.class.getCanonicalName();
    public static final String secondaryPrefsName = SecondaryPreferenceStore.class.getCanonicalName();

    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState) throws IOException {
        Log.d(logTag, "onBackup() invoked.");
        try {
            super.onBackup(oldState, data, newState);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(logTag, "super.onBackup() failed.");
            // Only an IOException reaches the framework; any other exception is logged and the
            // method returns normally.
            if (e instanceof IOException) throw (IOException) e;
        }
    }

    @Override
    public void onCreate() {
        Log.d(logTag, "onCreate() invoked.");
        super.onCreate();
    }
    @Override
    public void onDestroy() {
        Log.d(logTag, "onDestroy() invoked.");
        super.onDestroy();
    }
    @Override
    public void onFullBackup(FullBackupDataOutput data) throws IOException {
        Log.d(logTag, "onFullBackup() invoked.");
        try {
            super.onFullBackup(data);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, an IOException included, stops here, so this method returns normally
            // even when the base call fails.
            Log.d(logTag, "super.onFullBackup() failed.");
        }
    }
    @Override
    public void onQuotaExceeded(long backupDataBytes, long quotaBytes) {
        Log.d(logTag, "onQuotaExceeded() invoked.");
        // Quota is printed first and the data size second, the reverse of the parameter order.
        Log.d(logTag,"(" + quotaBytes + ") Bytes out of (" + backupDataBytes + ") Bytes");
        try {
            super.onQuotaExceeded(backupDataBytes, quotaBytes);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(logTag, "super.onQuotaExceeded() failed.");
        }
    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState) throws IOException {
        Log.d(logTag, "onRestore() invoked.");
        Log.d(logTag, "version ~> " + appVersionCode);
        try {
            super.onRestore(data, appVersionCode, newState);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(logTag, "super.onRestore() failed.");
            // As in onBackup, only an IOException leaves this method; other failures are logged
            // and swallowed.
            if (e instanceof IOException) throw (IOException) e;
        }
    }

    @Override
    public void onRestoreFile(ParcelFileDescriptor data, long size, File destination, int type, long mode, long mtime) throws IOException {
        Log.d(logTag, "onRestoreFile() invoked.");
        // Runs before the try, so a null destination throws here and the base restore is never
        // called.
        Log.d(logTag, "destination ~> " + destination.getAbsolutePath());
        try {
            super.onRestoreFile(data, size, destination, type, mode, mtime);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(logTag, "super.onRestoreFile() failed.");
        }
    }
    @Override
    public void onRestoreFinished() {
        Log.d(logTag, "onRestoreFinished() invoked.");
        try {
            // The base call's failures are caught, so the preference clearing below still runs
            // after a failed base step.
            super.onRestoreFinished();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(logTag, "super.onRestoreFinished() failed.");
        }

        Context context = this.getApplicationContext();
        doRestore(context);
    }

    private void doRestore(Context context) {
        Log.d(logTag, "doRestore() invoked.");
            removeChabokNoBackupPreferences(context);
    }
    /* Clears the preference files that must not survive a restore. */
    private void removeChabokNoBackupPreferences(Context applicationContext) {
        Log.d(logTag, "removeChabokNoBackupPreferences() invoked.");
        try {
            // apply() clears the in-memory values at once and writes to disk in the background;
            // both files share one try, so an exception on the first skips the second.
            SharedPreferences.Editor editor = applicationContext.getSharedPreferences(primaryPrefsName, Context.MODE_PRIVATE).edit();
            if (editor != null)
                editor.clear().apply();
            editor = applicationContext.getSharedPreferences(secondaryPrefsName, Context.MODE_PRIVATE).edit();
            if (editor != null)
                editor.clear().apply();
        }
        catch(Exception e) {
            e.printStackTrace();
            Log.e(logTag, "removeChabokNoBackupPreferences failed!");
        }
    }

}
