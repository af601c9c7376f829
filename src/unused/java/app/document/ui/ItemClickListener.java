/*
 * Handles clicks for one ImageAdapter position that is fixed when the listener is built. On each
 * click it reports that position to the adapter's listener first, then marks it selected.
 */
package app.document.ui;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ImageAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        owner.getListener().onItemClick(position);
        owner.setSelectedPosition(position);
    }

    public ItemClickListener(ImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
