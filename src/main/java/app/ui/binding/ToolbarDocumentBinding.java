/*
 * View binding for the document toolbar, a RelativeLayout root with back, keep-screen, print and
 * remove-ads icons and a document name label. bind looks up each child in a fixed order, stops at
 * the first missing one and throws with that view's resource name; otherwise it builds the
 * binding, whose getRoot returns the cast root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsanor.ms.office.document.R;

public final class ToolbarDocumentBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBackToolbarDocument;

    @NonNull
    public final ImageView ivKeepScreen;

    @NonNull
    public final ImageView ivPrintToolbar;

    @NonNull
    public final ImageView ivRemoveAdsToolbarDocument;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView tvNameDocument;

    /**
     * Stores the views as given, in the order back, keep screen, print, remove ads, root, name.
     */
    public ToolbarDocumentBinding(@NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView) {
        this.ivBackToolbarDocument = imageView;
        this.ivKeepScreen = imageView2;
        this.ivPrintToolbar = imageView3;
        this.ivRemoveAdsToolbarDocument = imageView4;
        this.rootLayout = relativeLayout;
        this.tvNameDocument = textView;
    }

    @NonNull
    public static ToolbarDocumentBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so the final error names the first child that was
        // not found.
        int id = R.id.iv_back_toolbar_document;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);

        if (imageView != null) {
            id = R.id.iv_keep_screen;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (imageView2 != null) {
                id = R.id.iv_print_toolbar;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);

                if (imageView3 != null) {
                    id = R.id.iv_remove_ads_toolbar_document;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);

                    if (imageView4 != null) {
                        // This lookup must also succeed for bind to return, though the layout is
                        // not passed to the constructor.
                        id = R.id.lnButtonRight;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

                        if (linearLayout != null) {
                            // Throws ClassCastException if the root is not a RelativeLayout.
                            RelativeLayout relativeLayout = (RelativeLayout) rootView;

                            id = R.id.tv_name_document;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);

                            if (textView != null) {
                                return new ToolbarDocumentBinding(imageView, imageView2, imageView3, imageView4, relativeLayout, textView);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; for example, if iv_print_toolbar is missing,
        // the message ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }


    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the same view that was passed to bind.
        return rootLayout;
    }
}
