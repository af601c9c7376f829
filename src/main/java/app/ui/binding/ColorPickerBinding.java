package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.ms.office.document.R;
import com.divyanshu.colorseekbar.ColorSeekBar;

/**
 * Binds the color picker layout, which has no included layouts. Its array has 14 slots: the root
 * at 0, and 1 to 13 from sViewsWithIds.
 */
public final class ColorPickerBinding extends NavigationEditBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llColorBlack, 1);
        sViewsWithIds.put(R.id.ivBlack, 2);
        sViewsWithIds.put(R.id.llColorRed, 3);
        sViewsWithIds.put(R.id.ivRed, 4);
        sViewsWithIds.put(R.id.llColorYellow, 5);
        sViewsWithIds.put(R.id.ivYellow, 6);
        sViewsWithIds.put(R.id.llColorBlue, 7);
        sViewsWithIds.put(R.id.ivBlue, 8);
        sViewsWithIds.put(R.id.llColorGreen, 9);
        sViewsWithIds.put(R.id.ivGreen, 10);
        sViewsWithIds.put(R.id.llColorCustom, 11);
        sViewsWithIds.put(R.id.ivCustom, 12);
        sViewsWithIds.put(R.id.colorSeekBar, 13);
    }

    public ColorPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 must exceed the largest index in sViewsWithIds, which is 13. The null means there are no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sViewsWithIds.
    private ColorPickerBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The order follows the NavigationEditBinding parameters, not sViewsWithIds. The images are
        // black(2), blue(8), custom(12), green(10), red(4), yellow(6), then the layouts in the
        // same color order.
        super(bindingComponent, root, (ColorSeekBar) objects[13], (ImageView) objects[2], (ImageView) objects[8], (ImageView) objects[12], (ImageView) objects[10], (ImageView) objects[4], (ImageView) objects[6], (LinearLayout) objects[1], (LinearLayout) objects[7], (LinearLayout) objects[11], (LinearLayout) objects[9], (LinearLayout) objects[3], (LinearLayout) objects[5], (ConstraintLayout) objects[0]);
        // -1 sets every bit, and the invalidateAll() call at the end of the constructor then replaces it with
        // 1.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            // Reports a pending change while any flag bit is set.
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
