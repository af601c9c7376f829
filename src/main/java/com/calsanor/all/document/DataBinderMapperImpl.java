/*
 * Builds the data binding class for an inflated layout. getDataBinder looks up the layout resource
 * id in the static layoutIds table, then checks the root view's tag before constructing the
 * binding class for that layout. The table is filled once when the class loads, and ids it does
 * not hold end in null rather than an exception. getLayoutId goes the other way: it turns a root
 * tag back into a layout resource id by reading a field of the R.layout class by reflection.
 * collectDependencies names one further mapper, and convertBrIdToString names only the _all id.
 */
package com.calsanor.all.document;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ActivityDocumentReaderBinding;
import app.ui.binding.FragmentLanguageBinding;
import app.ui.binding.ItemTypeDocumentBinding;
import app.ui.binding.GoToPageDialogBinding;
import app.ui.binding.SplashBinding;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.MainBinding;
import app.ui.binding.PasswordDialogBinding;
import app.ui.binding.FragmentSearchBinding;
import app.ui.binding.BottomSheetMenuBinding;
import app.ui.binding.PdfViewerBinding;
import app.ui.binding.LoadingDialogBinding;
import app.ui.binding.FragmentSettingBinding;
import app.ui.binding.ScanResultBinding;
import app.ui.binding.DialogPermissionsBinding;
import app.ui.binding.EditScreenBinding;
import app.ui.binding.RatingDialogBinding;
import app.ui.binding.TipBinding;
import app.ui.binding.ActivitySplashBinding;
import app.ui.binding.RemoveAdsDialogBinding;
import app.ui.binding.DialogViewImgBinding;
import app.ui.binding.FragmentAllDocumentBinding;
import app.ui.binding.FragmentBrowseBinding;
import app.ui.binding.FragmentDocumentBinding;
import app.ui.binding.FragmentExitBinding;
import app.ui.binding.FragmentHomeBinding;
import app.ui.binding.FragmentHomeNewBinding;
import app.ui.binding.SingleLinearLayoutBinding;
import app.ui.binding.FolderItemBinding;
import app.ui.binding.FileItemBinding;
import app.ui.binding.ItemShimmerAds150dpBinding;
import app.ui.binding.ItemShimmerAds200dpBinding;
import app.ui.binding.ItemShimmerAds250dpTutBinding;
import app.ui.binding.ItemShimmerAds300dpBinding;
import app.ui.binding.ItemShimmerAds300dpHomeBinding;
import app.ui.binding.ItemShimmerAdsBannerBinding;
import app.ui.binding.DialogEditBinding;
import app.ui.binding.DialogDeleteBinding;
import app.ui.binding.UpdateDialogBinding;
import app.ui.binding.DialogDeleteFileBinding;
import app.ui.binding.ImageViewerBinding;
import app.ui.binding.SplashScreenBinding;
import app.ui.binding.TutorialBinding;
import app.ui.binding.ColorPickerBinding;
import app.ui.binding.ImageEditToolbarBinding;

