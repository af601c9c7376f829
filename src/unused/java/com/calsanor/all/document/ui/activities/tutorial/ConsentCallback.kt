package com.calsanor.all.document.ui.activities.tutorial

import unnamed.ConsentManager
import unnamed.ConsentManager.PurchaseResult

class ConsentCallback(private val activity: TutorialActivity) : (ConsentManager.PurchaseResult) -> Unit {
    /**
     * Every result except PLAY_STORE_ERROR continues to the ad and tutorial. PLAY_STORE_ERROR does
     * nothing, so the flow stops on that screen.
     */
    override fun invoke(isFormObtained: PurchaseResult) {
        when (isFormObtained) {
            PurchaseResult.UNKNOWN -> TutorialActivity.showAdThenContinue(activity)
            PurchaseResult.SUCCESS -> TutorialActivity.showAdThenContinue(activity)
            PurchaseResult.USER_CANCELED -> TutorialActivity.showAdThenContinue(activity)
            PurchaseResult.PLAY_STORE_ERROR -> {}
        }
    }
}
