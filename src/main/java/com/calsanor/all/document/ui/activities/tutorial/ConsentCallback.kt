package com.calsanor.all.document.ui.activities.tutorial

import ads.consent.ConsentManager
import ads.consent.ConsentManager.ConsentResult

class ConsentCallback(private val activity: TutorialActivity) : (ConsentManager.ConsentResult) -> Unit {
    /**
     * Every result except IGNORE continues to the ad and tutorial. IGNORE does
     * nothing, so the flow stops on that screen.
     */
    override fun invoke(result: ConsentResult) {
        when (result) {
            ConsentResult.CONSENT, ConsentResult.DO_NOT_CONSENT, ConsentResult.LOAD_ERROR ->
                TutorialActivity.showAdThenContinue(activity)
            ConsentResult.IGNORE -> {}
        }
    }
}
