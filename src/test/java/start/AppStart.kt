package start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.kk.grow.motivation.GrowApplication
import com.kk.grow.motivation.ui.motivations.MotivationsActivity
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.util.Properties

/**
 * The start (README "Start"): runs the app on Robolectric as Android starts it — the manifest's
 * Application, then MotivationsActivity from the launcher to resumed — once the host side has its
 * stand-ins (the key store, the verification server). Writes the first screen to
 * <build dir>/main-screen.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GrowApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        AppHost.install().use {
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            val activity = Robolectric.buildActivity(MotivationsActivity::class.java, launcher).setup().get()
            AppHost.settle(3000)
            val decor = activity.window.decorView
            val screen = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(screen))
            val file = File(buildDir(), "main-screen.png")
            file.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.path} (${screen.width}x${screen.height})")
            println("Texts shown:")
            texts(decor).forEach { println("  $it") }
        }
        stopKoin()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The build folder, as the build names it to Robolectric (where the resources apk is). */
    private fun buildDir(): File = Properties().run {
        ClassLoader.getSystemResourceAsStream("com/android/tools/test_config.properties").use { load(it) }
        File(getProperty("android_resource_apk")).parentFile
    }
}
