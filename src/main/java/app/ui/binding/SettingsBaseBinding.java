/*
 * Abstract holder for the settings layout that exposes no view fields and tracks no observable
 * fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    public SettingsBaseBinding(Object _bindingComponent, View _root) {

        super(_bindingComponent, _root, 0);

    }

}
