package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calsanor.ms.office.document.R;

/**
 * Binding over two slots: slot 0 is the root ConstraintLayout, and slot 1 (shimmer_ads_button) is
 * looked up but not kept.
 */
public final class ShimmerAdsCardBinding2 extends PlaceholderBindingBase {
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * -1 sets every bit, so j() stays true until c() runs.
     */
    public long dirtyFlags = -1;

    public ShimmerAdsCardBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, n(component, view, 2, null, viewIds));
    }

    private ShimmerAdsCardBinding2(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty as the last construction step, after the tag is stored.
        k();
    }

    @Override
    public final void c() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        o();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.shimmer_ads_button, 1);
    }
}
