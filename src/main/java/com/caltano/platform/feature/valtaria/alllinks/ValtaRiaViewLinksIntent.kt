package com.caltano.platform.feature.valtaria.alllinks

import com.caltano.platform.framework.mvi.Intent

/**
 * What the all-links screen asks of its view model: [OnSearchQueryChanged], [OnTordaTecEdited].
 */
internal sealed class ValtaRiaViewLinksIntent : Intent
