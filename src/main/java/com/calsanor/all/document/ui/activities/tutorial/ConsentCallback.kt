package com.calsanor.all.document.ui.activities.tutorial

import unnamed.ConsentManager
import unnamed.ConsentManager.ConsentResult

class ConsentCallback(private val activity: TutorialActivity) : (ConsentManager.ConsentResult) -> Unit {
    /**
     * Every result except IGNORE continues to the ad and tutorial. IGNORE does
     * nothing, so the flow stops on that screen.
     */
    override fun invoke(isFormObtained: ConsentResult) {
        when (isFormObtained) {
            ConsentResult.CONSENT -> TutorialActivity.showAdThenContinue(activity)
            ConsentResult.DO_NOT_CONSENT -> TutorialActivity.showAdThenContinue(activity)
            ConsentResult.LOAD_ERROR -> TutorialActivity.showAdThenContinue(activity)
            ConsentResult.IGNORE -> {}
        }
    }
}
