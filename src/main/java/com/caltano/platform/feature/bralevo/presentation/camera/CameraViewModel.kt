package com.caltano.platform.feature.bralevo.presentation.camera

import com.caltano.platform.framework.mvi.MviViewModel

/** The receipt camera of an offer: its photos come from the device's gallery here. */
interface CameraViewModel : MviViewModel<CameraArguments, CameraIntent, CameraViewState, CameraExternalEvent>
