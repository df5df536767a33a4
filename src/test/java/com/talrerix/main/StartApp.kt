/*
 * Runs the app's startup path end to end and leaves a text dump and PNGs of two screens. main
 * hands Boot to JUnitCore, so the Robolectric runner builds the Android environment even when
 * started as a plain program, and turns the result into the exit code. start never names an
 * activity: it takes the launcher from the manifest and the next screen from the intent the splash
 * fires, and waits on a condition before each screen is read. frames, report and texts all work on
 * the window's decor view.
 */
package com.talrerix.main

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.base.TestBackend
import com.obvovan.base.event.EventPost
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start: the backend stand-in on a free local port, then the app booted under Robolectric as
 * Android boots it (the manifest's Application, the launcher intent), splash, login, the main
 * screen with home, the drawer opened from home's profile button; prints the texts on screen and
 * writes screenshots.
 */
object StartApp {

    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore().run(Boot::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    /**
     * The qualifiers give a 360x640 dp screen at density 2, so screenshots come out 720x1280
     * pixels; NATIVE graphics is what makes draw() put real pixels in the bitmaps.
     */
    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    class Boot {
        @Test
        fun start() {
            val server = TestBackend.start()
            println("Backend stand-in at ${server.baseUrl()}")
            val app = RuntimeEnvironment.getApplication()
            println("Application: ${app.javaClass.name}")

            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(launch.component!!.className) as Class<Activity>
            val splash = Robolectric.buildActivity(launcher, launch).setup()
            println("Launcher activity: ${splash.get().javaClass.name}")

            // Robolectric records an activity the splash starts instead of launching it, so the
            // wait polls with peek, which leaves the intent queued, and the next line takes it off
            // the queue.
            TestBackend.waitFor(30_000) { shadowOf(app).peekNextStartedActivity() != null }
            val next = shadowOf(app).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val mainClass = Class.forName(next.component!!.className) as Class<Activity>
            val main = Robolectric.buildActivity(mainClass, next).setup().get()
            println("Main screen: ${main.javaClass.name}")

            val feed = main.findViewById<RecyclerView>(com.obvovan.home.R.id.rvHomeFeed)
            // A missing feed view counts as zero items, so the wait goes on rather than throwing.
            TestBackend.waitFor(30_000) { (feed?.adapter?.itemCount ?: 0) > 0 }
            val out = File(System.getProperty("start.out", "target/start"))
            out.mkdirs()
            report(main, "home", File(out, "home.png"))

            EventPost.openNavigation()
            val drawer = main.findViewById<DrawerLayout>(com.obvovan.main.R.id.drawer_layout)
            val id = main.findViewById<TextView>(com.obvovan.main.R.id.tvMyId)
            TestBackend.waitFor(30_000) { !id.text.isNullOrEmpty() }
            // 1000 / 16 gives 62 frames of 16 ms each, so the drawer's opening animation can run
            // before isDrawerOpen is checked.
            frames(main, 1000)
            check(drawer.isDrawerOpen(GravityCompat.START))
            report(main, "drawer", File(out, "drawer.png"))
        }

        /** Draws the window as the display does, frame by frame, so animations run their course. */
        private fun frames(activity: Activity, ms: Long) {
            val root = activity.window.decorView
            // Sizing from the decor view needs a laid-out window: a width or height of zero makes
            // createBitmap throw.
            val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
            repeat((ms / 16).toInt()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                root.draw(canvas)
            }
        }

        private fun report(activity: Activity, name: String, png: File) {
            val root = activity.window.decorView
            println("--- Texts on screen ($name) ---")
            texts(root).forEach { println(it) }
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // PNG is lossless, so the quality value 100 has no effect; use closes the stream even
            // if compress fails.
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot ($name): ${png.absolutePath}")
        }

        /**
         * Walks the tree depth-first in child order. A view that is not shown cuts off its whole
         * subtree, Buttons and other TextView subclasses count as text, and blank texts or ones
         * clipped fully out of the window are dropped.
         */
        private fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.getGlobalVisibleRect(Rect()) }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
