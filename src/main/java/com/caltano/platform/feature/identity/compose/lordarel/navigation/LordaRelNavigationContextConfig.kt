/*
 * Connects the LordaRel flow to the app's navigation by mapping external events to destinations
 * and building a nested graph routed "LordaRel" with a login screen and a forgot-password screen.
 * getDestination turns any LordaRelStartEvent into Login and DidForgotPassword into
 * ForgotPassword. addNavigation builds one composable per route, and each one takes its view model
 * from Koin and renders through SwiftlyListScreen with the matching list-content function.
 * defaultStartEvent exposes a single start event that is stored once and created with false.
 */
package com.caltano.platform.feature.identity.compose.lordarel.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.caltano.platform.feature.identity.presentation.lordarel.AndroidTenantForgotPasswordViewModel
import com.caltano.platform.feature.identity.presentation.lordarel.AndroidLordaRelViewModel
import com.caltano.platform.feature.identity.presentation.lordarel.LordaRelArguments
import com.caltano.platform.feature.identity.presentation.lordarel.LordaRelExternalEvent
import com.caltano.platform.feature.identity.presentation.lordarel.forgotpassword.TenantForgotPasswordArguments
import com.caltano.platform.feature.identity.presentation.lordarel.navigation.LordaRelNavigationContext
import com.caltano.platform.feature.identity.presentation.lordarel.navigation.LordaRelStartEvent
import com.caltano.platform.framework.compose.navigation.NavigationContextConfig
import com.caltano.platform.framework.compose.views.SwiftlyListScreen
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination
import org.koin.androidx.compose.koinViewModel

class LordaRelNavigationContextConfig : NavigationContextConfig {
    /**
     * Built once per config instance, so every read of defaultStartEvent returns this same object.
     */
    private val startEvent = LordaRelStartEvent(false)
    override val navigationContext: NavigationContext = LordaRelNavigationContext.INSTANCE

    override fun getDestination(externalEvent: ExternalEvent): NavigationDestination? {
        return when (externalEvent) {
            is LordaRelStartEvent -> {
                // This branch is a type check, so a LordaRelStartEvent with either flag value,
                // including the default start event, leads to Login.
                LordaRelDestination.Login
            }

            // This branch compares by equality rather than by type, unlike the branch above.
            LordaRelExternalEvent.DidForgotPassword -> {
                LordaRelDestination.ForgotPassword
            }

            // Default case is needed to handle all other external events
            else -> null
        }
    }

    override fun addNavigation(
        navGraphBuilder: NavGraphBuilder,
        navigationRouter: BaseNavigationRouter,
        startDestination: String
    ) {
        // The nested graph always starts at the login screen
        navGraphBuilder.navigation(startDestination = LordaRelDestination.Login.route, route = "LordaRel") {
            // The login route renders LordaRelListContent against AndroidLordaRelViewModel.
            composable(LordaRelDestination.Login.route) {
                // koinViewModel ties the view model to this back-stack entry's store, so it
                // survives recomposition for as long as the entry stays on the stack.
                val viewModel: AndroidLordaRelViewModel = koinViewModel()

                SwiftlyListScreen(
                    viewModel = viewModel,
                    arguments = LordaRelArguments,
                    navigationRouter = navigationRouter,
                    content = remember { LordaRelListContent() }
                )
            }

            composable(LordaRelDestination.ForgotPassword.route) {
                val viewModel: AndroidTenantForgotPasswordViewModel = koinViewModel()

                SwiftlyListScreen(
                    viewModel = viewModel,
                    arguments = TenantForgotPasswordArguments,
                    navigationRouter = navigationRouter,
                    content = remember(viewModel) { TenantForgotPasswordListContent(viewModel = viewModel) }
                )
            }
        }
    }

    /**
     * The getter returns the stored field instead of building a new event on each read.
     */
    override val defaultStartEvent: ExternalEvent
        get() = startEvent
}
