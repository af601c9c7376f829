/*
 * Writes one line per load outcome, tagged with the activity's class name; the lines appear only
 * while AppLogger.debugEnabled is true.
 */
package intro

import common.AppLogger
import com.calsanor.all.document.ui.activities.tutorial.TutorialActivity
import nativead.AdCallback

/** Logs how the open ad that the tutorial started loading ends. */
class OpenAdLoadListener(private val activity: TutorialActivity) : AdCallback() {
    override fun onAdLoaded() {
        AppLogger.log(activity.javaClass.simpleName, "open ad loaded")
    }

    override fun onAdFailed() {
        AppLogger.log(activity.javaClass.simpleName, "open ad failed to load")
    }
}
