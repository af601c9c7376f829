package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBaseBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llCategory1;

  @NonNull
  public final LinearLayout llCategory2;

  @NonNull
  public final LinearLayout llCategory3;

  @NonNull
  public final LinearLayout llCategory4;

  @NonNull
  public final LinearLayout llCategory5;

  @NonNull
  public final LinearLayout llCategory6;

  @NonNull
  public final ImageView imgIcon1;

  @NonNull
  public final ImageView imgIcon2;

  @NonNull
  public final ImageView imgIcon3;

  @NonNull
  public final ImageView imgIcon4;

  @NonNull
  public final ImageView imgIcon5;

  @NonNull
  public final ImageView imgIcon6;

  @NonNull
  public final ImageView imgIcon7;

  @NonNull
  public final LinearLayout llCategory7;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Parameter order is irregular: six category rows, then seven icons, then llCategory7, then the
   * shimmer container. Neighbouring parameters share a type, so a misplaced argument still
   * compiles and lands in the wrong field.
   */
  public ShimmerListBaseBinding(Object _bindingComponent, View _root,
      LinearLayout llCategory1, LinearLayout llCategory2, LinearLayout llCategory3,
      LinearLayout llCategory4, LinearLayout llCategory5, LinearLayout llCategory6,
      ImageView imgIcon1, ImageView imgIcon2, ImageView imgIcon3, ImageView imgIcon4,
      ImageView imgIcon5, ImageView imgIcon6, ImageView imgIcon7, LinearLayout llCategory7,
      ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, 0);
    this.llCategory1 = llCategory1;
    this.llCategory2 = llCategory2;
    this.llCategory3 = llCategory3;
    this.llCategory4 = llCategory4;
    this.llCategory5 = llCategory5;
    this.llCategory6 = llCategory6;
    this.imgIcon1 = imgIcon1;
    this.imgIcon2 = imgIcon2;
    this.imgIcon3 = imgIcon3;
    this.imgIcon4 = imgIcon4;
    this.imgIcon5 = imgIcon5;
    this.imgIcon6 = imgIcon6;
    this.imgIcon7 = imgIcon7;
    this.llCategory7 = llCategory7;
    this.shimmerLayout = shimmerLayout;
  }
}
