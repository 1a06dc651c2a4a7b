/*
 * Resolves the launcher activity through the package manager instead of naming it, so it follows
 * whatever the manifest declares. NATIVE graphics mode makes Canvas drawing produce real pixels,
 * so the PNG shows the laid-out screen.
 */
package com.calrerix.bannerghattazoo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.support.design.widget.BottomNavigationView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start: `mvn -B -ntp test -Dtest=StartApp` opens the manifest's launcher activity in the
 * app's own Application, as Android would, prints what the screen shows and writes
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The !! throws if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, launch).setup().get()
        // Runs work posted during setup, so printed text and the drawing reflect it.
        shadowOf(Looper.getMainLooper()).idle()
        println("Application: ${app.javaClass.simpleName}, screen: ${screen.simpleName}")
        show(activity.window.decorView)

        val root = activity.window.decorView
        // createBitmap throws if the decor view was never laid out, leaving width or height at 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        // use closes the stream even if compress throws; PNG is lossless, so the quality of 100
        // has no effect, and FileOutputStream fails if target/ does not exist.
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath} (${root.width}x${root.height})")
    }

    private fun show(view: View) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown) return
        when (view) {
            is Toolbar -> if (view.title != null) println("Toolbar: ${view.title}")
            is BottomNavigationView -> println("Bottom bar: " + (0 until view.menu.size()).joinToString(" | ") {
                // The checked item is bracketed, so with home checked the line reads like "[Home]
                // | Animals | ...".
                view.menu.getItem(it).let { item -> if (item.isChecked) "[${item.title}]" else "${item.title}" } })
            is TextView -> if (view.text.isNotEmpty()) println("Text: ${view.text}")
        }
        // Skips the bar's children, whose labels are TextViews and would otherwise print a second
        // time after the bar line.
        if (view is ViewGroup && view !is BottomNavigationView) (0 until view.childCount).forEach { show(view.getChildAt(it)) }
    }
}
