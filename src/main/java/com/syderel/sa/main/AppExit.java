package com.syderel.sa.main;

import android.os.Process;

/**
 * Ends the app on the second back press of MainActivity within the exit window.
 */
public final class AppExit {

    private AppExit() {
    }

    public static void exit() {
        Process.killProcess(Process.myPid());
    }
}
