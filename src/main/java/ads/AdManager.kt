/*
 * One shared instance keeps the time of the last full-screen ad. Callers ask canShowFullAd before
 * showing an ad and call resetTimer once it has shown.
 */
package ads

/**
 * The full-screen ad frequency gate shared by every screen: after a full-screen ad, the next may show
 * only once reloadTimer milliseconds have passed.
 */
class AdManager private constructor() {
    var reloadTimer = 20000L
    private var lastShownAt = 0L

    /**
     * A zero lastShownAt means resetTimer was never called, so the first ad is never held back.
     * For example, with reloadTimer at 20000, a reset at 5000 ms allows the next ad from 25000 ms
     * on.
     */
    fun canShowFullAd(): Boolean =
        lastShownAt == 0L || System.currentTimeMillis() - lastShownAt >= reloadTimer

    /** Starts the wait again, from now. */
    fun resetTimer() {
        lastShownAt = System.currentTimeMillis()
    }

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
