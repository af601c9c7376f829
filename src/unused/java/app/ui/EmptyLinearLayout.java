/*
 * Passes a null Context to LinearLayout; the protected constructor limits creation to subclasses
 * and this package.
 */
package app.ui;

import android.widget.LinearLayout;

public final class EmptyLinearLayout extends LinearLayout {

    protected EmptyLinearLayout() {
        super(null);
    }
}
