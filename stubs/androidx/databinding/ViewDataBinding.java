// Stand-in for androidx.databinding's ViewDataBinding, which no registry here serves: only what the app calls.
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private final View root;
    protected LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        // Runs bindings at once, unlike androidx.databinding, which waits for start.
        executeBindings();
    }

    protected abstract void executeBindings();
}
