package app.screenshot;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.calsanor.all.document.ui.activities.document.PdfReaderActivity;
import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity;
import com.calsanor.ms.office.document.R;

/**
 * Actions 0 and 1 need a CropImageActivity. Any other action needs a PdfReaderActivity.
 */
public final class ColorClickListener implements View.OnClickListener {

    public final int action;
    public final AppCompatActivity activity;

    public ColorClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {

            case 0: final var customActivity = (CropImageActivity)this.activity;
                // An unset binding throws here instead of touching its views. Action 0 is the
                // custom color. It passes true and no color resource, unlike the fixed colors.
                customActivity.updateColorPanel(true, customActivity.getMBinding().navigationEditBinding.ivCustom, null, R.drawable.ic_color_custom_select);
                break;
            case 1: final var blackActivity = (CropImageActivity)this.activity;
                // Action 1 selects black.
                blackActivity.updateColorPanel(false, blackActivity.getMBinding().navigationEditBinding.ivBlack, R.color.black, R.drawable.ic_color_black_select);
                break;
            default: final var readerActivity = (PdfReaderActivity) this.activity;
                MutableLiveData<Boolean> isVisible = readerActivity.getViewModel().isVisible();
                // isVisible must already hold a value, or unboxing it throws. Stores the negated
                // value, flipping the toggle.
                isVisible.setValue(!isVisible.getValue());
                break;
        }
    }
}
