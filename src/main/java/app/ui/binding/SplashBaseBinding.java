/*
 * Abstract data-binding base that keeps a TextView, btnStart, and a LottieAnimationView, ltView,
 * with no observed fields and no binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBaseBinding extends ViewDataBinding {
    public final TextView btnStart;
    public final LottieAnimationView ltView;

    public SplashBaseBinding(Object bindingComponent, View root, TextView btnStart, LottieAnimationView ltView) {
        super(bindingComponent, root, 0);
        this.btnStart = btnStart;
        this.ltView = ltView;
    }
}
