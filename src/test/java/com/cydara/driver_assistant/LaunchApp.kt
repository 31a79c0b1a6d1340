/*
 * Starts the launcher activity, idles until it starts another one, destroys the splash and builds
 * the next screen from that very intent. After a further idle, the visible texts are printed and
 * the decor view is drawn into an ARGB bitmap written as PNG; NATIVE graphics mode makes that
 * drawing produce real pixels.
 */
package com.cydara.driver_assistant

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not part of the test run): starts the app from the manifest's
 * MAIN/LAUNCHER intent, prints the screen that the splash opens and its texts, and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun launch() {
        val splash = startLauncher()
        idle(100)
        println("Splash: ${splash.get().javaClass.name}, showing ${images(splash.get().window.decorView)}")
        // Null until the splash starts its next screen; the loop below has no time limit.
        var next = org.robolectric.Shadows.shadowOf(splash.get()).nextStartedActivity
        while (next == null) {
            idle(100)
            next = org.robolectric.Shadows.shadowOf(splash.get()).nextStartedActivity
        }
        splash.pause().stop().destroy()
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
        idle(1000)
        val root = screen.get().window.decorView
        println("Screen: ${next.component!!.className}")
        texts(root).forEach { println("  text: $it") }
        // coerceAtLeast(1) because createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The screen.png system property overrides the path; absoluteFile makes the printed path
        // complete.
        val png = File(System.getProperty("screen.png", "target/screen.png")).absoluteFile
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: $png")
    }

    /**
     * A view that isn't VISIBLE ends the walk for its whole subtree; image views are named by
     * their resource entry name.
     */
    private fun images(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is android.widget.ImageView -> listOf(view.resources.getResourceEntryName(view.id))
        view is ViewGroup -> (0 until view.childCount).flatMap { images(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Blank texts are dropped.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
