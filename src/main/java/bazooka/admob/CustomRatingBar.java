/*
 * A rating bar that, when inflated from XML attributes, recolours its progress drawable with the
 * app's star_fill colour.
 */
package bazooka.admob;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.calsanor.ms.office.document.R;

import app.ui.AppUtils;

public class CustomRatingBar extends AppCompatRatingBar {

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Tint the progress Drawable
        Drawable progressDrawable = getProgressDrawable();
        // The tinted drawable is passed back through setProgressDrawable; with no progress
        // drawable nothing is tinted.
        if (progressDrawable != null) {
            DrawableCompat.setTint(progressDrawable, AppUtils.getColorCompat(getContext(), R.color.star_fill));

            setProgressDrawable(progressDrawable);
        }
    }
}
