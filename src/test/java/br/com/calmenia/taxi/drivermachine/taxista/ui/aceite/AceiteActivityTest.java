/*
 * Runs AceiteActivity under Robolectric. iniciar launches it with a ride, a type and the
 * reject-ignored flag. responder presses one button on a normal ride, requires the activity to
 * finish and returns its shadow, from which the tests read the result code and extras. The
 * countdown tests store tempo_espera before launching, as only an activity started after the save
 * counts down.
 */
package br.com.calmenia.taxi.drivermachine.taxista.ui.aceite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.calmenia.taxi.drivermachine.R;
import br.com.calmenia.taxi.drivermachine.obj.CorridaObj;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AceiteActivityTest {
    /**
     * Three addresses let the route order be checked, and the flags true and false make a swap of
     * assinarCorridaParada and prioridade in the result fail the accept test.
     */
    private static final CorridaObj CORRIDA = new CorridaObj("42", Arrays.asList("Rua A", "Rua B", "Rua C"), true, false);

    private static AceiteActivity iniciar(CorridaObj corrida, int tipo, boolean rejeitarIgnoradas) {
        return Robolectric.buildActivity(AceiteActivity.class, new Intent().putExtra(Intent.EXTRA_INTENT, corrida)
                .putExtra(AceiteFragment.INTENT_TIPO_CORRIDA, tipo)
                .putExtra(AceiteFragment.INTENT_REJEITAR_IGNORADAS, rejeitarIgnoradas)).setup().get();
    }

    private static ShadowActivity responder(int botao) {
        AceiteActivity activity = iniciar(CORRIDA, 0, false);
        activity.findViewById(botao).performClick();
        // Every answer, ignoring included, must finish the activity.
        assertTrue(activity.isFinishing());
        return shadowOf(activity);
    }

    private static void salvarTempoEspera() {
        // Saves 3, which contagemFechaSemResposta expects to count down from (3) to (0) over four
        // one-second steps.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("tempo_espera", 3).commit();
    }

    @Test
    public void mostraTituloERotaEmOrdem() {
        // Type 1 selects the scheduled-ride title.
        AceiteActivity activity = iniciar(CORRIDA, 1, false);
        assertEquals("Nova corrida agendada", ((TextView) activity.findViewById(R.id.tvTitulo)).getText().toString());
        RecyclerView rvRota = activity.findViewById(R.id.rvRota);
        // All three rows are laid out, so child i must show address i.
        assertEquals(3, rvRota.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(CORRIDA.enderecos.get(i), ((TextView) rvRota.getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void aceitar() {
        ShadowActivity activity = responder(R.id.btnAceitar);
        Intent resultado = activity.getResultIntent();
        assertEquals(AceiteActivity.RESULT_OK, activity.getResultCode());
        assertEquals("42", resultado.getStringExtra("idCorrida"));
        // The defaults are the opposite of CORRIDA's flags, so a missing extra fails as surely as
        // a wrong value.
        assertTrue(resultado.getBooleanExtra("assinarCorridaParada", false) && !resultado.getBooleanExtra("prioridade", true));
    }

    @Test
    public void rejeitar() {
        ShadowActivity activity = responder(R.id.btnRejeitar);
        assertEquals(AceiteActivity.RESULT_CANCELED, activity.getResultCode());
        assertEquals("42", activity.getResultIntent().getStringExtra("idCorrida"));
    }

    @Test
    public void ignorar() {
        // Ignoring finishes without setting any result, so no Intent comes back.
        assertNull(responder(R.id.btnIgnorar).getResultIntent());
    }

    @Test
    public void semCorridaFechaLogo() {
        assertTrue(iniciar(null, 0, false).isFinishing());
    }

    @Test
    public void contagemFechaSemResposta() {
        salvarTempoEspera();
        AceiteActivity activity = iniciar(CORRIDA, 0, true);
        TextView btnAceitar = activity.findViewById(R.id.btnAceitar);
        // Trace: one second after launch the label reads Aceitar (3), then (2), (1) and (0), and
        // the activity is still open before each step; only after the fourth second is it
        // finishing, with no result set.
        for (int segundos = 3; segundos >= 0; segundos--) {
            assertFalse(activity.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("Aceitar (" + segundos + ")", btnAceitar.getText().toString());
        }
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void semContagemSemRejeitarIgnoradasOuSemTempo() {
        // semTempo starts before the preference is saved, and semRejeitarIgnoradas has the flag
        // off; after 10 s both must still be open with a plain Aceitar label, so a countdown needs
        // the saved time and the flag together.
        AceiteActivity semTempo = iniciar(CORRIDA, 0, true);
        salvarTempoEspera();
        AceiteActivity semRejeitarIgnoradas = iniciar(CORRIDA, 0, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        for (AceiteActivity activity : Arrays.asList(semTempo, semRejeitarIgnoradas)) {
            assertFalse(activity.isFinishing());
            assertEquals("Aceitar", ((TextView) activity.findViewById(R.id.btnAceitar)).getText().toString());
        }
    }
}
