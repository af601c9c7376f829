/*
 * Runs one of several actions on click, chosen by an integer code fixed at construction. The owner
 * is cast to the type that code expects: codes 0 to 2 need a CropImageActivity and any other code
 * needs a HomeFragment, so a mismatched pair throws ClassCastException only when clicked. Code 0
 * calls onBackPressed, code 1 calls checkStoragePermission, and code 2 selects green in the color
 * panel. The default logs the home download event and shows the download document list.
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

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Typed as Object; the switch casts it according to action, so the caller must pair the two
     * correctly.
     */
    public final Object owner;
    public final int action;

    public ActionClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {


            case 0: final var backActivity = (CropImageActivity)owner;
                backActivity.onBackPressed();
                break;
            case 1: final var saveActivity = (CropImageActivity)owner;
                // Action 1 saves the result, once the storage access is there.
                saveActivity.checkStoragePermission();
                break;
            case 2: final var greenActivity = (CropImageActivity)owner;
                // An unset binding throws here instead of touching its views. Action 2 selects
                // green along with its selected-state icon.
                greenActivity.updateColorPanel(false, greenActivity.getMBinding().navigationEditBinding.ivGreen, R.color.color_ic_green, R.drawable.ic_color_green_select);
                break;
            // Any code other than 0, 1 or 2, negatives included, lands here.
            default: final var homeFragment = (HomeFragment)owner;
                BaseFragment.logEvent(homeFragment, LogEvents.TAB_HOME_DOWNLOAD);
                homeFragment.showFragment(DocumentListFragment.Companion.newInstance(ETypeDocument.DOWNLOAD, false, NoOpDocumentAction.INSTANCE));
                break;
        }
    }
}
