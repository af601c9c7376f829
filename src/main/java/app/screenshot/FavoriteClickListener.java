/*
 * Handles a click in one of two ways, chosen by the action code given at construction. Code 0
 * casts the owner to CropImageActivity and selects yellow in its color panel, passing the yellow
 * color and its selected-state icon. Any other code casts the owner to HomeFragment, logs the
 * favourite tab event and opens the favorite document list.
 */
package app.screenshot;

import android.view.View;

import app.browse.DocumentListFragment;
import app.browse.NoOpDocumentAction;
import app.home.scan.HomeFragment;

import com.calsanor.all.document.base.BaseFragment;
import com.calsanor.all.document.models.ETypeDocument;
import com.calsanor.all.document.models.LogEvents;
import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity;
import com.calsanor.ms.office.document.R;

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
                yellowActivity.updateColorPanel(false, yellowActivity.getMBinding().navigationEditBinding.ivYellow, R.color.color_ic_yellow, R.drawable.ic_color_yellow_select);
                break;
            // Every nonzero code, negatives included, takes this path, so its owner must be a
            // HomeFragment.
            default: final var homeFragment = (HomeFragment)owner;
                BaseFragment.logEvent(homeFragment, LogEvents.TAB_HOME_FAVOURITE);
                homeFragment.showFragment(DocumentListFragment.Companion.newInstance(ETypeDocument.FAVORITE, false, NoOpDocumentAction.INSTANCE));
                break;
        }
    }
}
