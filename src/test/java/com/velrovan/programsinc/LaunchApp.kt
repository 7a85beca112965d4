/*
 * Renders the app's first screen to files for inspection. It starts the app as the tests do and
 * lets background work settle. It then writes the unmerged semantics tree as text and draws the
 * decor view into a bitmap saved as PNG. NATIVE graphics mode makes the drawing produce real
 * pixels rather than blank output.
 */
package com.velrovan.programsinc

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test (surefire's default includes skip the name): starts the app under Robolectric with the
 * replacement API server running, past the splash, and writes target/launch/home.{txt,png}.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class LaunchApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun launch() {
        TestServer.start()
        AppDriver.start(rule)
        // A wall-clock pause lets background replies arrive before the final idle and capture.
        Thread.sleep(2000)
        rule.waitForIdle()
        val out = File("target/launch").apply { mkdirs() }
        File(out, "home.txt").writeText(rule.onRoot(useUnmergedTree = true).printToString())
        val view = rule.activity.window.decorView
        // The bitmap is sized to the laid-out decor view. The quality of 100 passed below is
        // ignored, because PNG compression is lossless.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(out, "home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("LaunchApp: wrote ${out.absolutePath}/home.{txt,png}")
    }
}
