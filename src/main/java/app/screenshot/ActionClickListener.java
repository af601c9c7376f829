package app.screenshot;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ui.binding.EditBaseBinding;
import app.browse.DocumentListFragment;
import app.browse.NoOpDocumentAction;
import app.home.scan.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

import com.calsanor.all.document.base.BaseFragment;
import com.calsanor.all.document.models.ETypeDocument;
import com.calsanor.all.document.models.LogEvents;
import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity;
import com.calsanor.ms.office.document.R;

/**
 * Shared click listener. action selects the behavior, and owner must be the type that branch casts
 * to, or a ClassCastException follows.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int action;

    public ActionClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {


            // Action 0 goes back from the crop screen.
            case 0: final var backActivity = (CropImageActivity)owner;
                Intrinsics.checkNotNullParameter(backActivity, "this$0");
                backActivity.onBackPressed();
                break;
            case 1: final var saveActivity = (CropImageActivity)owner;
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                // Action 1 saves the result, once the storage access is there.
                saveActivity.checkStoragePermission();
                break;
            case 2: final var greenActivity = (CropImageActivity)owner;
                Intrinsics.checkNotNullParameter(greenActivity, "this$0");
                EditBaseBinding editBaseBinding = greenActivity.mBinding;
                // An unset binding throws here instead of touching its views.
                if (editBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ImageView imageView = editBaseBinding.navigationEditBinding.ivGreen;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.bottom.ivGreen");
                // Action 2 selects green along with its selected-state icon.
                greenActivity.updateColorPanel(false, imageView, R.color.color_ic_green, R.drawable.ic_color_green_select);
                break;
            // Any other action logs the tab event and opens the download list.
            default: final var homeFragment = (HomeFragment)owner;
                int flag3 = HomeFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                BaseFragment.logEvent(homeFragment, LogEvents.TAB_HOME_DOWNLOAD);
                ETypeDocument typeDocument = ETypeDocument.DOWNLOAD;
                NoOpDocumentAction instance = NoOpDocumentAction.INSTANCE;

                Intrinsics.checkNotNullParameter(typeDocument, "typeDocument");
                final DocumentListFragment result = new DocumentListFragment();
                Bundle bundle = new Bundle();
                // The document type DOWNLOAD and allScreen false travel in the arguments bundle.
                bundle.putSerializable(result.typeKey, typeDocument);
                bundle.putBoolean(result.allScreenKey, false);
                result.setArguments(bundle);

                // The click handler is set as a field, not passed through the bundle.
                result.onClickDocument = instance;

                homeFragment.showFragment(result);
                break;
        }
    }
}
