package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.ms.office.document.R;

/**
 * Binding for a two-slot layout with no included bindings, so c(), j() and k() only touch its own
 * flag.
 */
public final class ShimmerAdsButtonBinding extends ShimmerAdsItemBindingBase {


    /**
     * -1 is nonzero, so the binding counts as pending until c() clears it.
     */
    public long dirtyFlags = -1;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // This is slot 1. Slot 0 has no id entry, which gives the view count of 2 used below.
        viewIdMap.put(R.id.shimmer_ads_button, 1);
    }

    public ShimmerAdsButtonBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // collects the layout's views by their binding index
        Object[] array = ViewDataBinding.n(dataBindingComponent, view, 2, null, viewIdMap);
        CardView cardView = (CardView) array[1];
        // The casts above run before super(), so a slot of the wrong view type fails before the
        // base class exists.
        super(dataBindingComponent, view);

        ((ConstraintLayout) array[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        k();
    }

    @Override
    public final void c() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;

        }
    }

    /**
     * Sets the flag to 1 before o() runs. Any nonzero value makes j() return true.
     */
    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o();
    }
}
