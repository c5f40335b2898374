/*
 * Shows a ride offer and reports the driver's answer to whoever started it. It adds an
 * AceiteFragment built from the launch Intent's ride type (default 0), ride object and
 * reject-ignored flag (default false). It then registers itself for the fragment's three callbacks
 * and finishes with a result set from the answer.
 */
package br.com.calmenia.taxi.drivermachine.taxista.ui.aceite;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class AceiteActivity extends FragmentActivity implements AceiteFragment.OnAceitarCallback,
        AceiteFragment.OnRejeitarCallback, AceiteFragment.OnFinishCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, AceiteFragment.newInstance(
                    intent.getIntExtra(AceiteFragment.INTENT_TIPO_CORRIDA, 0),
                    intent.getSerializableExtra(Intent.EXTRA_INTENT),
                    intent.getBooleanExtra(AceiteFragment.INTENT_REJEITAR_IGNORADAS, false))).commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Every attached fragment is cast, so only AceiteFragment may be added here; any other
        // type throws ClassCastException.
        AceiteFragment aceiteFragment = (AceiteFragment) fragment;
        aceiteFragment.setOnAceitarCallback(this);
        aceiteFragment.setOnRejeitarCallback(this);
        aceiteFragment.setOnFinishCallback(this);
    }

    @Override
    public void onAceitar(String idCorrida, boolean assinarCorridaParada, boolean prioridade) {
        // Callers read these extra keys back, so they must match on both sides.
        setResult(RESULT_OK, new Intent().putExtra("idCorrida", idCorrida)
                .putExtra("assinarCorridaParada", assinarCorridaParada).putExtra("prioridade", prioridade));
        finish();
    }

    @Override
    public void onRejeitar(String idCorrida) {
        setResult(RESULT_CANCELED, new Intent().putExtra("idCorrida", idCorrida));
        finish();
    }

    @Override
    public void onFinish() {
        finish();
    }
}
