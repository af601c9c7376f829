/*
 * Builds a new AlertDialog on each show. OK runs onConfirm and cancel only closes the dialog. The
 * two-argument constructor uses delete_confirm as the message.
 */
package ui.dialog

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.calsanor.ms.office.document.R

/** Asks before a step that can't be undone (delete, discard); OK runs onConfirm. */
class ConfirmDialog(
    private val activity: Activity,
    private val onConfirm: () -> Unit,
    @StringRes private val message: Int
) {
    constructor(activity: Activity, onConfirm: () -> Unit) : this(activity, onConfirm, R.string.delete_confirm)

    /**
     * Each call builds and shows another dialog, so two calls show two dialogs.
     */
    fun show() {
        AlertDialog.Builder(activity).setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.text_button_cancel, null)
            .show()
    }
}
