/*
 * Concrete binding for the tutorial screen that also owns the binding of an included Shimmer ad
 * layout. mapBindings fills fourteen slots using both an include table and an id table. Slot 0 is
 * the root, slot 1 is the include's host, slot 2 receives the included layout's binding, and slots
 * 3 to 13 are views by id. Rebind state is split between this object's lock-guarded dirty flag and
 * the child binding, and executeBindings, hasPendingBindings and invalidateAll each forward to the
 * child.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calsanor.ms.office.document.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class TutorialBinding extends BaseTutorialBinding {

	@Nullable
	public static final IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {

		// The 14 matches the slot count. setIncludes says that item_shimmer_ads_200dp is included
		// inside the view at slot 1 and that its binding is stored in slot 2.
		sIncludes = new IncludedLayouts(14);
		sIncludes.setIncludes(1, new String[]{"item_shimmer_ads_200dp"}, new int[]{2}, new int[]{R.layout.item_shimmer_ads_200dp});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.vpTip, 3);
		sViewsWithIds.put(R.id.vLine, 4);
		sViewsWithIds.put(R.id.ctTutorialBottom, 5);
		sViewsWithIds.put(R.id.dotsIndicator, 6);
		sViewsWithIds.put(R.id.tvNext, 7);
		sViewsWithIds.put(R.id.ll_content, 8);
		sViewsWithIds.put(R.id.tvTitle, 9);
		sViewsWithIds.put(R.id.tvDetail, 10);
		sViewsWithIds.put(R.id.rlAds, 11);
		sViewsWithIds.put(R.id.lnAds, 12);
		sViewsWithIds.put(R.id.ctl_activity_tutorial__imageCover, 13);
	}

	@Nullable
	public final app.ui.binding.ShimmerAdsContainerBindingBase shimmerAdsItem;
	public long mDirtyFlags = -1L;

	public TutorialBinding(@Nullable DataBindingComponent component, @NonNull View view) {

		this(component, view, mapBindings(component, view, 14, sIncludes, sViewsWithIds));
	}

	private TutorialBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {

		// iconImage comes from slot 13, dotsIndicator 6, contentLayout is lnAds at 12,
		// shimmerLayout is the include host at 1, tvDetail 10, tvNext 7, tvTitle 9, lineView 4 and
		// tipPager 3.
		super(component, view, (ImageView) bindings[13],
				(DotsIndicator) bindings[6], (LinearLayout) bindings[12],
				(ShimmerFrameLayout) bindings[1], (TextView) bindings[10],
				(TextView) bindings[7], (TextView) bindings[9],
				(View) bindings[4], (ViewPager2) bindings[3]);

		((ConstraintLayout) bindings[0]).setTag(null);
		// executeBindings(), hasPendingBindings() and invalidateAll() below call shimmerAdsItem with no null check, and invalidateAll() runs in this
		// constructor, so slot 2 must be filled.
		shimmerAdsItem = (app.ui.binding.ShimmerAdsContainerBindingBase) bindings[2];
		// Makes this binding the child's container, so the child's rebind requests are routed
		// through this one.
		setContainedBinding(shimmerAdsItem);
		TutorialBinding.this.shimmerLayout.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {

		synchronized (this) {
			mDirtyFlags = 0L;
		}
		// Own flags are cleared first, then the included binding runs its pending bindings.
		executeBindingsOn(shimmerAdsItem);
	}

	@Override
	public final boolean hasPendingBindings() {

		synchronized (this) {
			if (mDirtyFlags != 0L)
				return true;
		}
		// Checked outside the lock: the screen has pending work if either its own flag or the
		// child reports any.
		if (shimmerAdsItem.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {

		synchronized (this) {
			mDirtyFlags = 1L;
		}
		// The included binding is flagged before requestRebind() runs.
		shimmerAdsItem.invalidateAll();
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
