/*
 * Reads the saved tempo_espera value from default shared preferences into an object whose getter
 * returns it.
 */
package br.com.calmenia.taxi.drivermachine.obj.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ConfiguracaoTaxistaSetupObj {
    private Integer tempo_espera;

    public static ConfiguracaoTaxistaSetupObj carregar(Context context) {
        SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(context);
        ConfiguracaoTaxistaSetupObj obj = new ConfiguracaoTaxistaSetupObj();
        // The contains check keeps null for a key that was never saved, since getInt alone would
        // give the default 0 and hide that.
        if (preferencias.contains("tempo_espera")) {
            obj.tempo_espera = preferencias.getInt("tempo_espera", 0);
        }
        return obj;
    }

    public Integer getTempo_espera() {
        return tempo_espera;
    }
}
