/*
 * Keeps a stack of navigation contexts, with the last entry on top, and a router per context that
 * is built on first request, and announces each switch to collectors of contextSwitchEvents. The
 * switch methods and the re-activation in finishContext launch on the UI dispatcher inside one
 * throttler. Each one resolves the target context, reports the screen it last showed, emits a
 * NavigationContextSwitchEvent and only then moves the target to the end of the stack. A
 * background collector of the app lifecycle checks for a forced update on each return to the
 * foreground and passes any result to the router of the top context.
 */
package com.caltano.platform.navigation

import com.caltano.platform.domain.forceupdate.DefaultForceUpdateInteractor
import com.caltano.platform.feature.forceudpate.presentation.navigation.ForceUpdateStartEvent
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.ContextSwitchStrategy
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextSwitchEvent
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.AppLifecycle
import com.caltano.platform.util.throttler.Throttler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DefaultNavigationContextSwitcher(
    private val uiCoroutineDispatcher: CoroutineDispatcher,
    backgroundCoroutineDispatcher: CoroutineDispatcher,
    val navigationContextHandlerManager: NavigationContextHandlerManager,
    private val screenNavigationTracker: ScreenNavigationTrackerImpl,
    private val appLifecycleMonitor: AndroidAppLifecycleMonitor,
    private val forceUpdateInteractor: DefaultForceUpdateInteractor,
    authorizedFlowStartEvent: ExternalEvent
) {

    /**
     * A routing link that came before the app could follow it; the splash follows it once the
     * shopper is in.
     */
    var pendingDeeplinkUrl: String? = null

    private var enabled = true

    /**
     * Ordered bottom to top. Every switch removes its context before appending it, so the switch
     * methods keep each context in the list at most once, and the last element is the active one.
     */
    val contextStack: MutableList<NavigationContext> = mutableListOf()
    private val uiScope = CoroutineScope(uiCoroutineDispatcher)
    /**
     * getNavigationRouter fills this on first request. finishContext removes the entry, so a later
     * request builds a fresh router.
     */
    val routers: MutableMap<NavigationContext, BaseNavigationRouter> = mutableMapOf()
    /**
     * Built with no replay and no buffer. emit suspends until every current subscriber has
     * received the event, and an event sent while nobody collects is lost.
     */
    private val mutableEvents: MutableSharedFlow<NavigationContextSwitchEvent> = MutableSharedFlow()

    /**
     * One throttle shared by all switches. A block that returns null ends the run without emitting
     * or touching the stack.
     */
    private val throttler = Throttler()

    val contextSwitchEvents: SharedFlow<NavigationContextSwitchEvent> = mutableEvents.asSharedFlow()

    init {
        CoroutineScope(backgroundCoroutineDispatcher).launch {
            appLifecycleMonitor.lifecycle.collect { event ->
                when (event) {
                    AppLifecycle.BACKGROUND -> {
                        enabled = false
                    }
                    AppLifecycle.FOREGROUND -> {
                        enabled = true
                        checkForForceUpdate()
                    }
                }
            }
        }
    }

    /**
     * Acts only when the check succeeds with a non-null update. An error, a null result, an empty
     * stack or a context without a router leads to no action.
     */
    private suspend fun checkForForceUpdate() {
        forceUpdateInteractor.checkForForceUpdate()
            .doOnError {
                Unit
            }
            .doOnSuccess { currentForceUpdate ->
                currentForceUpdate?.let { update ->
                    uiScope.launch {
                        // Hand the force update to the router of the topmost context
                        contextStack.lastOrNull()
                            ?.let { routers[it] }
                            ?.activeNavigationRouter
                            ?.handleExternalEvent(ForceUpdateStartEvent(update))
                    }
                }
            }
    }

    /**
     * Called before the stack changes, so it reports the last screen in the target's router
     * history, which is the screen the user comes back to. A context not yet on the stack, or one
     * without a router, reports nothing.
     */
    private fun trackScreenChange(context: NavigationContext) {
        if (context in contextStack) {
            routers[context]
                ?.activeNavigationRouter
                ?.history
                ?.lastOrNull()
                ?.screen
                ?.screenName
                ?.let(screenNavigationTracker::onScreenChanged)
        }
    }

    /**
     * Drops the context's router but pops the context only when it is on top. With switchToTop,
     * the new top is re-activated later on uiScope. Because that context was read from the stack,
     * its start event is sent only if it has left the stack by the time the launched block runs.
     */
    fun finishContext(navigationContext: NavigationContext, switchToTop: Boolean) {
        routers.remove(navigationContext)
        if (contextStack.lastOrNull() == navigationContext) {
            contextStack.remove(contextStack.last())
        }
        if (switchToTop) {
            contextStack.lastOrNull()?.let { context ->
                uiScope.launch {
                    throttler.withThrottle {
                        val handler = navigationContextHandlerManager.handlers.find {
                            it.navigationContext == context
                        } ?: return@withThrottle null
                        trackScreenChange(context)

                        // the start event is only sent when the context is not on the stack yet
                        mutableEvents.emit(
                            NavigationContextSwitchEvent(
                                navigationContext = context,
                                externalEvent = handler.startEvent.takeIf { context !in contextStack },
                                shouldFinishOthers = false
                            )
                        )
                        // Moves the context to the end: re-activating A in [A, B] gives [B, A].
                        contextStack.remove(context)
                        contextStack += context
                    }
                }
            }
        }
    }

    fun switchContext(externalEvent: ExternalEvent, finishOtherContexts: Boolean) {
        val strategy = if (finishOtherContexts) {
            ContextSwitchStrategy.FINISH_OTHERS
        } else {
            ContextSwitchStrategy.DEFAULT
        }
        switchContext(externalEvent = externalEvent, strategy = strategy)
    }

    /**
     * An event that no handler maps to a context is dropped. RESET_TARGET first discards the
     * target's router, so the next getNavigationRouter call builds a new one.
     */
    fun switchContext(externalEvent: ExternalEvent, strategy: ContextSwitchStrategy) {
        uiScope.launch {
            throttler.withThrottle {
                val navigationContext: NavigationContext = navigationContextHandlerManager.getNavigationContext(externalEvent)
                    ?: return@withThrottle null

                if (strategy == ContextSwitchStrategy.RESET_TARGET) {
                    finishContext(navigationContext, true)
                }

                trackScreenChange(navigationContext)

                val event = NavigationContextSwitchEvent(
                    navigationContext = navigationContext,
                    externalEvent = externalEvent,
                    shouldFinishOthers = strategy == ContextSwitchStrategy.FINISH_OTHERS
                )
                mutableEvents.emit(event)

                // finish every other context on the stack
                if (strategy == ContextSwitchStrategy.FINISH_OTHERS) {
                    // Loops over a copy because entries are removed inside the loop. For [A, B, C]
                    // with target B: finishContext pops C as the top, then drops A's router
                    // without popping it, and the explicit remove takes A out, leaving [B].
                    contextStack.toList().forEach { context ->
                        if (context != navigationContext) {
                            finishContext(context, false)
                            contextStack.remove(context)
                        }
                    }
                }

                // Unlike the other paths, the external event is sent even when the target was
                // already on the stack.
                contextStack.remove(navigationContext)
                contextStack += navigationContext
            }
        }
    }

    /**
     * Throws NoSuchElementException when no handler is registered for the context. Otherwise it
     * returns the cached router, or builds one with the handler's provider and caches it.
     */
    fun getNavigationRouter(navigationContext: NavigationContext): BaseNavigationRouter {
        return navigationContextHandlerManager.handlers
            .first { it.navigationContext == navigationContext }
            .navigationRouterProvider.let { provider ->
                routers.getOrPut(navigationContext) { provider.invoke() }
            }
    }

    fun switchContext(navigationContext: NavigationContext) {
        uiScope.launch {
            throttler.withThrottle {
                val handler = navigationContextHandlerManager.handlers.find {
                    it.navigationContext == navigationContext
                } ?: return@withThrottle null

                trackScreenChange(navigationContext)

                // Selecting the current top again emits no event and only resets its active
                // router.
                if (navigationContext == contextStack.lastOrNull()) {
                    // already on top: reset its router instead of switching
                    routers[navigationContext]?.activeNavigationRouter?.reset()
                } else {
                    // the start event is only sent when the context is not on the stack yet
                    mutableEvents.emit(
                        NavigationContextSwitchEvent(
                            navigationContext = navigationContext,
                            externalEvent = handler.startEvent.takeIf { navigationContext !in contextStack },
                            shouldFinishOthers = false
                        )
                    )
                }

                contextStack.remove(navigationContext)
                contextStack += navigationContext
            }
        }
    }
}
