/*
 * Base binding that holds no view fields, only the root view, with no observable local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBindingBase extends ViewDataBinding {


    public PlaceholderBindingBase(Object o, View view) {
        super(o, view, 0);
    }


}
