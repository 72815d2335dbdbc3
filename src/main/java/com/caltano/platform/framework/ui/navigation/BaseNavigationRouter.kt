package com.caltano.platform.framework.ui.navigation

import com.caltano.platform.feature.core.forceudpate.model.ForceUpdate
import com.caltano.platform.feature.forceudpate.presentation.navigation.ForceUpdateStartEvent
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.CommonExternalEvent
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecExternalEvent
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.reflect.KClass

/**
 * Runs one navigation flow: it turns the external events of its screens into screens pushed and
 * popped, hands events registered with [registerNavigationHandler] to a child router, and reports
 * its result to its parent when its last screen is gone. A router with no parent is the root of its
 * navigation context: when its flow finishes, the context is finished.
 *
 * Child routers push their screens through the root router's [navigationEvents].
 *
 * @param navigationResult the result reported when the last screen is popped on its own (back).
 */
abstract class BaseNavigationRouter(
    coroutineDispatcher: CoroutineDispatcher,
    protected val navigationContextSwitcher: DefaultNavigationContextSwitcher,
    protected val tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    protected val screenNavigationTracker: ScreenNavigationTrackerImpl,
    protected val navigationResult: NavigationRouterResult,
) {
    protected val coroutineScope: CoroutineScope = CoroutineScope(coroutineDispatcher)

    private val events = Channel<NavigationEvent>(Channel.UNLIMITED)
    private val handlers = mutableMapOf<KClass<*>, () -> BaseNavigationRouter>()
    private var parent: BaseNavigationRouter? = null
    private var child: BaseNavigationRouter? = null

    /**
     * The screens this router has pushed and not popped; the last one is on top.
     */
    val screenStack: ArrayDeque<ScreenEntry> = ArrayDeque()

    val history: List<ScreenEntry>
        get() = screenStack

    var isStarted: Boolean = false
        private set

    var navigationContext: NavigationContext? = null
        private set

    /**
     * Set when the flow ended by moving to another navigation context rather than going back.
     */
    var isSwitchingContext: Boolean = false
        private set

    /**
     * The navigation events of this router and of its children, for the nav host to follow.
     */
    val navigationEvents: Flow<NavigationEvent> = events.receiveAsFlow()

    /**
     * The router whose flow is on top: the deepest running child, or this router.
     */
    val activeNavigationRouter: BaseNavigationRouter
        get() = child?.activeNavigationRouter ?: this

    protected abstract fun processStartEvent(externalEvent: ExternalEvent)

    protected abstract fun processExternalEvent(externalEvent: ExternalEvent)

    protected abstract fun processChildNavigationResult(result: NavigationRouterResult)

    /**
     * A routing link's event starts the context with its start event, if it has one, and is then
     * handled in it unless it is that start event. A start event that opens none of this router's
     * screens but whose class it registers (a link followed while another router's flow runs) starts
     * the registered child router.
     */
    fun start(event: ExternalEvent, navigationContext: NavigationContext?) {
        this.navigationContext = navigationContext
        isStarted = true
        isSwitchingContext = false
        if (event is TordaTecExternalEvent) {
            val startEvent = event.primaryEvent
            if (startEvent == null) {
                processStartEvent(event.fallbackEvent)
            } else {
                processStartEvent(startEvent)
                if (event.fallbackEvent != startEvent) handleExternalEvent(event.fallbackEvent)
            }
        } else {
            processStartEvent(event)
            if (screenStack.isEmpty() && child == null && providerFor(event) != null) handleExternalEvent(event)
        }
    }

    /**
     * Takes the flow back to its start (e.g. its tab is tapped again): the child flows end with
     * their screens, and the root router's screens above its first are popped.
     */
    fun reset() {
        val root = generateSequence(this) { it.parent }.last()
        root.endChildFlows()
        while (root.screenStack.size > 1) {
            root.emit(NavigationEvent(root.screenStack.removeLast(), NavigationType.DISMISS, null))
        }
    }

    private fun endChildFlows() {
        val running = child ?: return
        running.endChildFlows()
        running.popScreens()
        running.isStarted = false
        running.parent = null
        child = null
    }

    /**
     * While a child router runs, the event is the child's. Otherwise a force update goes to
     * [handleForceUpdateScreen]; events registered with [registerNavigationHandler] (their class or a
     * class they extend, such as a sealed start event) start the registered child router; the rest
     * go to [processExternalEvent]. A back ([CommonExternalEvent.DidPressBack]) that the router's
     * own handling leaves unanswered pops its top screen.
     */
    fun handleExternalEvent(externalEvent: ExternalEvent) {
        child?.let {
            it.handleExternalEvent(externalEvent)
            return
        }
        if (externalEvent is ForceUpdateStartEvent) {
            handleForceUpdateScreen(externalEvent.forceUpdate)
            return
        }
        val provider = providerFor(externalEvent)
        if (provider == null) {
            val top = screenStack.lastOrNull()
            processExternalEvent(externalEvent)
            if (externalEvent is CommonExternalEvent.DidPressBack && top != null && screenStack.lastOrNull() === top) popLastScreen()
            return
        }
        val childRouter = provider()
        childRouter.parent = this
        child = childRouter
        childRouter.start(externalEvent, navigationContext)
    }

    private fun providerFor(event: ExternalEvent) =
        handlers[event::class] ?: handlers.entries.firstOrNull { it.key.isInstance(event) }?.value

    fun registerNavigationHandler(startEventClass: KClass<*>, navigationRouterProvider: () -> BaseNavigationRouter) {
        handlers[startEventClass] = navigationRouterProvider
    }

    /**
     * Opens the force update flow in its own navigation context.
     */
    open fun handleForceUpdateScreen(forceUpdate: ForceUpdate) {
        changeContext(ForceUpdateStartEvent(forceUpdate), false)
    }

    /**
     * Pushes [screen]; with [clearBackStack] the screens this router showed before are dropped first.
     *
     * @return the id of the pushed entry, for [popIfShowing]
     */
    fun pushScreen(
        screen: NavigationScreen,
        type: NavigationType = NavigationType.FULL_SCREEN,
        clearBackStack: Boolean = false,
    ): String {
        if (clearBackStack) {
            while (screenStack.isNotEmpty()) {
                emit(NavigationEvent(screenStack.removeLast(), NavigationType.DISMISS, null))
            }
        }
        val entry = ScreenEntry(screen)
        screenStack.addLast(entry)
        screen.screenName?.let { screenNavigationTracker.onScreenChanged(it) }
        emit(NavigationEvent(entry, type, null))
        return entry.id
    }

    /**
     * Pops the top screen. When it was the last one and [finishIfEmpty] is set, the flow finishes
     * with [result]; without it the router stays on, e.g. to push the screen that replaces it.
     */
    fun popLastScreen(result: NavigationRouterResult = navigationResult, finishIfEmpty: Boolean = true) {
        val entry = screenStack.removeLastOrNull() ?: return
        emit(NavigationEvent(entry, NavigationType.DISMISS, null))
        if (screenStack.isEmpty() && finishIfEmpty) onFinishNavigation(result)
    }

    /**
     * Pops the screen pushed as [screenId] if it is still on top.
     */
    fun popIfShowing(screenId: String, result: NavigationRouterResult = navigationResult) {
        if (screenStack.lastOrNull()?.id == screenId) popLastScreen(result)
    }

    /**
     * Pops every screen of this router and finishes its flow with [result].
     */
    fun popAll(result: NavigationRouterResult = navigationResult) {
        popScreens()
        onFinishNavigation(result)
    }

    /**
     * Switches to the navigation context that handles [startEvent]; with [finishOtherContexts] every
     * other context is finished.
     */
    fun changeContext(startEvent: ExternalEvent, finishOtherContexts: Boolean = false) {
        navigationContextSwitcher.switchContext(startEvent, finishOtherContexts)
    }

    fun changeContext(startEvent: ExternalEvent, strategy: ContextSwitchStrategy) {
        navigationContextSwitcher.switchContext(startEvent, strategy)
    }

    /**
     * Ends this flow with [navigationResult] and moves to the context that handles [startEvent]; this
     * router's context is finished without switching back to the one below it.
     */
    fun popAllAndChangeContext(
        navigationResult: NavigationRouterResult = this.navigationResult,
        startEvent: ExternalEvent,
        finishOtherContexts: Boolean = false,
    ) {
        isSwitchingContext = true
        popScreens()
        onFinishNavigation(navigationResult, switchToTop = false)
        changeContext(startEvent, finishOtherContexts)
    }

    /**
     * Opens [url] outside the app; it takes no place on the stack.
     */
    fun handleExternalUrl(url: String, screenName: ScreenName) {
        openOutside(ExternalUrlScreen(url, screenName))
    }

    /**
     * Opens a system screen (the app's settings, the app market); it takes no place on the stack.
     */
    fun handleSystemScreen(type: SystemScreenType, screenName: ScreenName) {
        screenNavigationTracker.onScreenChanged(screenName)
        openOutside(SystemScreen(type))
    }

    /**
     * Ends this router's flow: the parent, if any, gets [result] and becomes active again (a parent
     * left with no screen of its own, started only to run this flow, ends with it); a root router
     * finishes its navigation context.
     */
    protected fun onFinishNavigation(result: NavigationRouterResult, switchToTop: Boolean = true) {
        isStarted = false
        val parentRouter = parent
        if (parentRouter != null) {
            parentRouter.child = null
            parent = null
            parentRouter.processChildNavigationResult(result)
            if (parentRouter.isStarted && parentRouter.child == null && parentRouter.screenStack.isEmpty()) {
                parentRouter.onFinishNavigation(result, switchToTop)
            }
        } else {
            navigationContext?.let { navigationContextSwitcher.finishContext(it, switchToTop) }
        }
    }

    private fun popScreens() {
        while (screenStack.isNotEmpty()) {
            emit(NavigationEvent(screenStack.removeLast(), NavigationType.DISMISS, null))
        }
    }

    private fun openOutside(screen: NavigationScreen) {
        emit(NavigationEvent(ScreenEntry(screen), NavigationType.FULL_SCREEN, null))
    }

    private fun emit(event: NavigationEvent) {
        val root = generateSequence(this) { it.parent }.last()
        root.events.trySend(event)
    }
}
