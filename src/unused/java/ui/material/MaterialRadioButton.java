/*
 * Radio button whose button tint comes either from the first styled attribute, applied in the
 * constructor, or from a list built from theme colors. That list is used when the second, boolean
 * attribute or setUseMaterialThemeColors turns it on, and it is built lazily and cached in
 * tintList. onAttachedToWindow can reapply it after attach.
 */
package ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import colors.ThemeColors;

import com.applovin.sdk.R;

import overlay.ThemeWrapper;

import res.ResourceUtils;

import styling.StyledAttributes;

import util.CoroutineHelper;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Four mutually exclusive state sets covering every mix of enabled and checked, matched by
     * index to the four colors built in getMaterialThemeColorsTintList.
     */
    public static final int[][] stateSpecs = {{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    @Nullable
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(ThemeWrapper.wrap(context, attrs, R.attr.radioButtonStyle, com.calsanor.ms.office.document.R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);

        // Uses the context the superclass kept, the one ThemeWrapper.wrap returned, so attributes
        // resolve against that theme.
        context = this.getContext();
        TypedArray tintType = StyledAttributes.obtain(context, attrs, CoroutineHelper.radioButtonAttrs, R.attr.radioButtonStyle, com.calsanor.ms.office.document.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        if (tintType.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, ResourceUtils.getColorStateList(context, tintType, 0));
        }

        useMaterialThemeColors = tintType.getBoolean(1, false);
        tintType.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Computed on the first call and reused afterwards, so the colors reflect the theme as it
        // stood at that call.
        if (tintList == null) {
            int colorControlActive = ThemeColors.getColor(R.attr.colorControlActivated, this);
            int colorOnSurface = ThemeColors.getColor(com.calsanor.ms.office.document.R.attr.colorOnSurface, this);
            int colorSurface = ThemeColors.getColor(com.calsanor.ms.office.document.R.attr.colorSurface, this);
            int[][] stateSpecs = MaterialRadioButton.stateSpecs;
            // The activated color goes at 1.0 for enabled and checked, colorOnSurface at 0.54 for
            // enabled and unchecked and at 0.38 for both disabled states, each blended with
            // colorSurface.
            int[] colors = new int[]{ThemeColors.blend(1.0F, colorSurface, colorControlActive), ThemeColors.blend(0.54F, colorSurface, colorOnSurface), ThemeColors.blend(0.38F, colorSurface, colorOnSurface), ThemeColors.blend(0.38F, colorSurface, colorOnSurface)};
            tintList = new ColorStateList(stateSpecs, colors);
        }

        return tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if ((useMaterialThemeColors) && (CompoundButtonCompat.b(this) == null)) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Null removes the button tint rather than restoring the one set from the constructor
            // attribute.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

}
