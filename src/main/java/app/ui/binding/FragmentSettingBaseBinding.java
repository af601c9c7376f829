/*
 * Holds the settings screen's option rows, their icons, the ads area and its placeholder
 * container. Each is a final field, set once by a subclass that looks it up in the inflated
 * layout. The class has no logic of its own: the constructor only stores what it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentSettingBaseBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout btnAdsHouse;

  @NonNull
  public final LinearLayout btnAdsPdfScan;

  @NonNull
  public final LinearLayout btnDeleteIap;

  @NonNull
  public final LinearLayout btnLanguage;

  @NonNull
  public final LinearLayout btnRate;

  @NonNull
  public final LinearLayout btnShare;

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

  /**
   * In the subclass this is the container that hosts the included ads placeholder layout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerSettingAds;

  /**
   * Parameter order is irregular: six category rows, then seven icons, then lnAds, then the
   * shimmer container. Neighbouring parameters share a type, so a misplaced argument still
   * compiles and lands in the wrong field.
   */
  public FragmentSettingBaseBinding(Object _bindingComponent, View _root,
      LinearLayout btnAdsHouse, LinearLayout btnAdsPdfScan, LinearLayout btnDeleteIap,
      LinearLayout btnLanguage, LinearLayout btnRate, LinearLayout btnShare,
      ImageView imgAdHouse, ImageView imgAdsPdfScan, ImageView imgLanguage, ImageView imgPremium,
      ImageView imgRate, ImageView imgRemove, ImageView imgShare, LinearLayout lnAds,
      ShimmerFrameLayout shimmerSettingAds) {
    // The 0 local field count means nothing is observed, so no field listeners are created.
    super(_bindingComponent, _root, 0);
    this.btnAdsHouse = btnAdsHouse;
    this.btnAdsPdfScan = btnAdsPdfScan;
    this.btnDeleteIap = btnDeleteIap;
    this.btnLanguage = btnLanguage;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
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
