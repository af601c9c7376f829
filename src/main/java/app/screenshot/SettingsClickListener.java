/*
 * Handles a click by an action code, together with an owner and a second object whose types both
 * depend on that code. Code 0 expects a CropImageActivity and its toolbar binding. It resets the
 * tool icons, marks the crop icon selected, turns paint mode off and hides the color panel and
 * seek bar. Any other code expects a SettingFragment and a FragmentActivity, logs the more-apps
 * event and opens the developer page through AppUtils.
 */
package app.screenshot;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.BaseImageEditToolbarBinding;
import app.fragments.SettingFragment;
import app.ui.AppUtils;

import com.calsanor.all.document.base.BaseFragment;
import com.calsanor.all.document.models.LogEvents;
import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity;
import com.calsanor.ms.office.document.R;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    /**
     * This is the toolbar binding for code 0 and the activity for every other code, and it is cast
     * without checks.
     */
    public final Object extra;

    public SettingsClickListener(int action, Object owner, Object extra) {
        this.action = action;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (action) {

            case 0: final var cropActivity = (CropImageActivity)owner;
                final var toolbarBinding = (BaseImageEditToolbarBinding)extra;
                cropActivity.resetToolIcons();
                // The crop icon is set after resetToolIcons, so the reset cannot clear it.
                toolbarBinding.ivCrop.setImageResource(R.drawable.ic_crop_select);
                // Crop mode turns off color mode and hides the color list and seek bar. An unset
                // binding throws here instead of touching its views.
                cropActivity.setPaintMode(false);
                cropActivity.getMBinding().navigationEditBinding.getRoot().setVisibility(View.GONE);
                cropActivity.getMBinding().clSeekBar.setVisibility(View.GONE);
                break;
            default: final var settingFragment = (SettingFragment)owner;
                FragmentActivity act = (FragmentActivity)extra;
                BaseFragment.logEvent(settingFragment, LogEvents.SETTING_MORE_APP);
                AppUtils.openDeveloperPage(act);
                break;
        }
    }
}
