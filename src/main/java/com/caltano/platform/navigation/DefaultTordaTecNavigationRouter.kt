/*
 * Turns deeplink URIs and external events into navigation on the router of the current top
 * context. navigate first matches the URI against routing links, then deeplinks. Before login it
 * only records the URI as pending on the context switcher. After login, the first TordaTecHandler
 * that yields an event decides the outcome. That event either goes to the active router or
 * triggers a context switch. Before an event is dispatched, a handler's router provider is
 * registered for the event class whenever the target router is not of the handler's router type.
 */
package com.caltano.platform.navigation

import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.log.DeepLinkInvocation
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.ContextSwitchStrategy
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecExternalEvent
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler

public class DefaultTordaTecNavigationRouter(
    private val configurationProvider: AppConfigurationProvider,
    private val deeplinkMatcher: DeeplinkMatcher,
    private val navigationContextSwitcher: DefaultNavigationContextSwitcher,
    private val tordaTecHandlers: Set<TordaTecHandler<*>>,
    private val logger: DefaultSwiftlyLogger
) {
    /**
     * Resolved on each read from the last entry of the switcher's context stack; requireNotNull
     * throws IllegalArgumentException if the stack is empty.
     */
    private val activeNavigationRouter: BaseNavigationRouter
        get() = navigationContextSwitcher.run {
            navigationContextSwitcher.getNavigationRouter(requireNotNull(contextStack.lastOrNull())).activeNavigationRouter
        }

    /**
     * Only the first handler that can handle the event is used; with no such handler the event is
     * dropped silently.
     */
    public fun handleExternalEvent(navigationRouter: BaseNavigationRouter, externalEvent: ExternalEvent) {
        val handler = tordaTecHandlers.firstOrNull {
            it.canHandle(externalEvent)
        } ?: return

        if (!handler.navigationRouterType.isInstance(activeNavigationRouter)) {
            activeNavigationRouter.registerNavigationHandler(externalEvent::class, handler.navigationRouterProvider)
        }

        activeNavigationRouter.handleExternalEvent(externalEvent)
    }

    /**
     * While the shopper is not in yet (splash, sign-in), matching links are stored as pending
     * instead of dispatched.
     */
    public var isLoggedIn: Boolean = false

    /**
     * Returns true when the URI was consumed, whether dispatched or deferred, and false when no
     * link matches or no handler produces an event. Routing links are checked before deeplinks, so
     * a URI matching both uses the routing link.
     */
    public fun navigate(uri: String): Boolean {
        val configurationProvider = configurationProvider as AppConfigurationProviderImpl

        val tordaTec = configurationProvider
            .tordaTecConfiguration
            .routingLinks
            .firstOrNull {
                deeplinkMatcher.match(it.uri, uri)
            } ?: configurationProvider
            .deeplinkConfiguration
            .deeplinks
            .firstOrNull {
                deeplinkMatcher.match(it.uri, uri)
            }?.toTordaTec()

        if (tordaTec != null) {
            // Returning true here marks the link as taken even though nothing navigates yet; the
            // switcher keeps the URI in pendingDeeplinkUrl.
            if (!isLoggedIn) {
                logger.breadcrumb("Deferring deeplink handling until navigation context switcher can handle url $uri")
                navigationContextSwitcher.pendingDeeplinkUrl = uri
                return true
            }

            logger.breadcrumb("TordaTecNavigationRouter navigate with url: $uri")
            navigationContextSwitcher.pendingDeeplinkUrl = null

            logger.logEvent(DeepLinkInvocation(uri))

            // Handlers are tried in set order. The return true inside this inline forEach exits
            // navigate itself, so only the first handler with a non-null event acts.
            tordaTecHandlers.forEach { handler ->
                val externalEvent = handler.getExternalEvent(tordaTec, uri)
                if (externalEvent != null) {
                    if (navigationContextSwitcher.contextStack.lastOrNull() == handler.navigationContext) {
                        if (!handler.navigationRouterType.isInstance(activeNavigationRouter)) {
                            activeNavigationRouter.registerNavigationHandler(externalEvent::class, handler.navigationRouterProvider)
                        }

                        activeNavigationRouter.handleExternalEvent(externalEvent)
                    } else {
                        val navigationContext = navigationContextSwitcher.navigationContextHandlerManager.getNavigationContext(externalEvent)
                        // A context not yet on the stack gets a wrapped event: the start event of
                        // the first context handler accepting it, with the original as fallback.
                        // NavigationContextHandlerManager unwraps that fallback when routing. A
                        // context already on the stack gets the bare event, after the handler's
                        // router is registered there.
                        val completeExternalEvent: ExternalEvent = if (navigationContext !in navigationContextSwitcher.contextStack) {
                            TordaTecExternalEvent(navigationContextSwitcher.navigationContextHandlerManager.handlers.firstOrNull { it.canHandle(externalEvent) }?.startEvent, externalEvent)
                        } else {
                            val activeNavigationRouter = navigationContextSwitcher.getNavigationRouter(handler.navigationContext).activeNavigationRouter
                            if (!handler.navigationRouterType.isInstance(activeNavigationRouter)) {
                                activeNavigationRouter.registerNavigationHandler(externalEvent::class, handler.navigationRouterProvider)
                            }
                            externalEvent
                        }
                        navigationContextSwitcher.switchContext(completeExternalEvent, ContextSwitchStrategy.DEFAULT)
                    }
                    return true
                }
            }
        }

        return false
    }
}
