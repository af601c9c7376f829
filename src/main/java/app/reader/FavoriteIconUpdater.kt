/*
 * Sets the bottom bar's favorite icon from a Boolean flag; as a (Boolean) -> Unit it can be handed
 * over directly as a callback.
 */
package app.reader

import app.ui.AppUtils
import com.calsanor.all.document.ui.activities.document.PdfReaderActivity
import com.calsanor.ms.office.document.R

class FavoriteIconUpdater(
    private val activity: PdfReaderActivity
) : (Boolean) -> Unit {

    override fun invoke(isFavorite: Boolean) {
        // True shows the filled favorite image, false the unselected one, both loaded through
        // AppUtils.
        if (isFavorite) {
            AppUtils.loadImage(
                activity,
                activity.binding.layoutNavigationBottomPdf.ivFavorite,
                R.drawable.ic_favorite
            )
        } else {
            AppUtils.loadImage(
                activity,
                activity.binding.layoutNavigationBottomPdf.ivFavorite,
                R.drawable.ic_favorite_unselected
            )
        }
    }
}
