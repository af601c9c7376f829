/*
 * Handles a click by an action code fixed at construction, across three owner types. Code 0
 * selects red in a CropImageActivity color panel. Code 1 logs the recent-file event on a
 * HomeFragment and opens the recent-file document list. Any other code refreshes a
 * FileBrowseFragment. The owner must be of the type its code expects, or the cast throws when
 * clicked.
 */
package app.screenshot;

import android.view.View;

import app.browse.DocumentListFragment;
import app.browse.FileBrowseFragment;
import app.browse.NoOpDocumentAction;
import app.home.scan.HomeFragment;

import com.calsanor.all.document.base.BaseFragment;
import com.calsanor.all.document.models.ETypeDocument;
import com.calsanor.all.document.models.LogEvents;
import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity;
import com.calsanor.ms.office.document.R;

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
                redActivity.updateColorPanel(false, redActivity.getMBinding().navigationEditBinding.ivRed, R.color.color_ic_red, R.drawable.ic_color_red_select);
                break;
            case 1: final var homeFragment = (HomeFragment)owner;
                BaseFragment.logEvent(homeFragment, LogEvents.TAB_HOME_RECENT_FILE);
                homeFragment.showFragment(DocumentListFragment.Companion.newInstance(ETypeDocument.RECENT_FILE, false, NoOpDocumentAction.INSTANCE));
                break;
            // Codes other than 0 and 1 reach here, negatives included.
            default: final var browseFragment = (FileBrowseFragment)owner;
                browseFragment.refresh();
                break;
        }
    }
}
