package com.tellaria.habittracker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app as a user would: launches MainActivity, waits for the Tasks screen to load and
 * draws it into target/tasks-screen.png. Not part of the default test run; see README.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class Launcher {
    @After
    fun tearDown() = closeDatabase()

    @Test
    fun launch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The progress view hides once the Tasks screen has loaded, so drawing before that would
        // capture the spinner instead of the list.
        waitUntil { activity.findViewById<View>(R.id.progress).visibility == View.GONE }
        settle()
        val decor = activity.window.decorView
        // The qualifier lays the window out at 411 x 731 dp at xhdpi, 2 px per dp. createBitmap
        // throws if the width or height is 0.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // A relative path resolves against the test JVM's working directory. The target folder
        // must already exist, or FileOutputStream throws.
        val file = File("target/tasks-screen.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(file.length() > 0)
        println("Tasks screen drawn to ${file.absolutePath}")
    }
}
