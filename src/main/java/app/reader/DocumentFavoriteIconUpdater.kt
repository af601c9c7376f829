/*
 * Turns a favorite flag into the matching icon on the bottom bar. As a (Boolean) -> Unit function,
 * the reader can pass it wherever such a callback is expected.
 */
package app.reader

import com.calsanor.all.document.ui.activities.document.DocumentReaderActivity
import com.calsanor.ms.office.document.R
import app.ui.AppUtils

class DocumentFavoriteIconUpdater(private val activity: DocumentReaderActivity) : Function1<Boolean, Unit> {
    /**
     * Shows the filled favorite icon when isFavorite is true and the unselected icon otherwise.
     * Nothing else changes.
     */
    override fun invoke(isFavorite: Boolean) {
        if (isFavorite) {
            // loadImage takes the activity as context and the bottom bar's ivFavorite as the
            // target; only the drawable differs between the two branches.
            AppUtils.loadImage(
                activity,
                activity.mBinding.layoutNavigationBottom.ivFavorite, R.drawable.ic_favorite
            )
        } else {
            AppUtils.loadImage(
                activity,
                activity.mBinding.layoutNavigationBottom.ivFavorite, R.drawable.ic_favorite_unselected
            )
        }
    }
}
