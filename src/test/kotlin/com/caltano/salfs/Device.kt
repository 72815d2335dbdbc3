package com.caltano.salfs

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.caltano.platform.app.MainActivity
import com.caltano.platform.app.sdk.AndroidSwiftlySdk
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.salfs.backend.Backend
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/**
 * The app on a device, for the job tests: the backend stand-in runs and the service-URL setting points at it
 * before Robolectric creates App ([boot], from a test class's @BeforeClass), the network has the internet
 * capability, and a user taps, types and follows links on what the screen shows.
 */
object Device {
    var backend = ""
        private set
    var activity: ActivityController<MainActivity>? = null
        private set

    val switcher: DefaultNavigationContextSwitcher get() = GlobalContext.get().get()

    /** The context on top of the stack. */
    val context: NavigationContext? get() = switcher.contextStack.lastOrNull()

    /** From @BeforeClass: Robolectric creates App before each test, after the class's @BeforeClass. */
    fun boot(): String {
        backend = Backend.start(port = 0)
        System.setProperty("salfs.service.url", backend)
        return backend
    }

    /**
     * Starts the app as a user does, with the backend stand-in as the data files have it, [remoteConfig] as the
     * remote config's values and [link] in the launch intent: the splash shows.
     */
    fun start(link: String? = null, vararg remoteConfig: Pair<String, Any>): MainActivity {
        Backend.reset()
        return open(link, *remoteConfig)
    }

    private fun open(link: String?, vararg remoteConfig: Pair<String, Any>): MainActivity {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(*remoteConfig))
        online()
        // Frames wait for the clock instead of advancing it, so the screens' endless shimmer can't spin the looper.
        ShadowChoreographer.setPaused(true)
        // Android creates the manifest's providers (androidx.startup's starts the process lifecycle, ML Kit's sets up its context, once a
        // process) before the first activity; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.caltano.salfs.androidx-startup")
        MlKitContext.initializeIfNeeded(ApplicationProvider.getApplicationContext())
        val launch = if (link == null) Intent(Intent.ACTION_MAIN) else Intent(Intent.ACTION_VIEW, Uri.parse(link))
        activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        return activity!!.get()
    }

    /** The user closes the app and opens it again, as the same shopper (signed in if they were); the stand-in's data stay. */
    fun restart(link: String? = null, vararg remoteConfig: Pair<String, Any>): MainActivity {
        stopApp(activity)
        ApplicationProvider.getApplicationContext<App>().onCreate()
        return open(link, *remoteConfig)
    }

    /** A device's network has the internet capability; Robolectric's default one lacks it. */
    private fun online() {
        val manager = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        shadowOf(manager).networkCallbacks.forEach { it.onCapabilitiesChanged(manager.activeNetwork!!, capabilities) }
    }

    /** From @After: closes the app; the next start is a new device's (no remote config values, nobody signed in). */
    fun stop() {
        stopApp(activity)
        // The process lifecycle (one per process) goes to the background 700 ms after the last activity stops: here, not at a
        // time in the next test that depends on this one's length (the next app would flush its telemetry then).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity = null
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * A new shopper's way in from the start: the push prompt ([prompt] is the answer), the welcome, the phone number and its code,
     * which lead to the context [landsOn] (the home tabs).
     */
    fun signIn(phone: String = "5555550199", code: String = "123456", prompt: String = "Prompt not now", landsOn: KClass<*> = HomeNavigationContext::class) {
        waitFor(prompt)
        click(prompt)
        click("Welcome get started")
        type(phone)
        click("Signin phone continue")
        type(code, tag = "SwiftlyTextInputCode")
        click("Verification submit")
        idleWhile { !landsOn.isInstance(context) }
        check(landsOn.isInstance(context)) { "not signed in: ${switcher.contextStack} shows ${texts()}" }
    }

    /** Runs the main looper for [ms] of the clock, a little at a time, so that background work can land. */
    fun idle(ms: Long = 1000) = repeat((ms / 50).toInt().coerceAtLeast(1)) {
        Thread.sleep(50)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** The activity's window, then the dialogs' and sheets' windows that show. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        val main = activity!!.get().window.decorView
        return listOf(main) + views.filter { it !== main && it.isShown }
    }

    /** What a user reads in every window, each node before its children, laid out as a drawn frame would. */
    fun nodes(): List<SemanticsNode> = windows().flatMap { window ->
        findComposeRoot(window)?.measureAndLayoutForTest()
        screenNodes(window)
    }

    /** The texts and content descriptions on screen. */
    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty()
    }

    fun has(text: String) = texts().any { text in it }

    /** Waits until [text] shows (ten seconds at most); true if it does. */
    fun waitFor(text: String): Boolean {
        idleWhile { !has(text) }
        return has(text)
    }

    private fun SemanticsNode.shows(text: String) =
        config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { text in it.text } ||
            config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty().any { text in it } ||
            config.getOrElseNullable(SemanticsProperties.TestTag) { null } == text

    /** Taps the [index]th clickable that shows [text] (or holds a node that does), once it shows, then lets the app answer. */
    fun click(text: String, index: Int = 0, wait: Long = 1500) {
        fun hits() = nodes().filter { it.shows(text) }
            .mapNotNull { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) } }
            .distinctBy { it.id }
        // A control that doesn't show or take taps yet (a button waiting for its screen's state) is waited for, as a user would.
        idleWhile { hits().getOrNull(index)?.config?.contains(SemanticsProperties.Disabled) ?: true }
        val hits = hits()
        check(hits.size > index) { "nothing to tap shows '$text'; the screen shows ${texts()}" }
        hits[index].config[SemanticsActions.OnClick].action!!()
        idle(wait)
    }

    /** Types [value] into the [index]th text field on screen (of those that are, or are in, the node with test tag [tag]), once it shows. */
    fun type(value: String, index: Int = 0, tag: String? = null) {
        fun fields() = nodes().filter { node ->
            node.config.contains(SemanticsActions.SetText) &&
                (tag == null || generateSequence(node) { it.parent }.any { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag })
        }
        idleWhile { fields().size <= index }
        val fields = fields()
        check(fields.size > index) { "no text field #$index; the screen shows ${texts()}" }
        fields[index].config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        idle(800)
    }

    /** Follows a link, as another app or a notification hands it to the running app. */
    fun link(uri: String) {
        AndroidSwiftlySdk.handleDeeplink(uri)
        idle(2500)
    }

    fun back() {
        activity!!.get().onBackPressedDispatcher.onBackPressed()
        idle(1500)
    }
}
