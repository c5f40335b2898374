/*
 * Logs a throwable and its stack trace as an error, tagged CrashUtil.
 */
package br.com.calmenia.taxi.drivermachine.util;

import android.util.Log;

public class CrashUtil {
    public static void logException(Throwable e) {
        Log.e("CrashUtil", e.getMessage(), e);
    }
}
