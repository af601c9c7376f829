/*
 * Holds the search screen's input field, back and search icons, result list and nested empty-state
 * binding. Each is a final field, set once by a subclass that resolves them from the inflated
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSearchBaseBinding extends ViewDataBinding {

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final EmptyStateBaseBinding layoutEmpty;

  @NonNull
  public final RecyclerView rcvDocument;

  /**
   * layoutEmpty is a nested binding, not a view. The subclass links it back after this
   * constructor returns and extends its invalidateAll(), hasPendingBindings() and executeBindings() to it.
   */
  public FragmentSearchBaseBinding(Object _bindingComponent, View _root,
      EditText edtSearch, ImageView imgBack, ImageView imgSearch, EmptyStateBaseBinding layoutEmpty,
      RecyclerView rcvDocument) {
    // The 1 is the local field count given to ViewDataBinding. The other base bindings here pass
    // 0.
    super(_bindingComponent, _root, 1);
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.imgSearch = imgSearch;
    this.layoutEmpty = layoutEmpty;
    this.rcvDocument = rcvDocument;
  }
}
