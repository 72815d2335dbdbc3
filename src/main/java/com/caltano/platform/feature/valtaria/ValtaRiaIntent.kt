package com.caltano.platform.feature.valtaria

import com.caltano.platform.framework.mvi.Intent

/** What the link tester screen asks its view model to do: load a link file, or list all links. */
sealed class ValtaRiaIntent : Intent {
    /**
     * Intent naming the file to load; equality is by fileUrl alone.
     */
    data class LoadFileContent(
      val fileUrl: String,
    ): ValtaRiaIntent()

    /**
     * Intent raised from the tap, carrying the base URL that links are generated from.
     */
    data class OnGenerateAllLinksTapped(
      val baseUrl: String,
    ): ValtaRiaIntent()
}
