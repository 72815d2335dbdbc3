package com.caltano.salfs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.core.app.ApplicationProvider
import com.caltano.salfs.backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Starts the app here: the manifest's Application and launcher activity under Robolectric, against
 * the backend stand-in, with an optional deep link (-Ddeeplink=...) in the launch intent, which
 * MainActivity hands to AndroidSwiftlySdk.handleDeeplink. Prints the Compose semantics tree and
 * saves a screenshot (-Dscreenshot=..., default target/screen.png).
 * Run: mvn -B -o test -pl app -am -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Ddeeplink=grocerapp://...]
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val url = Backend.start(port = 0)
        System.setProperty("salfs.service.url", url)
        try {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            println("Application: ${context.javaClass.name}")
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: error("The manifest names no launcher activity")
            System.getProperty("deeplink")?.takeIf { it.isNotBlank() }?.let {
                launch.action = Intent.ACTION_VIEW
                launch.data = Uri.parse(it)
            }
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
            repeat(20) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }

            val root = activity.window.decorView
            val compose = findRoot(root)
            if (compose == null) println("No Compose content on screen")
            else print(compose.semanticsOwner.unmergedRootSemanticsNode, 0)

            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(System.getProperty("screenshot") ?: "target/screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        } finally {
            Backend.stop()
        }
    }

    private fun findRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) }
        }

    private fun print(node: SemanticsNode, depth: Int) {
        val values = node.config.joinToString(", ") { "${it.key.name}=${it.value}" }
        println("  ".repeat(depth) + "Node #${node.id} ${node.boundsInRoot} $values")
        node.children.forEach { print(it, depth + 1) }
    }
}
