/*
 * Keeps the offered ride and the screen title for the accept screen, and turns button presses into
 * callbacks. updateData must run before the others, because it stores the ride and picks the
 * title. carregarRota then fills the route list, and aceitar, rejeitar and ignorar call whichever
 * listener their setter installed.
 */
package br.com.calmenia.taxi.drivermachine.taxista.ui.aceite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.calmenia.taxi.drivermachine.R;
import br.com.calmenia.taxi.drivermachine.obj.CorridaObj;
import br.com.calmenia.taxi.drivermachine.obj.enumerator.TipoCorridaEnum;

import java.io.Serializable;

public class AceiteViewModel extends ViewModel {

    public final MutableLiveData<String> titulo = new MutableLiveData<>();
    private CorridaObj corrida;
    private OnAceitarCallback onAceitarCallback;
    private OnRejeitarCallback onRejeitarCallback;
    private OnFinishCallback onFinishCallback;

    public void updateData(Context context, Serializable serializableExtra, TipoCorridaEnum tipoCorrida, boolean rejeitarIgnoradas) {
        // The extra is cast without a check, so anything other than a CorridaObj throws
        // ClassCastException; null is kept and makes carregarRota show nothing.
        corrida = (CorridaObj) serializableExtra;
        // AGENDADA shows titulo_agendada; NORMAL or a null type shows titulo_normal.
        titulo.setValue(context.getString(tipoCorrida == TipoCorridaEnum.AGENDADA ? R.string.titulo_agendada : R.string.titulo_normal));
    }

    public void carregarRota(Context context, RecyclerView rvRota) {
        // Without a ride, the list keeps whatever adapter and layout manager it already had.
        if (corrida == null) {
            return;
        }
        rvRota.setLayoutManager(new LinearLayoutManager(context));
        rvRota.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row is the platform's one-line list item, whose root view is itself a
                // TextView, which onBindViewHolder relies on.
                return new RecyclerView.ViewHolder(LayoutInflater.from(context)
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) {};
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(corrida.enderecos.get(position));
            }

            public int getItemCount() {
                return corrida.enderecos.size();
            }
        });
    }

    public void aceitar() {
        // Needs a stored ride and an installed listener; if either is missing this throws
        // NullPointerException.
        onAceitarCallback.onAceitar(corrida.id, corrida.assinarCorridaParada, corrida.prioridade);
    }

    public void rejeitar() {
        onRejeitarCallback.onRejeitar(corrida.id);
    }

    public void ignorar() {
        onFinishCallback.onFinish();
    }

    public void setOnAceitarCallback(OnAceitarCallback onAceitarCallback) {
        this.onAceitarCallback = onAceitarCallback;
    }

    public void setOnRejeitarCallback(OnRejeitarCallback onRejeitarCallback) {
        this.onRejeitarCallback = onRejeitarCallback;
    }

    public void setOnFinishCallback(OnFinishCallback onFinishCallback) {
        this.onFinishCallback = onFinishCallback;
    }

    public interface OnAceitarCallback {
        void onAceitar(String idCorrida, boolean assinarCorridaParada, boolean prioridade);
    }

    public interface OnRejeitarCallback {
        void onRejeitar(String idCorrida);
    }

    public interface OnFinishCallback {
        void onFinish();
    }
}
