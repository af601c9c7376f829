/*
 * Concrete binding for the edit-screen layout that embeds the toolbar and color navigation layouts
 * as child bindings. The static tables map include slots and view ids to indices in one 12-slot
 * array filled by mapBindings, and the private constructor casts those slots into the
 * EditBaseBinding fields. The binding has no variables of its own; invalidation, pending checks
 * and execution are each forwarded to both child bindings, so the screen refreshes as one unit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.all.document.ui.customs.CustomPaintView;
import com.calsanor.ms.office.document.R;
import com.libs.crop.CropImageView;

public final class EditScreenBinding extends EditBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        // The size 12 matches the array length given to mapBindings below.
        sIncludes = new IncludedLayouts(12);
        // Slot 0 is the root, so the toolbar layout is included directly under it and its binding
        // lands at index 3.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_edit"}, new int[]{3}, new int[]{R.layout.layout_toolbar_edit});
        // Slot 1 is llContent; the navigation layout is included inside it and its binding lands
        // at index 2.
        sIncludes.setIncludes(1, new String[]{"layout_navigation_edit"}, new int[]{2}, new int[]{R.layout.layout_navigation_edit});
        sViewsWithIds = new SparseIntArray();
        // sViewsWithIds starts at 4 because 0 to 3 are taken by the root, llContent and the two
        // includes.
        sViewsWithIds.put(R.id.scale_image, 4);
        sViewsWithIds.put(R.id.crop_image_view, 5);
        sViewsWithIds.put(R.id.customPain, 6);
        sViewsWithIds.put(R.id.clSeekBar, 7);
        sViewsWithIds.put(R.id.textView2, 8);
        sViewsWithIds.put(R.id.seekBar, 9);
        sViewsWithIds.put(R.id.tvValueSeekBar, 10);
        sViewsWithIds.put(R.id.lnAds, 11);
    }

    public EditScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the layout, indexed as in sViewsWithIds and sIncludes.
    private EditScreenBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // For example, index 7 becomes clSeekBar and index 1 becomes llContent; a cast fails if
        // the layout uses a different view type at that id.
        super(bindingComponent, root, (NavigationEditBinding) objects[2], (ConstraintLayout) objects[0], (ConstraintLayout) objects[7], (CropImageView) objects[5], (CustomPaintView) objects[6], (LinearLayout) objects[1], (LinearLayout) objects[11], (ImageView) objects[4], (SeekBar) objects[9], (BaseImageEditToolbarBinding) objects[3], (TextView) objects[10]);
        this.dirtyFlags = -1L;
        ViewDataBinding navigationBinding = this.navigationEditBinding;
        // Makes this binding the container of the child binding.
        setContainedBinding(navigationBinding);
        this.rootLayout.setTag(null);
        this.llContent.setTag(null);
        ViewDataBinding toolbarBinding = this.toolbarEditBinding;
        setContainedBinding(toolbarBinding);
        // Tagging the root with this binding lets it be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs after this binding's own flag is cleared, so each child applies its pending work in
        // the same pass.
        executeBindingsOn(this.navigationEditBinding);
        executeBindingsOn(this.toolbarEditBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The children are checked outside the lock, and only after this binding's own flag is
        // found clear.
        if (this.navigationEditBinding.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarEditBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2 (value 4), leaving bits 0 and 1 clear, unlike the value 1 used by
            // the other bindings. Both included bindings are then marked before requestRebind() runs.
            this.dirtyFlags = 4L;
        }
        // Both children are marked before this binding asks for a rebind.
        this.navigationEditBinding.invalidateAll();
        this.toolbarEditBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
