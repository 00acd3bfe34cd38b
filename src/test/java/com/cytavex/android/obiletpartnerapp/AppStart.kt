/*
 * Builds HomeActivity under Robolectric with native graphics, lets its main looper run for about
 * three seconds, then prints every visible non-blank text and saves a PNG of the screen. The
 * windows list holds the activity's decor view and, when one is showing, the latest dialog's decor
 * view. Both windows feed the text dump, and the first one sets the bitmap size. Each dialog is
 * drawn after a translucent black wash, centred over the activity.
 */
package com.cytavex.android.obiletpartnerapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.activity.HomeActivity
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app in Robolectric (README: "Start"): launches HomeActivity against the partner API set in
 * strings.xml, prints the texts on screen and writes target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and have a size before they are drawn.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Time for the start-popup check, the popup's image and its close button.
        repeat(30) { Thread.sleep(100); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        val windows = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        windows.forEach { printTexts(it) }

        val root = windows.first()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        windows.drop(1).forEach { dialog ->
            canvas.drawColor(Color.argb(120, 0, 0, 0))
            canvas.save()
            // Centres the dialog: with a 1080-wide screen and a 900-wide dialog the shift is (1080
            // - 900) / 2 = 90 pixels.
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        // The quality argument has no effect on PNG, which is lossless. The target directory must
        // already exist, or outputStream() throws.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen written to target/screen.png")
    }

    private fun printTexts(view: View) {
        // Hidden views and their whole subtrees are skipped, since isShown is false when the view
        // or any ancestor is not visible.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("text on screen: ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
