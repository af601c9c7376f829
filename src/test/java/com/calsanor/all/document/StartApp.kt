/*
 * Asserts nothing, so the test fails only when an activity throws while it is created, idled or
 * drawn. start() walks the launch chain one activity at a time, and save() turns each decor view
 * into a fixed-size PNG.
 */
package com.calsanor.all.document

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: starts the app as the phone's host does and no more. The Application
 * comes from the manifest, then the manifest's launcher activity; the main looper runs with the clock
 * advanced so the app's own waits pass; each activity that the app starts is launched in turn. For each
 * screen it prints the activity's class and saves target/screens/NN-Name.png. It taps nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        // Ten screens at most, so activities that keep starting each other cannot loop forever.
        while (intent != null && screen < 10) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // Twenty idles of 500 ms move the main looper clock 10 seconds, so posts delayed by up
            // to that long run before the picture is taken.
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
            println("Screen ${screen + 1}: ${type.name}")
            save(activity, File("target/screens/%02d-%s.png".format(screen + 1, type.simpleName)))
            // Only the oldest recorded start is followed. When the activity started nothing, this
            // is null and the loop ends.
            intent = shadowOf(activity).nextStartedActivity
            screen++
        }
    }

    private fun save(activity: Activity, file: File) {
        val view: View = activity.window.decorView
        // Measured and laid out by hand at exactly 1080 by 1920, so every PNG matches the bitmap's
        // size whatever size the window had.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
