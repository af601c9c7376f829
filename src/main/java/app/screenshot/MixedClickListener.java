package app.screenshot;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ui.binding.EditBaseBinding;
import app.browse.DocumentListFragment;
import app.browse.FileBrowseFragment;
import app.browse.NoOpDocumentAction;
import app.home.scan.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

import com.calsanor.all.document.base.BaseFragment;
import com.calsanor.all.document.models.ETypeDocument;
import com.calsanor.all.document.models.LogEvents;
import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity;
import com.calsanor.ms.office.document.R;

/**
 * Action 0 takes a CropImageActivity and selects red. Action 1 takes a HomeFragment and opens
 * recent files. Any other action takes a FileBrowseFragment and refreshes it.
 */
public final class MixedClickListener implements View.OnClickListener {
    public final Object owner;
    public final int action;

    public MixedClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {

            case 0: CropImageActivity redActivity = (CropImageActivity)owner;
                Intrinsics.checkNotNullParameter(redActivity, "this$0");
                EditBaseBinding editBaseBinding = redActivity.mBinding;
                // An unset binding throws here instead of touching its views.
                if (editBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ImageView imageView = editBaseBinding.navigationEditBinding.ivRed;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.bottom.ivRed");
                redActivity.updateColorPanel(false, imageView, R.color.color_ic_red, R.drawable.ic_color_red_select);
                break;
            case 1: final var homeFragment = (HomeFragment)owner;
                int flag1 = HomeFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                BaseFragment.logEvent(homeFragment, LogEvents.TAB_HOME_RECENT_FILE);
                ETypeDocument typeDocument = ETypeDocument.RECENT_FILE;
                NoOpDocumentAction instance = NoOpDocumentAction.INSTANCE;

                Intrinsics.checkNotNullParameter(typeDocument, "typeDocument");
                final DocumentListFragment result = new DocumentListFragment();
                Bundle bundle = new Bundle();
                // The document type RECENT_FILE and allScreen false travel in the arguments
                // bundle.
                bundle.putSerializable(result.typeKey, typeDocument);
                bundle.putBoolean(result.allScreenKey, false);
                result.setArguments(bundle);

                // The click handler is set as a field, not passed through the bundle.
                result.onClickDocument = instance;

                homeFragment.showFragment(result);
                break;
            default: final var browseFragment = (FileBrowseFragment)owner;
                int flag2 = FileBrowseFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(browseFragment, "this$0");
                // Refreshes the browse list in place.
                browseFragment.refresh();
                break;
        }
    }
}
