package app.state.updaters2

import com.caltano.platform.domain.federatedcontent.model.SwiftlyFeaturedCard
import com.caltano.platform.feature.bannerlist.presentation.BannerListExternalEvent.DidSelectCardExtNav
import com.caltano.platform.feature.bannerlist.presentation.BannerListExternalEvent.DidSelectCardScreenNav
import com.caltano.platform.feature.bannerlist.presentation.BannerListExternalEvent.DidSelectCardWebViewNav
import com.caltano.platform.feature.bannerlist.presentation.DefaultBannerListViewModel

/**
 * Routes a banner list card selection via the matching `BannerListExternalEvent` variant
 * based on the card's `iconIsVisible` + `extLink` shape.
 */
class CardSelectHandler(
    val viewModel: DefaultBannerListViewModel,
    val card: SwiftlyFeaturedCard,
) : Function1<String, Unit> {

    /**
     * The selected string p1 is ignored. Routing depends only on the card's fields.
     */
    override fun invoke(p1: String) {
        val extLinkValue = this.card.extLink
        // An empty extLink counts as no link, so such a card always takes the screen branch
        // whatever iconIsVisible holds.
        val hasExtLink = extLinkValue.isNotEmpty()
        val iconIsVisible = this.card.iconIsVisible
        // Branch order matters: icon visibility only decides between external and web view
        // navigation once a link exists. Only the web view event carries the title.
        when {
            // External link + visible icon → external navigation.
            iconIsVisible && hasExtLink -> this.viewModel.handleExternalEvent(
                DidSelectCardExtNav(this.card.extLink)
            )
            // External link + invisible icon → web view navigation.
            !iconIsVisible && hasExtLink -> this.viewModel.handleExternalEvent(
                DidSelectCardWebViewNav(this.card.title, this.card.extLink)
            )
            // No external link → screen navigation by card id.
            else -> this.viewModel.handleExternalEvent(
                DidSelectCardScreenNav(this.card.id)
            )
        }
    }}
