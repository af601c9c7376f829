/*
 * Exposes the browse screen's views as public final fields: a document list, a folder list, a root
 * label, ad containers and an empty-direction layout. Each is assigned once from positional
 * constructor arguments that a subclass fills from its mapped views. The base class gets the
 * binding component and root and tracks no observable fields.
 */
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
public abstract class FragmentBrowseBaseBinding extends ViewDataBinding {


    @NonNull
    public final EmptyRecyclerView documentRecycler;
    @NonNull
    public final LinearLayout llAds;
    @NonNull
    public final LinearLayout llEmptyDirection;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView rvBrowseFolder;
    @NonNull
    public final ShimmerFrameLayout shimmerAds;
    @NonNull
    public final TextView tvBrowseRoot;


    /**
     * Arguments are positional. The first LinearLayout goes to llAds and the second to
     * llEmptyDirection. The RelativeLayout named documentBottomLayout is stored as rootLayout.
     */
    public FragmentBrowseBaseBinding(Object o, View view, EmptyRecyclerView emptyRecyclerView,
                                   LinearLayout linearLayout, LinearLayout linearLayout2,
                                   RelativeLayout documentBottomLayout, RecyclerView rvBrowseFolder,
                                   ShimmerFrameLayout shimmerFrameLayout, TextView textView) {
        // 0 observable local fields, so the base never registers listeners for data changes here.
        super(o, view, 0);

        this.documentRecycler = emptyRecyclerView;
        this.llAds = linearLayout;
        this.llEmptyDirection = linearLayout2;
        this.rootLayout = documentBottomLayout;
        this.rvBrowseFolder = rvBrowseFolder;
        // Every field is final, so none of these views can be reassigned after this constructor
        // returns.
        this.shimmerAds = shimmerFrameLayout;
        this.tvBrowseRoot = textView;


    }


}
