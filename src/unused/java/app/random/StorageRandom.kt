package app.random

import java.util.Random

/**
 * Random that delegates to the instance held by [implStorage].
 */
class StorageRandom : PlatformRandom() {
    val implStorage = RandomStorage()

    /**
     * The stored object is cast on every read; a non-Random value throws ClassCastException.
     */
    override val random: Random
        get() = implStorage.get() as Random
}
