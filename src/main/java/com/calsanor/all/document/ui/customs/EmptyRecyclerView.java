/*
 * Shows a separate empty-state view whenever the attached adapter has no items, and hides it
 * otherwise. setAdapter moves one observer from the old adapter to the new one, and that observer
 * recomputes visibility on each whole-data change. setEmptyView applies the same rule at once.
 */
package com.calsanor.all.document.ui.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {
    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * While this is null nothing is toggled. It may be set before or after the adapter.
     */
    @Nullable public View emptyView;

    @NonNull public final EmptyStateObserver dataObserver = new EmptyStateObserver();

    private final class EmptyStateObserver extends AdapterDataObserver {
        EmptyStateObserver() {
        }

        @Override
        public final void onChanged() {
            super.onChanged();
            EmptyRecyclerView rv = EmptyRecyclerView.this;
            Adapter<?> adapter = rv.getAdapter();
            if (rv.emptyView != null && adapter != null) {
                rv.emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        // The observer is unregistered from the old adapter first so it stops toggling the empty
        // view; the new adapter's item count then sets it.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
            // Called directly so the empty view matches the new adapter at once, without waiting
            // for a notification. With a null adapter the empty view keeps its last visibility.
            dataObserver.onChanged();
        }
    }
    public void setEmptyView(@Nullable View emptyView) {
        this.emptyView = emptyView;
        Adapter<?> adapter = getAdapter();
        if (this.emptyView != null && adapter != null) {
            this.emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }
}
