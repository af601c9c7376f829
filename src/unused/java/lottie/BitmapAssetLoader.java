/*
 * Holds an image folder, a map of image assets by id, and an application context for loading
 * bitmaps into those assets. The constructor makes the folder end in a slash. It takes the context
 * only when the callback is a View. putBitmap stores a bitmap on the asset with the given id,
 * under a lock shared by all instances.
 */
package lottie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.Map;

import lottiemodel.Composition;
import lottiemodel.ImageAsset;

public final class BitmapAssetLoader {

    public final String imageFolder;

    @Nullable
    public final Context appContext;
    public final Map<String, ImageAsset> assetMap;

    public static final Object bitmapLock = new Object();

    public BitmapAssetLoader(Drawable.Callback callback, String imageFolder, Composition composition, Map<String, ImageAsset> assetMap) {
        // For example "images" becomes "images/", while "images/", null and an empty folder stay
        // as given.
        if (!TextUtils.isEmpty(imageFolder) && imageFolder.charAt(imageFolder.length() - 1) != '/') {
            this.imageFolder = imageFolder + '/';
        } else {
            this.imageFolder = imageFolder;
        }
        this.assetMap = assetMap;
        if (!(callback instanceof View)) {
            this.appContext = null;
        } else {
            this.appContext = ((View)callback).getContext().getApplicationContext();
        }
    }

    public final void putBitmap(String id, @Nullable Bitmap bitmap) {
        synchronized(bitmapLock) {
            // The id must be in the map, or get returns null and this line throws.
            this.assetMap.get(id).bitmap = bitmap;
        }
    }
}
