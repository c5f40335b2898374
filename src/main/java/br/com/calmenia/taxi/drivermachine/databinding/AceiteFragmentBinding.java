/*
 * Looks up the accept screen's views and ties them to an AceiteViewModel: the accept, reject and
 * ignore buttons pass their clicks on to it, and tvTitulo follows its titulo LiveData. The wiring
 * runs from setViewmodel and from setLifecycleOwner.
 */
package br.com.calmenia.taxi.drivermachine.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.calmenia.taxi.drivermachine.R;
import br.com.calmenia.taxi.drivermachine.taxista.ui.aceite.AceiteViewModel;

public class AceiteFragmentBinding extends ViewDataBinding {
    public final Button btnAceitar;
    public final RecyclerView rvRota;
    private AceiteViewModel viewmodel;

    public AceiteFragmentBinding(View root) {
        super(root);
        btnAceitar = root.findViewById(R.id.btnAceitar);
        rvRota = root.findViewById(R.id.rvRota);
    }

    public void setViewmodel(AceiteViewModel viewmodel) {
        this.viewmodel = viewmodel;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        // Both the view model and the owner are needed, so whichever of the two setters is called
        // last does the wiring, and until then this does nothing.
        if (viewmodel != null && lifecycleOwner != null) {
            btnAceitar.setOnClickListener(v -> viewmodel.aceitar());
            getRoot().findViewById(R.id.btnRejeitar).setOnClickListener(v -> viewmodel.rejeitar());
            getRoot().findViewById(R.id.btnIgnorar).setOnClickListener(v -> viewmodel.ignorar());
            viewmodel.titulo.observe(lifecycleOwner, ((TextView) getRoot().findViewById(R.id.tvTitulo))::setText);
        }
    }
}
