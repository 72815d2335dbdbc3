package com.caltano.platform.framework.ui.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.reflect.KClass

/**
 * Runs one navigation flow: it turns the external events of its screens into screens pushed and
 * popped, hands events registered with [registerNavigationHandler] to a child router, and reports
 * its result to its parent when its last screen is gone.
 *
 * Child routers push their screens through the root router's [navigationEvents].
 */
abstract class BaseNavigationRouter(
    coroutineDispatcher: CoroutineDispatcher,
    protected val navigationContextSwitcher: DefaultNavigationContextSwitcher,
    protected val tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    protected val screenNavigationTracker: ScreenNavigationTrackerImpl,
    protected val emptyNavigationResult: NavigationRouterResult,
) {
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

    fun start(event: ExternalEvent, navigationContext: NavigationContext?) {
        this.navigationContext = navigationContext
        isStarted = true
        processStartEvent(event)
    }

    /**
     * Forgets the stack and any child; the next event must start the router again.
     */
    fun reset() {
        child?.reset()
        child = null
        screenStack.clear()
        isStarted = false
    }

    /**
     * Events registered with [registerNavigationHandler] start the registered child router; the
     * rest go to [processExternalEvent].
     */
    fun handleExternalEvent(externalEvent: ExternalEvent) {
        val provider = handlers[externalEvent::class]
        if (provider == null) {
            processExternalEvent(externalEvent)
            return
        }
        val childRouter = provider()
        childRouter.parent = this
        child = childRouter
        childRouter.start(externalEvent, navigationContext)
    }

    fun registerNavigationHandler(eventClass: KClass<*>, routerProvider: () -> BaseNavigationRouter) {
        handlers[eventClass] = routerProvider
    }

    fun pushScreen(screen: NavigationScreen, navigationType: NavigationType = NavigationType.FULL_SCREEN) {
        val entry = ScreenEntry(screen)
        screenStack.addLast(entry)
        emit(NavigationEvent(entry, navigationType, null))
    }

    /**
     * Pops the top screen; when it was the last one, the flow finishes with [result].
     */
    fun popLastScreen(result: NavigationRouterResult = emptyNavigationResult) {
        val entry = screenStack.removeLastOrNull() ?: return
        emit(NavigationEvent(entry, NavigationType.DISMISS, null))
        if (screenStack.isEmpty()) onFinishNavigation(result)
    }

    /**
     * Pops every screen of this router and finishes its flow with [result].
     */
    fun popAll(result: NavigationRouterResult = emptyNavigationResult) {
        while (screenStack.isNotEmpty()) {
            emit(NavigationEvent(screenStack.removeLast(), NavigationType.DISMISS, null))
        }
        onFinishNavigation(result)
    }

    fun changeContext(startEvent: ExternalEvent, finishOthers: Boolean = false) {
        changeContext(startEvent, if (finishOthers) ContextSwitchStrategy.FINISH_OTHERS else ContextSwitchStrategy.DEFAULT)
    }

    fun changeContext(startEvent: ExternalEvent, strategy: ContextSwitchStrategy) {
        navigationContextSwitcher.switchContext(startEvent, strategy)
    }

    fun popAllAndChangeContext(
        navigationResult: NavigationRouterResult,
        externalEvent: ExternalEvent,
        finishOthers: Boolean = false,
    ) {
        popAll(navigationResult)
        changeContext(externalEvent, finishOthers)
    }

    fun handleExternalUrl(url: String, screenName: ScreenName) {
        pushScreen(ExternalUrlScreen(url, screenName))
    }

    /**
     * Ends this router's flow: the parent, if any, gets [result] and becomes active again.
     */
    protected fun onFinishNavigation(result: NavigationRouterResult) {
        isStarted = false
        parent?.let { parentRouter ->
            parentRouter.child = null
            parentRouter.processChildNavigationResult(result)
        }
    }

    private fun emit(event: NavigationEvent) {
        val root = generateSequence(this) { it.parent }.last()
        root.events.trySend(event)
    }
}
