/*
 * One class serves several home views, and the action code passed at creation chooses what a click
 * does. Any code other than 0 takes the screenshots path.
 */
package app.home.scan

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.browse.DocumentListFragment
import app.browse.NoOpDocumentAction
import com.calsanor.all.document.models.ETypeDocument
import com.calsanor.all.document.models.LogEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Home clicks: action 0 rescans the storage and reloads the counts; action 1 opens the screenshots list. */
class HomeClickListener(private val home: HomeFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // scanData runs on the IO dispatcher in the fragment's lifecycleScope, so the scan is
            // cancelled when the fragment is destroyed.
            0 -> home.lifecycleScope.launch(Dispatchers.IO) { home.scanData() }
            else -> {
                home.logEvent(LogEvents.TAB_HOME_SCREENSHOT)
                // Opens the list with false and NoOpDocumentAction, unlike the tabbed pages, which
                // pass true and a shared click handler.
                home.showFragment(DocumentListFragment.newInstance(ETypeDocument.SCREEN_SHOOT, false, NoOpDocumentAction))
            }
        }
    }
}
