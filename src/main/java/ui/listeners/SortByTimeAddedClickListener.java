/*
 * Applies the sort-by-time-added choice: sets MainActivity.sortOption to 2, leaves only the
 * time-added box checked so the three boxes act like one radio group, hides the popup and asks the
 * visible DocumentListFragment to sort.
 */
package ui.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.calsanor.all.document.ui.activities.MainActivity;

import app.browse.DocumentListFragment;

import listener.OnViewClickListener;

public final class SortByTimeAddedClickListener implements OnViewClickListener {

    public final MainActivity activity;
    public final CheckBox sortNameCheckBox;
    public final CheckBox sortTimeCheckBox;
    public final CheckBox sortTimeAddCheckBox;
    public final PopupWindow popupWindow;

    public SortByTimeAddedClickListener(MainActivity activity,
                                   CheckBox checkBoxSortName,
                                   CheckBox checkBoxSortTime,
                                   CheckBox checkBoxSortTimeAdd,
                                   PopupWindow popupWindow) {
        this.activity  = activity;
        this.sortNameCheckBox = checkBoxSortName;
        this.sortTimeCheckBox = checkBoxSortTime;
        this.sortTimeAddCheckBox = checkBoxSortTimeAdd;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        activity.sortOption = 2;
        // All three boxes are written on every click, so a previously checked box is cleared
        // whichever one it was.
        sortNameCheckBox.setChecked(false);
        sortTimeCheckBox.setChecked(false);
        sortTimeAddCheckBox.setChecked(true);

        if (!activity.isFinishing() && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // A null fragment ends the click after the option and the boxes are updated.
        Fragment currentFragment = activity.getCurrentFragment();
        if (currentFragment == null) {
            return;
        }

        if (currentFragment instanceof DocumentListFragment) {
            // Read back from the activity, which at this point holds 2.
            int sortOption = activity.sortOption;
            ((DocumentListFragment)currentFragment).sortDocuments(sortOption);
        }
    }
}
