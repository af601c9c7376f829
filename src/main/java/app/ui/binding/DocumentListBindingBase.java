package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.all.document.ui.customs.EmptyRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the document list's views as final fields, each set once in the constructor.
 */
public abstract class DocumentListBindingBase extends ViewDataBinding {


    @NonNull
    public final EmptyRecyclerView documentRecycler;
    @NonNull
    public final LinearLayout llAds;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final RelativeLayout adsLayout;
    @NonNull
    public final RecyclerView listRecycler;
    @NonNull
    public final ShimmerFrameLayout shimmerAds;
    @NonNull
    public final TextView titleText;


    /**
     * Arguments are positional. The first LinearLayout goes to llAds and the second to
     * bottomLayout. The RelativeLayout named documentBottomLayout is stored as adsLayout.
     */
    public DocumentListBindingBase(Object o, View view, EmptyRecyclerView emptyRecyclerView,
                                   LinearLayout linearLayout, LinearLayout linearLayout2,
                                   RelativeLayout documentBottomLayout, RecyclerView listRecycler,
                                   ShimmerFrameLayout shimmerFrameLayout, TextView textView) {
        super(o, view, 0);

        this.documentRecycler = emptyRecyclerView;
        this.llAds = linearLayout;
        this.bottomLayout = linearLayout2;
        this.adsLayout = documentBottomLayout;
        this.listRecycler = listRecycler;
        this.shimmerAds = shimmerFrameLayout;
        this.titleText = textView;


    }


}
