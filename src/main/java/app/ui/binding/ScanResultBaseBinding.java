/*
 * Abstract binding for the scan-result screen that keeps five plain views, the divider views and
 * the slide view, with no observable local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScanResultBaseBinding extends ViewDataBinding {
    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewFirst;

    @NonNull
    public final View viewSecond;

    @NonNull
    public final View viewSlide;

    @NonNull
    public final View viewThird;

    /**
     * view2 to view6 fill first, second, third, divider and slide, in that order.
     */
    public ScanResultBaseBinding(Object obj, View view, View view2, View view3, View view4, View view5, View view6) {
        super(obj, view, 0);
        this.viewFirst = view2;
        this.viewSecond = view3;
        this.viewThird = view4;
        this.viewDivider = view5;
        this.viewSlide = view6;
    }
}
