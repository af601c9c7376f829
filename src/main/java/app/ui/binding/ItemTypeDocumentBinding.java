/*
 * Gives a five-view tile a data binding that exposes four child views and binds no data. The
 * public constructor has mapBindings collect the root into slot 0 and the views with ids
 * imgIconDocument, nameText, qrBadge and rlImage into slots 1 to 4. The private constructor casts
 * those slots into the public fields. mDirtyFlags, read and written only under the instance lock,
 * is the one piece of state: invalidateAll() sets it and executeBindings() clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.ms.office.document.R;

/** Binding of item_type_document, one tile of the home document types. */
public class ItemTypeDocumentBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers here must line up with the array reads in the private constructor; slot
        // 0, the root, needs no entry, which gives five slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgIconDocument, 1);
        sViewsWithIds.put(R.id.nameText, 2);
        sViewsWithIds.put(R.id.qrBadge, 3);
        sViewsWithIds.put(R.id.rlImage, 4);
    }

    @NonNull
    public final ImageView imgIconDocument;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View qrBadge;
    @NonNull
    public final View rlImage;
    private long mDirtyFlags = -1L;

    public ItemTypeDocumentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemTypeDocumentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imgIconDocument = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.qrBadge = (View) bindings[3];
        this.rlImage = (View) bindings[4];
        ((View) bindings[0]).setTag(null);
        // setRootTag() stores this binding on the root for later lookup, after the root's own tag
        // was cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
