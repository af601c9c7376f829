/*
 * Holds the empty-state views (an image, its root RelativeLayout and a text) as final fields set
 * once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBaseBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RelativeLayout rllLayoutEmptyRoot;

  @NonNull
  public final TextView txtEmpty;

  public EmptyStateBaseBinding(Object _bindingComponent, View _root,
      ImageView imgEmpty, RelativeLayout rllLayoutEmptyRoot, TextView txtEmpty) {
    // The 0 tells ViewDataBinding there are no observable local fields to track.
    super(_bindingComponent, _root, 0);
    this.imgEmpty = imgEmpty;
    this.rllLayoutEmptyRoot = rllLayoutEmptyRoot;
    this.txtEmpty = txtEmpty;
  }
}
