/*
 * Abstract binding for a splash layout. It holds a start button, a start label, a language
 * container, an ad container and a Lottie animation view. A subclass finds each of these in the
 * inflated tree and hands it in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BaseSplashScreenBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnStart;
    @NonNull
    public final FrameLayout flLanguage;
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final LottieAnimationView splashAnimation;
    @NonNull
    public final TextView startText;

    /**
     * Arguments are assigned in parameter order, so a subclass must pass its slots in exactly this
     * type order.
     */
    public BaseSplashScreenBinding(Object bindingComponent, View root, TextView btnStart, FrameLayout flLanguage, LinearLayout adLayout, LottieAnimationView splashAnimation, TextView startText) {
        super(bindingComponent, root, 0);
        this.btnStart = btnStart;
        this.flLanguage = flLanguage;
        this.adLayout = adLayout;
        this.splashAnimation = splashAnimation;
        this.startText = startText;
    }
}
