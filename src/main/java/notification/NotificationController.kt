/*
 * A single shared instance, reached through getInstance, creates one channel with id
 * document_reader at default importance, named after the app. Notification channels exist only
 * from Android O, so setup does nothing on older versions.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.calsanor.all.document.base.GlobalApp
import com.calsanor.ms.office.document.R

/** Sets up the app's notification channel once the application has started. */
class NotificationController private constructor() {
    fun setup() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Returns without creating a channel if the system has no NotificationManager.
            val manager = GlobalApp.context.getSystemService(NotificationManager::class.java) ?: return
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, GlobalApp.context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }

    companion object {
        const val CHANNEL_ID = "document_reader"
        /**
         * Created along with the companion object. The private constructor makes it the only
         * instance.
         */
        private val instance = NotificationController()

        @JvmStatic
        fun getInstance() = instance
    }
}
