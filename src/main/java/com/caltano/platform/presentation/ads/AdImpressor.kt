package com.caltano.platform.presentation.ads

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.image.IdentifiableURLString
import com.caltano.platform.framework.outcome.Outcome

/** Fetches the images of the ads to show, each kept with the id of its ad. */
interface AdImpressor {
    suspend fun fetchImages(imageUrls: List<IdentifiableURLString>): Outcome<List<IdentifiableImageSource>, Error>
}
