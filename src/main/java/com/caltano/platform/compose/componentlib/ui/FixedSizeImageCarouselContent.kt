/*
 * Lazy-list content builder that adds three rows in order: images, a sample, then cards.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyListScope

internal class FixedSizeImageCarouselContent(
    private val images: List<PaintViewState>,
    private val cards: List<FixedSizeCarouselCardState>
) : (LazyListScope) -> Unit {
    @Suppress("DuplicatedCode")
    override fun invoke(scope: LazyListScope) {
        scope.item {
            fixedSizeImageCarouselImagesItem(images)
        }
        scope.item {
            // The helper returns a lambda, which is then called at once inside the item.
            fixedSizeImageCarouselSampleLambda()()
        }
        scope.item {
            fixedSizeImageCarouselCardsItem(cards)
        }
    }
}
