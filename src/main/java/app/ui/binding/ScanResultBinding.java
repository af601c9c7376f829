/*
 * Concrete binding for the scan-result layout, whose root is a MotionLayout. mapBindings fills a
 * 26-slot array using the id table, and the private constructor passes five of those views to
 * ScanResultBaseBinding. The binding has no variables or observed fields, so its single dirty flag
 * only tracks whether a rebind was requested since the last execution.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.ms.office.document.R;

public final class ScanResultBinding extends ScanResultBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        // Indices must stay unique and below the array size of 26; index 0 is reserved for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar_result, 1);
        sViewsWithIds.put(R.id.iv_back_result, 2);
        sViewsWithIds.put(R.id.tv_title_toolbar, 3);
        sViewsWithIds.put(R.id.view_divider, 4);
        sViewsWithIds.put(R.id.glBottom, 5);
        sViewsWithIds.put(R.id.view2, 6);
        sViewsWithIds.put(R.id.imgBarcode, 7);
        sViewsWithIds.put(R.id.ll_copy_url, 8);
        sViewsWithIds.put(R.id.iv_type_scan, 9);
        sViewsWithIds.put(R.id.tv_result_scan, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.view1, 12);
        sViewsWithIds.put(R.id.viewSlide, 13);
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.tv_result_scan_bottom_collapse, 15);
        sViewsWithIds.put(R.id.tv_view_2, 16);
        sViewsWithIds.put(R.id.ll_go_intent_collapse, 17);
        sViewsWithIds.put(R.id.iv_type_scan_bottom_collapse, 18);
        sViewsWithIds.put(R.id.tv_open_intent_collapse, 19);
        sViewsWithIds.put(R.id.ll_copy_url_collapse, 20);
        sViewsWithIds.put(R.id.iv_copy_qr, 21);
        sViewsWithIds.put(R.id.ll_share_url_collapse, 22);
        sViewsWithIds.put(R.id.iv_share_qr, 23);
        sViewsWithIds.put(R.id.ll_continue_scan_collapse, 24);
        sViewsWithIds.put(R.id.iv_continue_scan, 25);
    }

    public ScanResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root at 0, and sViewsWithIds indices 1 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sViewsWithIds.
    private ScanResultBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // view (11) becomes viewFirst, view1 (12) viewSecond, view2 (6) viewThird, view_divider
        // (4) viewDivider, and viewSlide (13) viewSlide.
        super(bindingComponent, root, (View) objects[11], (View) objects[12], (View) objects[6], (View) objects[4], (View) objects[13]);
        // -1 is replaced by 1 when invalidateAll() runs at the end of the constructor.
        this.dirtyFlags = -1L;
        ((MotionLayout) objects[0]).setTag(null);
        // Tagging the root with this binding lets it be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so executing only clears the pending flag.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction until the next executeBindings call.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Any nonzero value marks pending work; requestRebind then schedules the execution.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never triggers a rebind.
        return false;
    }
}
