/*
 * Holds an asset manager, a reusable string pair, font and image maps, and the font file
 * extension, which defaults to ".ttf". The asset manager comes from the callback's context only
 * when the callback is a View. Otherwise a warning is logged and the asset manager stays null.
 */
package lottie;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

import logging.Logger;
import lottieutil.MutablePair;

public final class LottieAssets {

    public final AssetManager assets;
    public final MutablePair<String> stringCache = new MutablePair<>();
    public final HashMap fonts = new HashMap<>();
    public final HashMap images = new HashMap<>();
    public String fontExtension = ".ttf";


    public LottieAssets(Drawable.Callback callback) {
        AssetManager assets;

        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
        } else {
            assets = ((View)callback).getContext().getAssets();
        }

        this.assets = assets;
    }
}
