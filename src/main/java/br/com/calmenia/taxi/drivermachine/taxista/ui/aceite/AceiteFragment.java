/*
 * Shows a ride offer that the driver can accept or reject. Ride type, payload and the
 * reject-ignored flag come from the arguments built in newInstance and are handed to an
 * AceiteViewModel. The fragment registers itself as that view model's listener and passes each
 * accept, reject or finish event on to the host's callbacks. The host must set all three callbacks
 * through the setters before the fragment runs, because they are called directly. When
 * rejeitarIgnoradas is set, a main-thread countdown relabels the accept button every second and,
 * once it runs out, removes the fragment and reports finish.
 */
package br.com.calmenia.taxi.drivermachine.taxista.ui.aceite;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.calmenia.taxi.drivermachine.R;
import br.com.calmenia.taxi.drivermachine.databinding.AceiteFragmentBinding;
import br.com.calmenia.taxi.drivermachine.obj.enumerator.TipoCorridaEnum;
import br.com.calmenia.taxi.drivermachine.obj.shared.ConfiguracaoTaxistaSetupObj;
import br.com.calmenia.taxi.drivermachine.util.CrashUtil;
import br.com.calmenia.taxi.drivermachine.util.Util;

import java.io.Serializable;

public class AceiteFragment extends Fragment implements AceiteViewModel.OnAceitarCallback,
        AceiteViewModel.OnFinishCallback, AceiteViewModel.OnRejeitarCallback {

    private AceiteViewModel mViewModel;
    private AceiteFragmentBinding binding;
    private TipoCorridaEnum tipoCorrida;
    private Serializable serializableExtra;
    public static final String INTENT_TIPO_CORRIDA = "br.com.calmenia.drivermachine.tipo.corridas";
    public static final String INTENT_REJEITAR_IGNORADAS = "br.com.calmenia.drivermachine.tipo.rejeitarignoradas";
    private OnAceitarCallback onAceitarCallback;
    private OnRejeitarCallback onRejeitarCallback;
    private OnFinishCallback onFinishCallback;
    /**
     * Static, so it is shared by every instance; it is overwritten with the configured wait time
     * whenever a countdown starts.
     */
    private static Integer SEGUNDOS_RESTANTES = 10;
    /**
     * Per-instance counter that is decremented on each tick and shown on the accept button.
     */
    private int segundosRestantes;
    private Handler handler;
    /**
     * Keeps the chain of delayed ticks going; clearing it makes the next tick stop without
     * finishing.
     */
    private boolean contandoSegundosRestantes = false;
    private boolean rejeitarIgnoradas;

    /**
     * tipoCorrida is the enum's numeric ID, and the payload is stored under the
     * Intent.EXTRA_INTENT key.
     */
    public static AceiteFragment newInstance(int tipoCorrida, Serializable serializableExtra, boolean rejeitarIgnoradas) {
        Bundle args = new Bundle();
        args.putBoolean(INTENT_REJEITAR_IGNORADAS, rejeitarIgnoradas);
        args.putInt(INTENT_TIPO_CORRIDA, tipoCorrida);
        args.putSerializable(Intent.EXTRA_INTENT, serializableExtra);

        AceiteFragment fragment = new AceiteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // A missing ID falls back to 0 before being resolved by getEnumFromID.
        this.tipoCorrida = TipoCorridaEnum.getEnumFromID(getArguments().getInt(INTENT_TIPO_CORRIDA, 0));
        this.serializableExtra = getArguments().getSerializable(Intent.EXTRA_INTENT);
        this.rejeitarIgnoradas = getArguments().getBoolean(INTENT_REJEITAR_IGNORADAS, false);

        // Without a payload the fragment removes itself and reports finish at once, yet the view
        // is still inflated and returned below.
        if (this.serializableExtra == null) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
            this.onFinishCallback.onFinish();
        }

        this.binding  = DataBindingUtil.inflate(inflater,R.layout.aceite_fragment, container, false);

        // The view model is scoped to this fragment, so it lives and dies with this instance.
        mViewModel = new ViewModelProvider(this).get(AceiteViewModel.class);
        binding.setViewmodel(mViewModel);
        binding.setLifecycleOwner(this);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created only once, on the main looper, so every tick runs on the UI thread and may touch
        // the binding.
        if(this.handler == null){
            this.handler = new Handler(Looper.getMainLooper());
        }
        this.mViewModel.updateData(this.getContext(), this.serializableExtra, this.tipoCorrida, rejeitarIgnoradas);
        this.mViewModel.carregarRota(this.getContext(), binding.rvRota);
        this.mViewModel.setOnFinishCallback(this);
        this.mViewModel.setOnAceitarCallback(this);
        this.mViewModel.setOnRejeitarCallback(this);
        ConfiguracaoTaxistaSetupObj configuracaoTaxistaSetupObj = ConfiguracaoTaxistaSetupObj.carregar(this.getContext());
        if(rejeitarIgnoradas){
            // The countdown starts only when rejeitarIgnoradas is true and the configured wait
            // time passes the Util.ehVazio check.
            if(!Util.ehVazio(String.valueOf(configuracaoTaxistaSetupObj.getTempo_espera()))){
                SEGUNDOS_RESTANTES = configuracaoTaxistaSetupObj.getTempo_espera();
                segundosRestantes = SEGUNDOS_RESTANTES;

                contandoSegundosRestantes = true;
                contarTempoAceite();
            }
        }
    }

    /**
     * Each tick re-posts itself after one second. With a wait time of 3, the button shows 3, 2, 1
     * and 0; the counter then reaches -1 and the fourth tick ends the offer, about four seconds
     * after the start.
     */
    private void contarTempoAceite(){
        if(contandoSegundosRestantes){
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    // If the fragment is no longer added, the chain stops quietly and onFinish is
                    // not called.
                    if(contandoSegundosRestantes && isAdded()) {
                        binding.btnAceitar.setText(Util.getDynamicString(getContext(), R.string.aceitar_corrida_tempo, segundosRestantes--));
                        contandoSegundosRestantes = segundosRestantes >= 0;
                        if(contandoSegundosRestantes) {
                            contarTempoAceite();
                        }else{
                            try {
                                serializableExtra = null;
                                getActivity().getSupportFragmentManager().beginTransaction().remove(AceiteFragment.this).commit();
                                onFinishCallback.onFinish();
                            }catch (IllegalStateException e){
                                CrashUtil.logException(e);
                            }
                        }
                    }else{
                        contandoSegundosRestantes = false;
                    }
                }
            }, 1000);
        }
    }



    /**
     * An accept from the view model removes this fragment before the ride ID and flags are passed
     * on to the host.
     */
    @Override
    public void onAceitar(String idCorrida, boolean assinarCorridaParada, boolean prioridade) {
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        onAceitarCallback.onAceitar(idCorrida, assinarCorridaParada, prioridade);
    }

    /**
     * A finish is passed on as it is, without removing the fragment here.
     */
    @Override
    public void onFinish() {
        this.onFinishCallback.onFinish();
    }

    /**
     * A reject removes this fragment and then passes the ride ID to the host.
     */
    @Override
    public void onRejeitar(String idCorrida) {
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        this.onRejeitarCallback.onRejeitar(idCorrida);
    }

    public void setOnAceitarCallback(OnAceitarCallback onAceitarCallback){
        this.onAceitarCallback = onAceitarCallback;
    }

    public void setOnRejeitarCallback(OnRejeitarCallback onRejeitarCallback){
        this.onRejeitarCallback = onRejeitarCallback;
    }

    public void setOnFinishCallback(OnFinishCallback onFinishCallback){
        this.onFinishCallback = onFinishCallback;
    }

    public interface OnFinishCallback {
        void onFinish();
    }

    public interface OnAceitarCallback {
        void onAceitar(String idCorrida, boolean assinarCorridaParada, boolean prioridade);
    }

    public interface OnRejeitarCallback {
        void onRejeitar(String idCorrida);
    }
}
