/*
 * Runs the app settings screen in the MVI model. At construction it resolves the title and the
 * permission row texts once. mapViewState turns each model state into a view state with a top bar
 * that has a back button and a single permission row. handleIntent turns a click on that row's id
 * into the DidClickAppSettings external event. The row id and the id matched on click both come
 * from appPermissionId.
 */
package com.caltano.platform.feature.identity.presentation.appsettings

import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import identity.settings.SettingsItemClickHandler
import kotlinx.coroutines.CoroutineDispatcher

class DefaultAppSettingsViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies
): BaseSwiftlyMviModel<AppSettingsModelState, AppSettingsArguments, AppSettingsIntent.ItemClicked, AppSettingsViewState, AppSettingsExternalEvent.DidClickAppSettings>( // ktlint-disable max-line-length
    singleThreadDispatcher = singleThreadDispatcher,
    modelStateFactory = AppSettingsModelStateFactory,
    dependencies = viewModelDependencies
), AppSettingsViewModel {

    /**
     * The row id built in mapViewState and the id handleIntent matches both come from this value,
     * so they stay equal; changing it changes both at once.
     */
    private val appPermissionId: String = "app-permissions"

    /**
     * The id a row click sends; SettingsItemClickHandler reads it at click time.
     */
    @JvmField
    val settingsItemId: String = appPermissionId
    /**
     * Each string is resolved once at construction and reused on every mapViewState. The casts
     * need the provider to be an AndroidSwiftlyStringProvider, or construction fails with
     * ClassCastException.
     */
    private val title = (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(
        Strings.app_settings_title
    )
    private val appPermissionLabel = (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(
        Strings.app_settings_app_permission_label
    )
    private val appPermissionDescription = (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(
        Strings.app_settings_app_permission_description
    )

    override suspend fun handleIntent(state: AppSettingsModelState, intent: AppSettingsIntent.ItemClicked) {
        when(intent) {
            is AppSettingsIntent.ItemClicked -> {
                // Any id other than appPermissionId falls to else and produces no event.
                when(intent.id) {
                    appPermissionId -> handleExternalEvent(AppSettingsExternalEvent.DidClickAppSettings)
                    else -> Unit
                }
            }
        }
    }

    override fun mapViewState(currentState: AppSettingsModelState): AppSettingsViewState {
        return AppSettingsViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = title,
                    showBackButton = true,
                    onBackPressed = {
                        navigateBack()
                    }
                )
            ),
            appSettings = listOf(
                AppSetting(
                    id = appPermissionId,
                    label = appPermissionLabel,
                    description = appPermissionDescription,
                    // The handler sends settingsItemId, the same constant that handleIntent matches.
                    onClick = SettingsItemClickHandler(this, 0)
                )
            )
        )
    }
}
