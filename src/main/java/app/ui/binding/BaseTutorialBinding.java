/*
 * Abstract binding for the tutorial screen. It holds the tip pager, dots indicator, title, detail
 * and next labels, divider view, icon, content container and Shimmer placeholder. Subclasses
 * supply the views. The static inflate method builds a binding from the activity_tutorial layout
 * through ViewDataBinding's own inflation path.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calsanor.ms.office.document.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class BaseTutorialBinding extends ViewDataBinding {

    /**
     * Assigned 0 in the static initializer below rather than at the declaration.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final com.tbuonomo.viewpagerdotsindicator.DotsIndicator dotsIndicator;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View lineView;
    @NonNull
    public final ViewPager2 tipPager;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Stores each view reference in parameter order. The 0 tells ViewDataBinding there are no
     * observable fields.
     */
    public BaseTutorialBinding(Object bindingComponent, View root, ImageView iconImage, DotsIndicator dotsIndicator, LinearLayout contentLayout, ShimmerFrameLayout shimmerLayout, TextView tvDetail, TextView tvNext, TextView tvTitle, View lineView, ViewPager2 tipPager) {
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.dotsIndicator = dotsIndicator;
        this.contentLayout = contentLayout;
        this.shimmerLayout = shimmerLayout;
        this.tvDetail = tvDetail;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
        this.lineView = lineView;
        this.tipPager = tipPager;
    }

    /**
     * Inflates activity_tutorial with no parent, does not attach it, and uses no binding
     * component. It returns whatever binding the data-binding mapper creates for that layout,
     * typed as this class.
     */
    @NonNull
    public static BaseTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tutorial, null, false, null);
    }
}
