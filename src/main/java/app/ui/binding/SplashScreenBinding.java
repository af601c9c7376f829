/*
 * Concrete binding for the splash layout. mapBindings fills eight slots: the ConstraintLayout root
 * at 0 and seven views from the id table. The private constructor hands five of them to the base
 * class. A dirty flag under the instance lock tracks pending rebinds. The constructor's
 * invalidateAll marks it pending and executeBindings clears it; with no variables or observable
 * fields, nothing else sets it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calsanor.ms.office.document.R;

public final class SplashScreenBinding extends BaseSplashScreenBinding {

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// Keys are layout view ids and values are slot numbers. The slot count of 8 passed below
		// is one more than the largest slot, 7, because slot 0 is the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ltView, 1);
		sViewsWithIds.put(R.id.imgSplash, 2);
		sViewsWithIds.put(R.id.tvSplash, 3);
		sViewsWithIds.put(R.id.btnStart, 4);
		sViewsWithIds.put(R.id.lnAds, 5);
		sViewsWithIds.put(R.id.flLanguage, 6);
		sViewsWithIds.put(R.id.guiline, 7);
	}

	public long mDirtyFlags = -1L;

	public SplashScreenBinding(@Nullable DataBindingComponent component, @NonNull View view) {
		this(component, view, mapBindings(component, view, 8, null, sViewsWithIds));
	}

	private SplashScreenBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
		// btnStart is btnStart (4), flLanguage is flLanguage (6), adLayout is lnAds (5),
		// splashAnimation is ltView (1), and startText is tvSplash (3).
		super(component, view, (TextView) bindings[4],
				(FrameLayout) bindings[6], (LinearLayout) bindings[5],
				(LottieAnimationView) bindings[1], (TextView) bindings[3]);

		((ConstraintLayout) bindings[0]).setTag(null);

		// Tags the root with this binding so a lookup from the view returns it.
		view.setTag(R.id.dataBinding, this);

		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// Only clears the flag, since no binding expressions exist for this layout.
			mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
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
