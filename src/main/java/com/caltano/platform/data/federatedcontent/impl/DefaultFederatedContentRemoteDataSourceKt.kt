/*
 * Maps the service featured card list DTO to the domain model. It keeps the title and builds one
 * domain card per DTO card in the same order, copying each field as it stands. The only conversion
 * is from the service image alignment type to the UI one. JvmName pins the JVM class name that
 * holds this extension.
 */
@file:JvmName("DefaultFederatedContentRemoteDataSourceKt")

package com.caltano.platform.data.federatedcontent.impl

import com.caltano.platform.domain.federatedcontent.model.SwiftlyFeaturedCard
import com.caltano.platform.domain.federatedcontent.model.SwiftlyFeaturedCardList
import com.caltano.platform.swiftlyservice.federatedcontent.model.ImageHorizontalAlignment
import com.caltano.platform.swiftlyservice.federatedcontent.model.SwiftlyFeaturedCardList as SwiftlyFeaturedCardListDto
import com.caltano.platform.ui.componentCore.ImageHorizontalAlignment as UiImageHorizontalAlignment

/**
 * The result has exactly as many cards as the DTO; an empty DTO list gives an empty domain list.
 */
fun SwiftlyFeaturedCardListDto.toDomain(): SwiftlyFeaturedCardList {
    return SwiftlyFeaturedCardList(
        title = title,
        cards = cards.map { card ->
            SwiftlyFeaturedCard(
                id = card.id,
                title = card.title,
                description = card.description,
                image = card.image,
                imageAlignment = when (card.imageAlignment) {
                    // This when has no else branch, so it compiles only while Left and Right cover
                    // every service alignment value, and any new value must be mapped here.
                    ImageHorizontalAlignment.Left -> UiImageHorizontalAlignment.Left
                    ImageHorizontalAlignment.Right -> UiImageHorizontalAlignment.Right
                },
                extLink = card.extLink,
                iconIsVisible = card.iconIsVisible,
                authIsRequired = card.authIsRequired,
            )
        },
    )
}
