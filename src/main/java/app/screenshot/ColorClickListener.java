package app.screenshot;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.EditBaseBinding;

import kotlin.jvm.internal.Intrinsics;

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
                Intrinsics.checkNotNullParameter(customActivity, "this$0");
                EditBaseBinding editBaseBinding = customActivity.mBinding;
                // An unset binding throws here instead of touching its views.
                if (editBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                ImageView imageView = editBaseBinding.navigationEditBinding.ivCustom;
                Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.bottom.ivCustom");
                // Action 0 is the custom color. It passes true and no color resource, unlike the
                // fixed colors.
                customActivity.updateColorPanel(true, imageView, null, R.drawable.ic_color_custom_select);
                break;
            case 1: final var blackActivity = (CropImageActivity)this.activity;
                Intrinsics.checkNotNullParameter(blackActivity, "this$0");
                EditBaseBinding blackBinding = blackActivity.mBinding;
                if (blackBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                ImageView blackImage = blackBinding.navigationEditBinding.ivBlack;
                Intrinsics.checkNotNullExpressionValue(blackImage, "mBinding.bottom.ivBlack");
                // Action 1 selects black.
                blackActivity.updateColorPanel(false, blackImage, R.color.black, R.drawable.ic_color_black_select);
                break;
            default: final var readerActivity = (PdfReaderActivity) this.activity;
                Intrinsics.checkNotNullParameter(readerActivity, "this$0");
                MutableLiveData<Boolean> mutableLiveData = readerActivity.getViewModel().isVisible();
                Boolean current = mutableLiveData.getValue();
                // isVisible must already hold a value, or this check fails.
                Intrinsics.checkNotNull(current);
                // Stores the negated value, flipping the toggle.
                mutableLiveData.setValue(!current);
                break;
        }
    }
}
