package com.caltano.salfs

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.caltano.platform.app.sdk.AndroidSwiftlySdk
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the app here as on a device: the backend stand-in runs and the service-URL setting points at it
 * before Robolectric creates the manifest's Application, the network is online, and MainActivity starts,
 * with an optional deep link (-Ddeeplink=...) in the launch intent, which it hands to
 * AndroidSwiftlySdk.handleDeeplink. Prints the Compose semantics tree of the splash and of the screen it
 * leads to, and saves a screenshot (-Dscreenshot=..., default target/screen.png).
 * Run: mvn -B -o test -pl app -am -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Ddeeplink=grocerapp://...]
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        /** As on a device, the setting points at the backend before the app starts: Robolectric creates App after this. */
        @JvmStatic
        @BeforeClass
        fun boot() {
            println("Backend stand-in: ${Device.boot()}")
        }
    }

    @Test
    fun start() {
        try {
            println("Application: ${ApplicationProvider.getApplicationContext<android.app.Application>().javaClass.name}")
            val activity = Device.start(System.getProperty("deeplink")?.takeIf { it.isNotBlank() })
            val root = activity.window.decorView
            val first = Device.context
            printScreen(root, first)
            // The splash leads on by itself (to the push prompt and the welcome for a new shopper): wait for it, then show that too.
            idleWhile { Device.context == first && Device.texts().none { "Prompt" in it } }
            Device.idle(1000)
            printScreen(root, Device.context)

            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(System.getProperty("screenshot") ?: "target/screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        } finally {
            Device.stop()
        }
    }

    private fun printScreen(root: View, context: Any?) {
        println("Context: ${context?.javaClass?.simpleName}")
        val compose = findComposeRoot(root)
        if (compose == null) println("No Compose content on screen")
        else print(compose.semanticsOwner.unmergedRootSemanticsNode, 0)
    }

    private fun print(node: SemanticsNode, depth: Int) {
        val values = node.config.joinToString(", ") { "${it.key.name}=${it.value}" }
        println("  ".repeat(depth) + "Node #${node.id} ${node.boundsInRoot} $values")
        node.children.forEach { print(it, depth + 1) }
    }
}

/** The Compose root drawn under [view], if any. */
internal fun findComposeRoot(view: View): RootForTest? =
    view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { findComposeRoot(group.getChildAt(it)) }
    }

/** This node and all the nodes under it, each before its children. */
internal fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

/** The semantics nodes of the Compose screen drawn under [view], each before its children. */
internal fun screenNodes(view: View): List<SemanticsNode> =
    findComposeRoot(view)?.semanticsOwner?.unmergedRootSemanticsNode?.subtree().orEmpty()

/** The texts on [activity]'s Compose screen. */
internal fun texts(activity: Activity): List<String> =
    screenNodes(activity.window.decorView).flatMap { node -> node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } }

/** Runs the main looper while [condition] holds, ten seconds at most. */
internal fun idleWhile(condition: () -> Boolean) = repeat(100) {
    if (!condition()) return
    Thread.sleep(100)
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
}

/**
 * Destroys [activity] and runs a few frames. Compose's main-thread dispatcher is one per process;
 * Robolectric clears the looper between tests, and a dispatch still queued there would leave it
 * waiting for ever, so the next start would show the splash and go no further.
 */
internal fun closeScreen(activity: ActivityController<*>?) {
    activity?.pause()?.stop()?.destroy()
    repeat(3) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
}

/**
 * Ends a test's start: closes [activity]'s screen, then stops Koin and lets the next test's App start
 * the SDK afresh (App starts it once per process).
 */
internal fun stopApp(activity: ActivityController<*>? = null) {
    closeScreen(activity)
    stopKoin()
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    AndroidSwiftlySdk::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(AndroidSwiftlySdk.instance, false)
}

/** Robolectric's app is not debuggable: marks it as an internal (debuggable) build and starts App again as one. */
internal fun startAsInternalBuild() {
    val app = ApplicationProvider.getApplicationContext<App>()
    app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
    stopApp()
    app.onCreate()
}
