/*
 * Once installed as a thread's uncaught-exception handler, opens UnCaughtedExceptionScreen and
 * then ends the process. The activity given to the constructor is used only to launch that screen.
 */
package com.dorrora.dorrora_one.utils;

import android.app.Activity;
import android.content.Intent;

import com.dorrora.dorrora_one.view.superscreens.UnCaughtedExceptionScreen;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Activity myContext;
    private final String LINE_SEPARATOR = "\n";

    public ExceptionHandler(Activity context) {
        myContext = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        Intent intent = new Intent(myContext, UnCaughtedExceptionScreen.class);
        // makeRestartActivityTask sets the new-task and clear-task flags, so the screen starts in
        // a fresh task with the old activity stack removed.
        intent = Intent.makeRestartActivityTask(intent.getComponent());
        myContext.startActivity(intent);
        // The process is killed right after the launch request so the failed state does not carry
        // on; System.exit is a second way out if the kill call returns.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

}
