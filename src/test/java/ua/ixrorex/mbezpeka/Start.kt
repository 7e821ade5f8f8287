package ua.ixrorex.mbezpeka

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiServerRule

/**
 * The start (README): runs the program in its host. Robolectric launches the manifest's launcher activity
 * with the real App against the API server replacement, follows each screen the app opens until none opens
 * another, prints the screen reached and saves a picture of it as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun start() {
        Host.install()
        var screen: Activity = Host.launch(Host.launcherIntent())
        while (true) {
            val next = runCatching { Host.nextIntent(seconds = 30) }.getOrNull() ?: break
            screen = Host.launch(next)
        }
        println("Screen reached: ${screen.javaClass.name}")
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
