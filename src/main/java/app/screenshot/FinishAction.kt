/*
 * A no-argument callback that closes the crop screen when invoked.
 */
package app.screenshot

import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity

internal class FinishAction(private val act: CropImageActivity) : Function0<Unit> {
    override fun invoke() {
        act.finish()
    }
}
