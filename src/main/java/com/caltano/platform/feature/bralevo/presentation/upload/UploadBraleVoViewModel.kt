package com.caltano.platform.feature.bralevo.presentation.upload

import com.caltano.platform.framework.mvi.MviViewModel

/** Sends the receipt's photos and shows how it went. */
interface UploadBraleVoViewModel : MviViewModel<UploadBraleVoArguments, UploadBraleVoIntent, UploadBraleVoViewState, UploadBraleVoExternalEvent>
