package app.document.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final ImageAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        ImageAdapter adapter = this.owner;
        int i = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.getListener().onItemClick(i);
        // The listener runs before selectedPosition changes, so it still sees the previous
        // selection; position is fixed at construction.
        adapter.setSelectedPosition(i);
    }

    public ItemClickListener(ImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
