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
 * Action 0 takes a CropImageActivity and selects yellow. Any other action takes a HomeFragment and
 * opens the favorites list.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final Object owner;
    public final int action;

    public FavoriteClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {

            case 0: CropImageActivity yellowActivity = (CropImageActivity)owner;
                Intrinsics.checkNotNullParameter(yellowActivity, "this$0");
                EditBaseBinding editBaseBinding = yellowActivity.mBinding;
                // An unset binding throws here instead of touching its views.
                if (editBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                ImageView yellowImage = editBaseBinding.navigationEditBinding.ivYellow;
                Intrinsics.checkNotNullExpressionValue(yellowImage, "mBinding.bottom.ivYellow");
                yellowActivity.updateColorPanel(false, yellowImage, R.color.color_ic_yellow, R.drawable.ic_color_yellow_select);
                break;
            default: final var homeFragment = (HomeFragment)owner;
                int flag1 = HomeFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // The tab event is logged before the list is built.
                BaseFragment.logEvent(homeFragment, LogEvents.TAB_HOME_FAVOURITE);
                ETypeDocument typeDocument = ETypeDocument.FAVORITE;
                NoOpDocumentAction instance = NoOpDocumentAction.INSTANCE;

                Intrinsics.checkNotNullParameter(typeDocument, "typeDocument");
                final DocumentListFragment result = new DocumentListFragment();
                Bundle bundle = new Bundle();
                // The document type FAVORITE and allScreen false travel in the arguments bundle.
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
