// Stand-in for androidx.databinding's DataBindingUtil, which no registry serves: binds with <package>.databinding.<Layout>Binding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // Unlike androidx.databinding's generated mapper, this stub finds the class by name:
        // layout aceite_fragment gives <package>.databinding.AceiteFragmentBinding.
        String nome = inflater.getContext().getResources().getResourcePackageName(layoutId) + ".databinding.";
        for (String parte : inflater.getContext().getResources().getResourceEntryName(layoutId).split("_")) {
            nome += Character.toUpperCase(parte.charAt(0)) + parte.substring(1);
        }
        try {
            return (T) Class.forName(nome + "Binding").getConstructor(View.class)
                    .newInstance(inflater.inflate(layoutId, parent, attachToParent));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
