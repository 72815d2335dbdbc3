package com.caltano.platform.feature.bralevo.presentation.gallery

import com.caltano.platform.framework.mvi.MviViewModel

/** The receipt's photos before they are sent: one at a time, to delete or to submit all. */
interface GalleryViewModel : MviViewModel<GalleryArguments, GalleryIntent, GalleryViewState, GalleryExternalEvent>
