/*
 * Writes Android log lines tagged with the calling class, method and line, read from the current
 * stack.
 */
package com.samsung.android.watch.pptcontroller.common.util;

import android.util.Log;

public class Logger {
    private static final String TAG_HEADER = "PPT_CTRL:";

    public static void d(String msg) {
        Log.d(makeLogTag(), msg);
    }

    public static void v(String msg) {
        Log.v(makeLogTag(), msg);
    }

    public static void e(String msg) {
        Log.e(makeLogTag(), msg);
    }

    public static void i(String msg) {
        Log.i(makeLogTag(), msg);
    }

    public static void w(String msg) {
        Log.w(makeLogTag(), msg);
    }

    private static String makeLogTag() {
        StackTraceElement ste = Thread.currentThread().getStackTrace()[4];
        String className = ste.getClassName();

        return TAG_HEADER + className.substring(className.lastIndexOf(".") + 1) + "/" + ste.getMethodName() + "(" + ste.getLineNumber() + ")";
    }
}
