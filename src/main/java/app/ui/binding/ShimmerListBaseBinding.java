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
  public final LinearLayout btnDeleteIap;

  @NonNull
  public final LinearLayout llCategory4;

  @NonNull
  public final LinearLayout llCategory5;

  @NonNull
  public final LinearLayout llCategory6;

  @NonNull
  public final ImageView imgAdHouse;

  @NonNull
  public final ImageView imgAdsPdfScan;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgRate;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout lnAds;

  @NonNull
  public final ShimmerFrameLayout shimmerSettingAds;

  /**
   * Parameter order is irregular: six category rows, then seven icons, then lnAds, then the
   * shimmer container. Neighbouring parameters share a type, so a misplaced argument still
   * compiles and lands in the wrong field.
   */
  public ShimmerListBaseBinding(Object _bindingComponent, View _root,
      LinearLayout llCategory1, LinearLayout llCategory2, LinearLayout btnDeleteIap,
      LinearLayout llCategory4, LinearLayout llCategory5, LinearLayout llCategory6,
      ImageView imgAdHouse, ImageView imgAdsPdfScan, ImageView imgLanguage, ImageView imgPremium,
      ImageView imgRate, ImageView imgRemove, ImageView imgShare, LinearLayout lnAds,
      ShimmerFrameLayout shimmerSettingAds) {
    super(_bindingComponent, _root, 0);
    this.llCategory1 = llCategory1;
    this.llCategory2 = llCategory2;
    this.btnDeleteIap = btnDeleteIap;
    this.llCategory4 = llCategory4;
    this.llCategory5 = llCategory5;
    this.llCategory6 = llCategory6;
    this.imgAdHouse = imgAdHouse;
    this.imgAdsPdfScan = imgAdsPdfScan;
    this.imgLanguage = imgLanguage;
    this.imgPremium = imgPremium;
    this.imgRate = imgRate;
    this.imgRemove = imgRemove;
    this.imgShare = imgShare;
    this.lnAds = lnAds;
    this.shimmerSettingAds = shimmerSettingAds;
  }
}
