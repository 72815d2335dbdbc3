/*
 * Adapts the component library's three shared view models for Android. Each class takes a view
 * model and hands it to MviViewModelWrapper with that view model's own type arguments. Each also
 * declares the same interface, so the adapter can be used wherever the shared interface is
 * expected. The classes hold no state of their own and share nothing with one another.
 */
package com.caltano.platform.feature.componentlibrary.presentation

import com.caltano.platform.feature.componentlibrary.presentation.home.ComponentLibraryHomeArguments
import com.caltano.platform.feature.componentlibrary.presentation.home.ComponentLibraryHomeExternalEvent
import com.caltano.platform.feature.componentlibrary.presentation.home.ComponentLibraryHomeIntent
import com.caltano.platform.feature.componentlibrary.presentation.home.ComponentLibraryHomeViewModel
import com.caltano.platform.feature.componentlibrary.presentation.home.ComponentLibraryHomeViewState
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoIntent
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoViewModel
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoViewState
import com.caltano.platform.feature.componentlibrary.presentation.sharesheet.ShareSheetDemoArguments
import com.caltano.platform.feature.componentlibrary.presentation.sharesheet.ShareSheetDemoExternalEvent
import com.caltano.platform.feature.componentlibrary.presentation.sharesheet.ShareSheetDemoIntent
import com.caltano.platform.feature.componentlibrary.presentation.sharesheet.ShareSheetDemoViewModel
import com.caltano.platform.feature.componentlibrary.presentation.sharesheet.ShareSheetDemoViewState
import com.caltano.platform.framework.mvi.MviViewModelWrapper

/**
 * Wraps the home view model; its four type arguments must match those declared by
 * ComponentLibraryHomeViewModel.
 */
class ComponentLibraryHomeViewModelAndroid(
    viewModel: ComponentLibraryHomeViewModel,
) : MviViewModelWrapper<ComponentLibraryHomeArguments, ComponentLibraryHomeIntent, ComponentLibraryHomeViewState, ComponentLibraryHomeExternalEvent>(viewModel),
    ComponentLibraryHomeViewModel

/**
 * Wraps the share sheet demo's view model with that interface's argument, intent, view state and
 * event types.
 */
class ShareSheetDemoViewModelAndroid(
    viewModel: ShareSheetDemoViewModel,
) : MviViewModelWrapper<ShareSheetDemoArguments, ShareSheetDemoIntent, ShareSheetDemoViewState, ShareSheetDemoExternalEvent>(viewModel),
    ShareSheetDemoViewModel

/**
 * Arguments and external events are typed Any here because LanraRioDemoViewModel itself declares
 * them as Any.
 */
class LanraRioDemoViewModelAndroid(
    viewModel: LanraRioDemoViewModel,
) : MviViewModelWrapper<Any, LanraRioDemoIntent, LanraRioDemoViewState, Any>(viewModel),
    LanraRioDemoViewModel
