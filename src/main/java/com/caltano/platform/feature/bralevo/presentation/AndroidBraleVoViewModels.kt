/*
 * Wraps each of the receipt scan's platform-independent view models in MviViewModelWrapper, so
 * Koin's viewModel definitions and koinViewModel() in the screens can hand them out. Each class
 * also declares its step's interface with no body of its own. The wrapper's members are therefore
 * what fulfil the interface, and a wrapper can go wherever that interface is wanted.
 */
package com.caltano.platform.feature.bralevo.presentation

import com.caltano.platform.feature.bralevo.presentation.camera.CameraArguments
import com.caltano.platform.feature.bralevo.presentation.camera.CameraExternalEvent
import com.caltano.platform.feature.bralevo.presentation.camera.CameraIntent
import com.caltano.platform.feature.bralevo.presentation.camera.CameraViewModel
import com.caltano.platform.feature.bralevo.presentation.camera.CameraViewState
import com.caltano.platform.feature.bralevo.presentation.gallery.GalleryArguments
import com.caltano.platform.feature.bralevo.presentation.gallery.GalleryExternalEvent
import com.caltano.platform.feature.bralevo.presentation.gallery.GalleryIntent
import com.caltano.platform.feature.bralevo.presentation.gallery.GalleryViewModel
import com.caltano.platform.feature.bralevo.presentation.gallery.GalleryViewState
import com.caltano.platform.feature.bralevo.presentation.upload.UploadBraleVoArguments
import com.caltano.platform.feature.bralevo.presentation.upload.UploadBraleVoExternalEvent
import com.caltano.platform.feature.bralevo.presentation.upload.UploadBraleVoIntent
import com.caltano.platform.feature.bralevo.presentation.upload.UploadBraleVoViewModel
import com.caltano.platform.feature.bralevo.presentation.upload.UploadBraleVoViewState
import com.caltano.platform.framework.mvi.MviViewModelWrapper

/**
 * vm is the core model from the module's factory definition, so each wrapper gets a new one.
 */
class AndroidCameraViewModel(vm: CameraViewModel) :
    CameraViewModel,
    MviViewModelWrapper<CameraArguments, CameraIntent, CameraViewState, CameraExternalEvent>(vm)

/**
 * The same arrangement, for the preview gallery.
 */
class AndroidGalleryViewModel(vm: GalleryViewModel) :
    GalleryViewModel,
    MviViewModelWrapper<GalleryArguments, GalleryIntent, GalleryViewState, GalleryExternalEvent>(vm)

class AndroidUploadBraleVoViewModel(vm: UploadBraleVoViewModel) :
    UploadBraleVoViewModel,
    MviViewModelWrapper<UploadBraleVoArguments, UploadBraleVoIntent, UploadBraleVoViewState, UploadBraleVoExternalEvent>(vm)
