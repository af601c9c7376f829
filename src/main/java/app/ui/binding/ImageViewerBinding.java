/*
 * Binds an image viewer layout with a toolbar, back and delete icons, a SubsamplingScaleImageView,
 * a ViewPager, a RecyclerView and an ads LinearLayout. The public constructor has mapBindings fill
 * an eight-slot array from sViewsWithIds. The private constructor casts slots 1 to 7 into the base
 * class's argument order, clears the root's tag and registers the binding. With no variables or
 * observed fields, dirtyFlags under the instance lock is the only state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calsanor.ms.office.document.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class ImageViewerBinding extends ImageViewerBindingBase {


    /**
     * -1 is nonzero, so hasPendingBindings() returns true until executeBindings() resets the flag to 0.
     */
    public long dirtyFlags = -1;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 7. Slot 0 is left out and is read as the root RelativeLayout, so the
        // array size passed below is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar_view_image, 1);
        sViewsWithIds.put(R.id.iv_back_screenshot, 2);
        sViewsWithIds.put(R.id.iv_delete_screenshot, 3);
        sViewsWithIds.put(R.id.scale_image, 4);
        sViewsWithIds.put(R.id.vp_image, 5);
        sViewsWithIds.put(R.id.rv_image, 6);
        sViewsWithIds.put(R.id.lnAds, 7);
    }

    public ImageViewerBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // collects the layout's views by their binding index
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private ImageViewerBinding(DataBindingComponent dataBindingComponent, View view, Object[] array) {
        super(dataBindingComponent, view, (ImageView) array[2], (ImageView) array[3], (LinearLayout) array[7], (RelativeLayout) array[1], (RecyclerView) array[6], (SubsamplingScaleImageView) array[4], (ViewPager) array[5]);
        ImageView imageView = (ImageView) array[2];
        ImageView imageView2 = (ImageView) array[3];
        LinearLayout adsContainer = (LinearLayout) array[7];
        // Despite its name, rlToolbarViewImage holds slot 0, the root. The rl_toolbar_view_image
        // view is slot 1, held in rlToolbarViewImage2 and passed to the base as toolbarLayout.
        RelativeLayout rlToolbarViewImage = (RelativeLayout) array[0];
        RelativeLayout rlToolbarViewImage2 = (RelativeLayout) array[1];
        RecyclerView recyclerView = (RecyclerView) array[6];
        SubsamplingScaleImageView scaleImage = (SubsamplingScaleImageView) array[4];
        ViewPager imagePager = (ViewPager) array[5];
        // Positional: array[2] becomes ivBackScreenshot, array[3] ivDeleteScreenshot, array[7] adsLayout,
        // array[1] toolbarLayout, array[6] imageList, array[4] scaleImage and array[5] imagePager.
        rlToolbarViewImage.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding before invalidateAll
        // schedules the first rebind.
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since no expressions bind data to these
            // views.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, the initial -1 or the 1 from invalidateAll, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached once the locked check has seen dirtyFlags equal to 0.
        return false;
    }

    /**
     * The flag is set before requestRebind() runs, so hasPendingBindings() already reports pending by then.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and ignores the value, because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
