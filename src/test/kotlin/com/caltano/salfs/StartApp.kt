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
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.caltano.platform.app.sdk.AndroidSwiftlySdk
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.salfs.backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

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
            // Frames wait for the clock instead of advancing it, so an endless shimmer can't spin the looper.
            ShadowChoreographer.setPaused(true)
            val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
            val root = activity.window.decorView
            val switcher = GlobalContext.get().get<DefaultNavigationContextSwitcher>()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val first = switcher.contextStack.lastOrNull()
            printScreen(root, first)
            // The first context leads on by itself (the splash to the tabs or the sign-in): wait for it, then show that too.
            idleWhile { switcher.contextStack.lastOrNull() == first }
            repeat(20) { Thread.sleep(50); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
            if (switcher.contextStack.lastOrNull() != first) printScreen(root, switcher.contextStack.lastOrNull())

            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(System.getProperty("screenshot") ?: "target/screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        } finally {
            Backend.stop()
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
