/*
 * Supplies the composable content for the account settings graph: account settings, shopper
 * account update, app settings, notification settings and a web page. Each screen hands its view
 * model, fixed arguments and the navigation router to SwiftlyScreen, then renders the view state
 * that SwiftlyScreen passes to its content lambda. Two screens do more. Update-shopper-account
 * turns each UI callback into an UpdateShopperAccountIntent. The web page builds its arguments
 * from the back stack entry and draws the state of an inner web component view model.
 */
package com.caltano.platform.feature.identity.compose.navigation

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import com.caltano.platform.componentlibrary.compose.organism.swiftlywebview.SwiftlyWebComponentView
import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.feature.identity.compose.accountsettings.AccountSettingsScreenContent
import com.caltano.platform.feature.identity.compose.appsettings.AppSettingsScreenContent
import com.caltano.platform.feature.identity.compose.notificationsettings.NotificationSettingItemContent
import com.caltano.platform.feature.identity.compose.updateshopperaccount.UpdateShopperAccountScreenContent
import com.caltano.platform.feature.identity.presentation.accountsettings.AccountSettingsArguments
import com.caltano.platform.feature.identity.presentation.accountsettings.AccountSettingsViewModelAndroid
import com.caltano.platform.feature.identity.presentation.appsettings.AppSettingsArguments
import com.caltano.platform.feature.identity.presentation.appsettings.AppSettingsViewModelAndroid
import com.caltano.platform.feature.identity.presentation.notificationsettings.NotificationSettingsArguments
import com.caltano.platform.feature.identity.presentation.notificationsettings.NotificationSettingsViewModelAndroid
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.AndroidUpdateShopperAccountViewModel
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountArguments
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountIntent
import com.caltano.platform.feature.webview.presentation.AndroidWebViewViewModel
import com.caltano.platform.feature.webview.presentation.WebViewArguments
import com.caltano.platform.feature.webview.presentation.WebViewHeaderType
import com.caltano.platform.feature.webview.presentation.WebViewSource
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.decode
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.koin.androidx.compose.koinViewModel

// The account settings graph's screens: each takes its view model from Koin and shows its content.

@Composable
internal fun AccountSettingsContent(navigationRouter: BaseNavigationRouter) {
    // koinViewModel ties the instance to the current ViewModelStoreOwner, so recomposition reuses
    // the same view model.
    val viewModel: AccountSettingsViewModelAndroid = koinViewModel()
    SwiftlyScreen(viewModel, AccountSettingsArguments, navigationRouter) { viewState -> AccountSettingsScreenContent(viewState) }
}

@Composable
internal fun UpdateShopperAccountContent(navigationRouter: BaseNavigationRouter) {
    val viewModel: AndroidUpdateShopperAccountViewModel = koinViewModel()
    // Each callback sends one intent straight to the view model, and the content keeps no state of
    // its own. Dates are read in TimeZone.UTC so the day matches the picked day: 86400000 ms
    // becomes 1970-01-02, giving DateValue(1970, 1, 2), while a zone west of UTC would give
    // 1970-01-01.
    SwiftlyScreen(viewModel, UpdateShopperAccountArguments, navigationRouter) { viewState ->
        UpdateShopperAccountScreenContent(
            viewState,
            onTextInputValueChange = { id, text -> viewModel.onIntent(UpdateShopperAccountIntent.OnTextChanged(id, text)) },
            onSaveClicked = { viewModel.onIntent(UpdateShopperAccountIntent.OnSavePressed) },
            onShowDatePickerClicked = { viewModel.onIntent(UpdateShopperAccountIntent.OnShowDatePickerPressed) },
            onDatePickerDismissed = { viewModel.onIntent(UpdateShopperAccountIntent.OnDatePickerDismissed) },
            onScanClicked = { viewModel.onIntent(UpdateShopperAccountIntent.OnScanPressed) },
            onDateInputDateValueChange = { id, millis ->
                // The picker gives midnight UTC of the picked day.
                val date = Instant.fromEpochMilliseconds(millis).toLocalDateTime(TimeZone.UTC).date
                viewModel.onIntent(
                    UpdateShopperAccountIntent.OnDateChanged(id, ShopperAttributeInput.DateValue(date.year, date.monthNumber, date.dayOfMonth)),
                )
            },
        )
    }
}

@Composable
internal fun AppSettingsContent(navigationRouter: BaseNavigationRouter) {
    val viewModel: AppSettingsViewModelAndroid = koinViewModel()
    SwiftlyScreen(viewModel, AppSettingsArguments, navigationRouter) { viewState -> AppSettingsScreenContent(viewState) }
}

@Composable
internal fun NotificationSettingsContent(navigationRouter: BaseNavigationRouter) {
    val viewModel: NotificationSettingsViewModelAndroid = koinViewModel()
    // The item renderer is built from the settings list of the view state being drawn and is
    // called once for each index.
    SwiftlyScreen(viewModel, NotificationSettingsArguments, navigationRouter) { viewState ->
        val itemContent = NotificationSettingItemContent(viewState.notificationSettings)
        LazyColumn {
            // One LazyColumn item per notification setting; an empty list shows no rows.
            items(viewState.notificationSettings.size) { index -> itemContent(this, index) }
        }
    }
}

/**
 * A web page from the handler's url, title and header-type arguments; the url and title arrive
 * encoded.
 */
@Composable
internal fun ShowUrlContent(navigationRouter: BaseNavigationRouter, entry: NavBackStackEntry) {
    val viewModel = koinViewModel<AndroidWebViewViewModel>()
    // A missing web_view_header argument gives null, which listOfNotNull drops, leaving the header
    // list empty.
    val headerType = entry.arguments?.getString("web_view_header")?.let { WebViewHeaderType.fromHeader(it) }
    // The page itself is drawn from this nested web component view model rather than from the
    // screen's view state.
    val componentViewModel = viewModel.mviModel.webViewComponentViewModel
    // collectAsState starts from the component's current viewState and recomposes on each new
    // value from viewStateFlow.
    val componentState = componentViewModel.viewStateFlow.collectAsState(componentViewModel.viewState)
    // url and title are read from the entry's arguments as nullable strings and passed through
    // decode before building the arguments.
    SwiftlyScreen(
        viewModel,
        WebViewArguments(
            WebViewSource.Url(entry.arguments?.getString("url").decode()),
            listOfNotNull(headerType),
            entry.arguments?.getString("title").decode(),
        ),
        navigationRouter,
    ) {
        // The content lambda ignores SwiftlyScreen's view state and shows the component state
        // collected above.
        SwiftlyWebComponentView(state = componentState.value.viewState)
    }
}
