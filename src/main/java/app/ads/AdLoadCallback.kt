/*
 * Every method has an empty default, so a listener overrides only the events it handles.
 */
package app.ads

/** What a screen does while its native ad loads, fails or is tapped. */
interface AdLoadCallback {
    fun onLoadStart() {}
    fun onAdLoaded() {}
    fun onAdFailed() {}
    fun onAdClicked() {}
}