/**
 * Holds no instance state, and every lookup reads the static layoutIds table, so any instance
 * behaves like any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the case numbers used in getDataBinder.
   * SparseIntArray.get returns 0 for an absent key, so the indices start at 1 and 0 means the
   * layout is not handled here. A capacity of 46 covers the 45 entries put below (1 to 46 without
   * 14), so the array never has to grow.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(46);

  // Maps layout resource ids to the internal indices used by getDataBinder.
  static {
    // The value put for each layout must equal the case number in getDataBinder that checks that
    // layout's tag. If one is changed without the other, the lookup reaches a case expecting
    // another tag string and throws IllegalArgumentException.
    layoutIds.put(com.calsanor.ms.office.document.R.layout.activity_document_reader, 1);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.activity_main, 2);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.activity_pdf_reader, 3);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.activity_result_scan, 4);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.activity_screenshot, 5);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.activity_splash, 6);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.activity_splash_new, 7);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.activity_tutorial, 8);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.activity_view_image, 9);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.dialog_all_in_one_file, 10);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.dialog_cancel, 11);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.dialog_check_update, 12);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.dialog_delete_file, 13);
    // No layout is given index 14 and getDataBinder has no case 14, so the numbers go from 13
    // straight to 15.
    layoutIds.put(com.calsanor.ms.office.document.R.layout.dialog_go_to_page, 15);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.dialog_input_password, 16);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.dialog_loading, 17);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.dialog_permissions, 18);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.dialog_rate, 19);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.dialog_remove_ads, 20);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.dialog_view_img, 21);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.fragment_all_document, 22);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.fragment_browse, 23);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.fragment_document, 24);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.fragment_exit, 25);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.fragment_home, 26);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.fragment_home_new, 27);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.fragment_language, 28);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.fragment_loading_pdf, 29);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.fragment_search, 30);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.fragment_setting, 31);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.fragment_tutorial, 32);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.item_ads_native, 33);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.item_dir_path, 34);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.item_document, 35);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.item_shimmer_ads_150dp, 36);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.item_shimmer_ads_200dp, 37);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.item_shimmer_ads_250dp_tut, 38);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.item_shimmer_ads_300dp, 39);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.item_shimmer_ads_300dp_home, 40);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.item_shimmer_ads_banner, 41);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.item_type_document, 42);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.layout_empty, 43);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.layout_navigation_bottom_document, 44);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.layout_navigation_edit, 45);
    layoutIds.put(com.calsanor.ms.office.document.R.layout.layout_toolbar_edit, 46);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added below, and a new base adapters mapper instance
    // is created on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that is not in the table this is 0, so the whole switch is skipped and the
    // method returns null instead of throwing.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so for every known layout a root with no tag fails at
      // once with a RuntimeException, before any expected string is compared.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals against a string literal, so a non-String tag, or
      // the tag of a different layout, never matches and raises IllegalArgumentException with the
      // received tag in its message. For example, R.layout.fragment_home maps to 26, the tag must
      // be exactly layout/fragment_home_0, and a FragmentHomeBinding is built over the view.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_document_reader_0".equals(tag)) {
            return new ActivityDocumentReaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_document_reader is invalid. Received: " + tag);
        }
        // Binding class names here do not follow the layout names (activity_main builds
        // MainBinding), so find a layout's case by its number or the tag string, not by class
        // name.
        case  2: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_pdf_reader_0".equals(tag)) {
            return new PdfViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_reader is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_result_scan_0".equals(tag)) {
            return new ScanResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_scan is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_screenshot_0".equals(tag)) {
            return new EditScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screenshot is invalid. Received: " + tag);
        }
        // Cases 6, 7 and 29 build three different splash-named classes: ActivitySplashBinding for
        // activity_splash, SplashScreenBinding for activity_splash_new and SplashBinding for
        // fragment_loading_pdf.
        case  6: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_splash_new_0".equals(tag)) {
            return new SplashScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_new is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_tutorial_0".equals(tag)) {
            return new TutorialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_view_image_0".equals(tag)) {
            return new ImageViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_image is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/dialog_all_in_one_file_0".equals(tag)) {
            return new DialogEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_all_in_one_file is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/dialog_cancel_0".equals(tag)) {
            return new DialogDeleteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/dialog_check_update_0".equals(tag)) {
            return new UpdateDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_update is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/dialog_delete_file_0".equals(tag)) {
            return new DialogDeleteFileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_file is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/dialog_go_to_page_0".equals(tag)) {
            return new GoToPageDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_go_to_page is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/dialog_input_password_0".equals(tag)) {
            return new PasswordDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_password is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new LoadingDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/dialog_permissions_0".equals(tag)) {
            return new DialogPermissionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permissions is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/dialog_rate_0".equals(tag)) {
            return new RatingDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/dialog_remove_ads_0".equals(tag)) {
            return new RemoveAdsDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remove_ads is invalid. Received: " + tag);
        }
        // dialog_view_img uses DialogViewImgBinding, while dialog_delete_file in case 13 uses
        // DialogDeleteFileBinding. Look them up by case when changing either layout.
        case  21: {
          if ("layout/dialog_view_img_0".equals(tag)) {
            return new DialogViewImgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_view_img is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_all_document_0".equals(tag)) {
            return new FragmentAllDocumentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_document is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_browse_0".equals(tag)) {
            return new FragmentBrowseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browse is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_document_0".equals(tag)) {
            return new FragmentDocumentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_exit_0".equals(tag)) {
            return new FragmentExitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exit is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_home_new_0".equals(tag)) {
            return new FragmentHomeNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new FragmentLanguageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        // fragment_loading_pdf is bound by SplashBinding, not by a class named after the layout.
        case  29: {
          if ("layout/fragment_loading_pdf_0".equals(tag)) {
            return new SplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading_pdf is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        // fragment_tutorial builds TipBinding, while activity_tutorial in case 8 builds
        // TutorialBinding.
        case  32: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new TipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        // item_ads_native is bound by SingleLinearLayoutBinding, whose name does not tell which
        // layout it serves.
        case  33: {
          if ("layout/item_ads_native_0".equals(tag)) {
            return new SingleLinearLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ads_native is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/item_dir_path_0".equals(tag)) {
            return new FolderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dir_path is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/item_document_0".equals(tag)) {
            return new FileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document is invalid. Received: " + tag);
        }
        // Cases 36 to 41 each pair one shimmer ads layout with a class of matching name. Adding
        // another size needs both a layoutIds entry and a case here with the same number.
        case  36: {
          if ("layout/item_shimmer_ads_150dp_0".equals(tag)) {
            return new ItemShimmerAds150dpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shimmer_ads_150dp is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_shimmer_ads_200dp_0".equals(tag)) {
            return new ItemShimmerAds200dpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shimmer_ads_200dp is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/item_shimmer_ads_250dp_tut_0".equals(tag)) {
            return new ItemShimmerAds250dpTutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shimmer_ads_250dp_tut is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/item_shimmer_ads_300dp_0".equals(tag)) {
            return new ItemShimmerAds300dpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shimmer_ads_300dp is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/item_shimmer_ads_300dp_home_0".equals(tag)) {
            return new ItemShimmerAds300dpHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shimmer_ads_300dp_home is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/item_shimmer_ads_banner_0".equals(tag)) {
            return new ItemShimmerAdsBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shimmer_ads_banner is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/item_type_document_0".equals(tag)) {
            return new ItemTypeDocumentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_type_document is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/layout_empty_0".equals(tag)) {
            return new EmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/layout_navigation_bottom_document_0".equals(tag)) {
            return new BottomSheetMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigation_bottom_document is invalid. Received: " + tag);
        }
        // layout_navigation_edit builds ColorPickerBinding, and layout_toolbar_edit in case 46
        // builds ImageEditToolbarBinding.
        case  45: {
          if ("layout/layout_navigation_edit_0".equals(tag)) {
            return new ColorPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigation_edit is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/layout_toolbar_edit_0".equals(tag)) {
            return new ImageEditToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_edit is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIds, because every index in the table has a
    // case that either returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is always in range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first root's tag is checked, and a null tag throws for a known layout. Any non-null
    // tag, and any unknown layout, ends in null, because no layout here is built from several root
    // views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Tags are "layout/<layout name>_0", as the data binding compiler writes them on each root.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      // A null tag, or one without the layout/ prefix or the _0 suffix, maps to 0, the same value
      // returned when the field lookup fails.
      return 0;
    }
    try {
      // The name is cut out by dropping the 7 characters of layout/ and the 2 of _0, so
      // layout/fragment_home_0 gives fragment_home, whose static int field on R.layout is read
      // with getInt(null). The prefix ends in a slash, so it cannot overlap the suffix and the
      // substring bounds stay in order. layout/_0 yields an empty name, getField fails, and 0 is
      // returned.
      return com.calsanor.ms.office.document.R.layout.class
          .getField(tag.substring(7, tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      // A layout name with no matching field on R.layout, such as a misspelt tag, also gives 0. A
      // found id may still be absent from layoutIds, in which case getDataBinder returns null for
      // it.
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has a name, _all, and every other id gives null.
    return localId == 0 ? "_all" : null;
  }
}
