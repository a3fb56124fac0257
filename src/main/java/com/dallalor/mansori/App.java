/*
 * Starts ad setup, then installs a crash handler for every thread. An uncaught exception becomes a
 * stack-trace string, which is handed to CrashHandler$CrashActiviy as an intent extra, and then
 * the process kills itself.
 */
package com.dallalor.mansori;

import android.app.Application;
import android.content.Intent;
import android.os.Process;

import com.dallalor.mansori.activity.CrashHandler$CrashActiviy;
import com.dallalor.mansori.helper2.AdsManager;

import java.io.PrintWriter;
import java.io.StringWriter;

public class App extends Application {

    public static int state;

    @Override
    public void onCreate() {
        super.onCreate();
        new AdsManager(this).initAds(this);
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            StringWriter trace = new StringWriter();
            error.printStackTrace(new PrintWriter(trace));
            // NEW_TASK is required because the start comes from the application context rather
            // than an activity. CLEAR_TASK drops the existing back stack, so the crash screen
            // replaces it.
            startActivity(new Intent(this, CrashHandler$CrashActiviy.class)
                    .putExtra(CrashHandler$CrashActiviy.extraKey, trace.toString())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            Process.killProcess(Process.myPid());
        });
    }
}
