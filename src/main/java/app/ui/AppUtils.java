/*
 * Static helpers for activities and views: Glide image loading, compat colour and drawable
 * lookups, a connectivity check, a blank-string test, browser, store and share intents, media
 * scanning and a press-feedback touch handler. The intent helpers catch launch failures and print
 * them, except shareText, which lets them propagate. openStoreListing falls back to openUrl when
 * no app handles the market scheme.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import listener.OnViewClickListener;
import listener.TouchCallback;

public final class AppUtils {
    public static void loadImage(Context context, ImageView view, int resId) {
        loadImageInto(context, view, resId);
    }

    /**
     * Object can be anything Glide accepts, such as a resource id, file or URI.
     * DiskCacheStrategy.ALL caches both the source and the transformed image. centerInside shrinks
     * a larger image to fit without cropping and never enlarges it.
     */
    public static void loadImageInto(Context context, ImageView view, Object object) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerInside();
        Glide.with(context).load(object).apply(options)
                .transition(DrawableTransitionOptions.withCrossFade()).into(view);
    }

    public static int getColorCompat(Context context, int colorRes) {
        // From API 23 the colour is resolved against the context's theme; older devices use the
        // theme-less overload.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getResources().getColor(colorRes, context.getTheme()) : context.getResources().getColor(colorRes);
    }

    public static DisplayMetrics getDisplayMetrics() {
        // Uses system resources rather than the context's, so the metrics ignore any per-app
        // configuration override.
        return Resources.getSystem().getDisplayMetrics();
    }

    public static Drawable getDrawableCompat(Context context, int drawableRes) {
        // A null theme means theme attributes referenced inside the drawable are not resolved.
        return context.getResources().getDrawable(drawableRes, null);
    }

    public static int randomIndex() {
        // Math.random is in [0, 1), so truncation gives 0, 1 or 2. For example, 0.8 * 3 = 2.4
        // gives 2.
        return (int) (Math.random() * 3.0d);
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            // Any failure, such as a missing service, lands in the catch and reports no network.
            NetworkInfo[] allNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
            boolean wifiConnected = false;
            boolean mobileConnected = false;
            for (NetworkInfo networkInfo : allNetworkInfo) {
                // Only the network types named WIFI and MOBILE count; a connected network of any
                // other type leaves both flags false.
                if (networkInfo.getTypeName().equalsIgnoreCase("WIFI") && networkInfo.isConnected()) {
                    wifiConnected = true;
                }
                if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE") && networkInfo.isConnected()) {
                    mobileConnected = true;
                }
            }
            return wifiConnected || mobileConnected;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isBlank(String content) {
        if (content == null || content.length() == 0) {
            return true;
        }
        int length = content.length();
        for (int i = 0; i < length; i++) {
            // Each char index is passed to codePointAt. For example, "  \t" returns true, and " a"
            // returns false at index 1.
            if (!Character.isWhitespace(content.codePointAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static void openUrl(Context context, String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openDeveloperPage(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample Studio")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openStoreListing(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            intent.setData(Uri.parse("market://details?id=" + packageName));
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void scanMediaFile(Context context, String path) {
        // A null MIME type lets the scanner infer it from the path. Completion only reaches
        // MediaScanListener's log.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScanListener());
    }

    public static void setPressFeedback(final View target, final OnViewClickListener listener) {
        target.setOnTouchListener(new TouchCallbackListener(new TouchCallback() {
            public boolean pressed = false;
            public boolean released = false;

            @Override
            public final void onPressed() {
                this.pressed = true;
                // Dims the target to 70% opacity while the finger is down.
                target.setAlpha(0.7f);
            }

            @Override
            public final void onReleased(MotionEvent motionEvent, View view) {
                this.released = true;
                target.setAlpha(1.0f);
                if (listener != null) {
                    // Only a release fires the click, and the touched view is passed on. A cancel
                    // restores the alpha without clicking.
                    listener.onClick(view);
                }
            }

            @Override
            public final void onCancelled() {
                this.released = true;
                target.setAlpha(1.0f);
            }

            // Restores the alpha when the touch ended without a release or cancel.
            @Override
            public final void onTouchEnded() {
                if (!this.released && this.pressed) {
                    target.setAlpha(1.0f);
                }
                this.pressed = false;
                this.released = false;
            }
        }));
    }

    public static void shareText(Activity context, String content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // Has no chooser and no try, so with no app that accepts text/plain this throws
        // ActivityNotFoundException to the caller.
        context.startActivity(intent);
    }
}
