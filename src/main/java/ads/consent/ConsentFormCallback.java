/*
 * Handles dismissal of the consent form. It reads the stored TCF strings from default shared
 * preferences, derives two consent flags, and turns them into a saved status and one ConsentResult
 * passed to onCompleted. TaggedCallback.onConsentInfoUpdateSuccess creates it after setting
 * ConsentManager.isFormShowing, and this class clears that flag so a later update can show the
 * form again. It shares the consent status key in PrefsUtils and the
 * ConsentManager.consentInformation instance with ConsentManager.
 */
package ads.consent;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.MobileAds;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import common.AppLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.ui.PrefsUtils;

public final class ConsentFormCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final Activity activity;
    public final ConsentInformation consentInformation;
    /**
     * Receives exactly one result per dismissal: LOAD_ERROR, DO_NOT_CONSENT or CONSENT.
     */
    public final Function1<ConsentManager.ConsentResult, Unit> onCompleted;

    public ConsentFormCallback(Activity activity, ConsentInformation consentInformation, Function1<ConsentManager.ConsentResult, Unit> onCompleted) {
        this.activity = activity;
        this.consentInformation = consentInformation;
        this.onCompleted = onCompleted;
    }

    @Override // ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError error) {
        String tag = ConsentManager.TAG;
        // The error is logged even when it is null; in that case the message part reads null.
        AppLogger.log(tag, "loadAndShowConsentForm Error: " + (error != null ? error.getMessage() : null));
        // Cleared first, so a later consent-info update is not answered with IGNORE by
        // TaggedCallback.
        ConsentManager.isFormShowing = false;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
        String purposeConsents = prefs.getString("IABTCF_PurposeConsents", "");
        // Missing keys become empty strings, so the ConsentManager checks below never receive
        // null.
        if (purposeConsents == null) {
            purposeConsents = "";
        }
        String vendorConsentsValue = prefs.getString("IABTCF_VendorConsents", "");
        String vendorConsents = vendorConsentsValue == null ? "" : vendorConsentsValue;
        String vendorInterestsValue = prefs.getString("IABTCF_VendorLegitimateInterests", "");
        String vendorInterests = vendorInterestsValue == null ? "" : vendorInterestsValue;
        String purposeInterestsValue = prefs.getString("IABTCF_PurposeLegitimateInterests", "");
        String purposeInterests = purposeInterestsValue == null ? "" : purposeInterestsValue;
        // 755 is the vendor id checked in the TCF consent strings
        boolean hasVendorConsent = ConsentManager.hasBit(755, vendorConsents);
        boolean hasVendorInterest = ConsentManager.hasBit(755, vendorInterests);
        // The first flag needs consent for purpose 1. It also needs either consent or legitimate
        // interest for each of 2, 7, 9 and 10, both combined with the vendor bits found for id
        // 755.
        boolean fbConsent = ConsentManager.hasConsentFor(purposeConsents, Collections.singleton(1), hasVendorConsent)
                && ConsentManager.hasConsentOrLegitimateInterestFor(new HashSet<>(Arrays.asList(2, 7, 9, 10)), purposeConsents, purposeInterests, hasVendorConsent, hasVendorInterest);

        // The same four preference values are read again for the second flag; only the consent
        // purpose set differs, {1, 3, 4} instead of {1}.
        SharedPreferences personalizedPrefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
        String personalizedPurposeConsents = personalizedPrefs.getString("IABTCF_PurposeConsents", "");
        if (personalizedPurposeConsents == null) {
            personalizedPurposeConsents = "";
        }
        String personalizedVendorConsentsValue = personalizedPrefs.getString("IABTCF_VendorConsents", "");
        String personalizedVendorConsents = personalizedVendorConsentsValue == null ? "" : personalizedVendorConsentsValue;
        String personalizedVendorInterestsValue = personalizedPrefs.getString("IABTCF_VendorLegitimateInterests", "");
        String personalizedVendorInterests = personalizedVendorInterestsValue == null ? "" : personalizedVendorInterestsValue;
        String personalizedPurposeInterestsValue = personalizedPrefs.getString("IABTCF_PurposeLegitimateInterests", "");
        String personalizedPurposeInterests = personalizedPurposeInterestsValue != null ? personalizedPurposeInterestsValue : "";
        boolean hasPersonalizedVendorConsent = ConsentManager.hasBit(755, personalizedVendorConsents);
        boolean hasPersonalizedVendorInterest = ConsentManager.hasBit(755, personalizedVendorInterests);
        boolean googleConsent = ConsentManager.hasConsentFor(personalizedPurposeConsents, new HashSet<>(Arrays.asList(1, 3, 4)), hasPersonalizedVendorConsent)
                && ConsentManager.hasConsentOrLegitimateInterestFor(new HashSet<>(Arrays.asList(2, 7, 9, 10)), personalizedPurposeConsents, personalizedPurposeInterests, hasPersonalizedVendorConsent, hasPersonalizedVendorInterest);

        AppLogger.log(tag, "result canShowAd:  " + fbConsent);
        AppLogger.log(tag, "result canShowPersonalizedAd: " + googleConsent);
        // If ads cannot be requested, the result is LOAD_ERROR whatever the flags say; otherwise
        // MobileAds is initialized and the flags choose between DO_NOT_CONSENT and CONSENT.
        if (this.consentInformation.canRequestAds()) {
            MobileAds.initialize(this.activity);
            AppLogger.log(tag, "UMP form is obtained");
            // Consent counts as refused only when both flags are false; one true flag is enough
            // for CONSENT, e.g. fbConsent true and googleConsent false stores CONSENT.
            if (!googleConsent && !fbConsent) {
                PrefsUtils.putString(ConsentManager.consentStatusKey, "DO_NOT_CONSENT");
                AppLogger.log(tag, "resetConsentInfo");
                // Resets the shared ConsentManager instance, not this callback's
                // consentInformation field, and is skipped when that shared instance was never
                // set.
                ConsentInformation information = ConsentManager.consentInformation;
                if (information != null) {
                    information.reset();
                }
                this.onCompleted.invoke(ConsentManager.ConsentResult.DO_NOT_CONSENT);
                // The return keeps the CONSENT branch from also running, which would invoke
                // onCompleted a second time.
                return;
            }
            PrefsUtils.putString(ConsentManager.consentStatusKey, "CONSENT");
            this.onCompleted.invoke(ConsentManager.ConsentResult.CONSENT);
            return;
        }
        AppLogger.log(tag, "UMP form is unavailable");
        PrefsUtils.putString(ConsentManager.consentStatusKey, "LOAD_ERROR");
        this.onCompleted.invoke(ConsentManager.ConsentResult.LOAD_ERROR);
    }
}
