/*
 * ehVazio treats null, whitespace-only text and the exact text "null" as empty, so " null " is not
 * empty; getDynamicString formats a string resource with its arguments.
 */
package br.com.calmenia.taxi.drivermachine.util;

import android.content.Context;

public class Util {
    public static boolean ehVazio(String valor) {
        return valor == null || valor.trim().isEmpty() || valor.equals("null");
    }

    public static String getDynamicString(Context context, int id, Object... args) {
        return context.getString(id, args);
    }
}
