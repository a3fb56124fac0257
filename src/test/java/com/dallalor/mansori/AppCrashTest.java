/*
 * Crashes the app on purpose through the default uncaught-exception handler and checks three
 * effects: the process is killed, the crash screen opens showing the exception text, and the
 * package's launch intent still resolves to the splash screen.
 */
package com.dallalor.mansori;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallalor.mansori.activity.CrashHandler$CrashActiviy;
import com.dallalor.mansori.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AppCrashTest {

    @Test
    public void crashOpensTraceScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Called directly on the test thread, so no thread actually dies and the test keeps
        // running.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent intent = shadowOf(app).getNextStartedActivity();
        ViewGroup scroll = Robolectric.buildActivity(CrashHandler$CrashActiviy.class, intent).setup().get().findViewById(android.R.id.content);
        // Assumes the text sits three levels below the content view, always at child 0; changing
        // the crash layout breaks this lookup.
        TextView text = (TextView) ((ViewGroup) ((ViewGroup) scroll.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertTrue(text.getText().toString().startsWith("java.lang.IllegalStateException: boom"));
        // back calls System.exit: test its launch intent only
        intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
    }
}
