/*
 * Registers the receipt scan's view models and its navigation handler with Koin. Each step's core
 * model is a factory bound to its interface, built with the dispatcher under
 * viewModelDispatcherQualifier and the shared ViewModelDependencies. Each Android wrapper's
 * viewModel definition gets a fresh core model through that interface.
 */
package com.caltano.platform.feature.bralevo.presentation.koin

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.bralevo.compose.BraleVoNavigationEventHandler
import com.caltano.platform.feature.bralevo.presentation.AndroidCameraViewModel
import com.caltano.platform.feature.bralevo.presentation.AndroidGalleryViewModel
import com.caltano.platform.feature.bralevo.presentation.AndroidUploadBraleVoViewModel
import com.caltano.platform.feature.bralevo.presentation.camera.CameraViewModel
import com.caltano.platform.feature.bralevo.presentation.camera.DefaultCameraViewModel
import com.caltano.platform.feature.bralevo.presentation.gallery.DefaultGalleryViewModel
import com.caltano.platform.feature.bralevo.presentation.gallery.GalleryViewModel
import com.caltano.platform.feature.bralevo.presentation.upload.DefaultUploadBraleVoViewModel
import com.caltano.platform.feature.bralevo.presentation.upload.UploadBraleVoViewModel
import com.caltano.platform.framework.compose.koin.navigationEventHandlersQualifier
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import org.koin.androidx.viewmodel.dsl.viewModel
import com.caltano.platform.util.koin.getSet
import org.koin.dsl.module

/** The receipt scan's steps (camera, preview gallery, upload) and the handler that opens their screens. */
internal fun braleVoKoinModule() = module {
    factory<CameraViewModel> { DefaultCameraViewModel(get(viewModelDispatcherQualifier), get()) }
    factory<GalleryViewModel> { DefaultGalleryViewModel(get(viewModelDispatcherQualifier), get()) }
    // The upload model also takes DefaultBraleVoInteractor as its third argument.
    factory<UploadBraleVoViewModel> { DefaultUploadBraleVoViewModel(get(viewModelDispatcherQualifier), get(), get()) }
    viewModel { AndroidCameraViewModel(get()) }
    viewModel { AndroidGalleryViewModel(get()) }
    viewModel { AndroidUploadBraleVoViewModel(get()) }
    // createdAtStart builds the handler when Koin starts, so it is added to the handler set under
    // navigationEventHandlersQualifier without anything having to request it first.
    single(createdAtStart = true) {
        BraleVoNavigationEventHandler().also { getSet<BaseNavigationEventHandler>(navigationEventHandlersQualifier).add(it) }
    }
}
