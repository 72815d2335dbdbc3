/*
 * Builds the wallet about screen: a top bar with a back button, a fixed banner image, and a list
 * of explainer narratives whose length comes from the loyalty configuration.
 * WalletAboutModelStateFactory creates the model state from that configuration, and mapViewState
 * turns the state into a WalletAboutViewState on each call. The screen defines no intents of its
 * own. Back presses arrive in two ways: CommonIntent.OnBackPressed is forwarded as a DidPressBack
 * external event, and the top bar's back button calls navigateBack.
 */
package com.caltano.platform.ui.loyalty.wallet.about

import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonExternalEvent
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyDividerOrientation
import com.caltano.platform.ui.componentCore.SwiftlyDividerStrokeStyle
import com.caltano.platform.ui.componentCore.SwiftlyDividerThickness
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageBackground
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyNarrativeListViewState
import com.caltano.platform.ui.componentCore.SwiftlyNarrativeViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher and dependencies are passed straight to BaseSwiftlyMviModel. The model state
 * factory receives the loyalty configuration once, at construction, from the app configuration
 * provider held in dependencies.
 */
public class DefaultWalletAboutViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val dependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<WalletAboutModelState, WalletAboutArguments, Nothing, WalletAboutViewState, ExternalEvent>(
    singleThreadDispatcher = singleThreadDispatcher,
    modelStateFactory = WalletAboutModelStateFactory(dependencies.appConfigurationProvider.loyaltyConfiguration),
    dependencies = dependencies,
),
    WalletAboutViewModel {

    /**
     * The intent type parameter is Nothing, so no value of it can exist, and this body can never
     * be reached with a real intent.
     */
    override suspend fun handleIntent(
        state: WalletAboutModelState,
        intent: Nothing,
    ) {
        // The screen has no intents of its own.
    }

    /**
     * Only a back press has an effect here. It is passed on as a DidPressBack external event for
     * the owner of this view model to handle.
     */
    override suspend fun handleCommonIntent(intent: CommonIntent) {
        // OnRefresh and the else branch both yield Unit, so refresh is ignored exactly like every
        // other common intent that is not a back press.
        when (intent) {
            is CommonIntent.OnRefresh -> Unit
            is CommonIntent.OnBackPressed -> handleExternalEvent(CommonExternalEvent.DidPressBack())
            else -> Unit
        }
    }

    /**
     * Rebuilds the whole view state from the model state on every call. Nothing is cached, so
     * string lookups and list building repeat each time the state is mapped. The narrative list
     * length follows explainerNarrativeCount, which the check below limits only from above.
     */
    override fun mapViewState(currentState: WalletAboutModelState): WalletAboutViewState {
        // The same string provider serves the narrative lookups, the top bar title and
        // mapCommonState.
        val stringProvider = dependencies.stringProvider
        // Example: a count of 3 passes the check and makes only the first three conditions true,
        // giving narratives 1, 2 and 3 in that order. A count of 0 or any negative value gives an
        // empty list without any exception.
        val narrativeCount = currentState.loyaltyConfiguration.walletConfig.explainerNarrativeCount
        // Only 15 narrative strings and images are available.
        if (narrativeCount > 15) {
            // The exception is thrown inside mapViewState. A configured count of 16 or more
            // therefore surfaces each time the view state is mapped, not when the configuration is
            // read.
            throw UnsupportedOperationException("The max supported wallet explainer narratives is 15")
        }
        // Every call resolves all fifteen title and description pairs through the string provider.
        // This includes the pairs that the count then leaves out of the list.
        val narrative1Title = stringProvider.string(Strings.wallet_explainer_narrative_1_title)
        val narrative1Description = stringProvider.string(Strings.wallet_explainer_narrative_1_description)
        val narrative2Title = stringProvider.string(Strings.wallet_explainer_narrative_2_title)
        val narrative2Description = stringProvider.string(Strings.wallet_explainer_narrative_2_description)
        val narrative3Title = stringProvider.string(Strings.wallet_explainer_narrative_3_title)
        val narrative3Description = stringProvider.string(Strings.wallet_explainer_narrative_3_description)
        val narrative4Title = stringProvider.string(Strings.wallet_explainer_narrative_4_title)
        val narrative4Description = stringProvider.string(Strings.wallet_explainer_narrative_4_description)
        val narrative5Title = stringProvider.string(Strings.wallet_explainer_narrative_5_title)
        val narrative5Description = stringProvider.string(Strings.wallet_explainer_narrative_5_description)
        val narrative6Title = stringProvider.string(Strings.wallet_explainer_narrative_6_title)
        val narrative6Description = stringProvider.string(Strings.wallet_explainer_narrative_6_description)
        val narrative7Title = stringProvider.string(Strings.wallet_explainer_narrative_7_title)
        val narrative7Description = stringProvider.string(Strings.wallet_explainer_narrative_7_description)
        val narrative8Title = stringProvider.string(Strings.wallet_explainer_narrative_8_title)
        val narrative8Description = stringProvider.string(Strings.wallet_explainer_narrative_8_description)
        val narrative9Title = stringProvider.string(Strings.wallet_explainer_narrative_9_title)
        val narrative9Description = stringProvider.string(Strings.wallet_explainer_narrative_9_description)
        val narrative10Title = stringProvider.string(Strings.wallet_explainer_narrative_10_title)
        val narrative10Description = stringProvider.string(Strings.wallet_explainer_narrative_10_description)
        val narrative11Title = stringProvider.string(Strings.wallet_explainer_narrative_11_title)
        val narrative11Description = stringProvider.string(Strings.wallet_explainer_narrative_11_description)
        val narrative12Title = stringProvider.string(Strings.wallet_explainer_narrative_12_title)
        val narrative12Description = stringProvider.string(Strings.wallet_explainer_narrative_12_description)
        val narrative13Title = stringProvider.string(Strings.wallet_explainer_narrative_13_title)
        val narrative13Description = stringProvider.string(Strings.wallet_explainer_narrative_13_description)
        val narrative14Title = stringProvider.string(Strings.wallet_explainer_narrative_14_title)
        val narrative14Description = stringProvider.string(Strings.wallet_explainer_narrative_14_description)
        // Pair 15 is the last one and matches the limit checked above. A sixteenth narrative would
        // need a new pair here, a new block in the list below, a matching semantic image and a
        // higher limit.
        val narrative15Title = stringProvider.string(Strings.wallet_explainer_narrative_15_title)
        val narrative15Description = stringProvider.string(Strings.wallet_explainer_narrative_15_description)
        // Each block adds narrative N only when the count is at least N. The result is therefore
        // always a prefix of narratives 1 to 15 in ascending order, with no gaps. Within a block,
        // the image number and the title and description numbers must stay the same when the block
        // is edited.
        val narratives = buildList {
            // Narrative 1 appears for any count of 1 or more, so it is the only entry when the
            // count is exactly 1.
            if (narrativeCount >= 1) {
                add(
                    SwiftlyNarrativeViewState(
                        image = SwiftlyImageSource.Semantic(SemanticImage.WalletExplainerNarrative1),
                        titleText = narrative1Title,
                        descriptionText = narrative1Description,
                    ),
                )
            }
            if (narrativeCount >= 2) {
                add(
                    SwiftlyNarrativeViewState(
                        image = SwiftlyImageSource.Semantic(SemanticImage.WalletExplainerNarrative2),
                        titleText = narrative2Title,
                        descriptionText = narrative2Description,
                    ),
                )
            }
            if (narrativeCount >= 3) {
                add(
                    SwiftlyNarrativeViewState(
                        image = SwiftlyImageSource.Semantic(SemanticImage.WalletExplainerNarrative3),
                        titleText = narrative3Title,
                        descriptionText = narrative3Description,
                    ),
                )
            }
            if (narrativeCount >= 4) {
                add(
                    SwiftlyNarrativeViewState(
                        image = SwiftlyImageSource.Semantic(SemanticImage.WalletExplainerNarrative4),
                        titleText = narrative4Title,
                        descriptionText = narrative4Description,
                    ),
                )
            }
            if (narrativeCount >= 5) {
                add(
                    SwiftlyNarrativeViewState(
                        image = SwiftlyImageSource.Semantic(SemanticImage.WalletExplainerNarrative5),
                        titleText = narrative5Title,
                        descriptionText = narrative5Description,
                    ),
                )
            }
            if (narrativeCount >= 6) {
                add(
                    SwiftlyNarrativeViewState(
                        image = SwiftlyImageSource.Semantic(SemanticImage.WalletExplainerNarrative6),
                        titleText = narrative6Title,
                        descriptionText = narrative6Description,
                    ),
                )
            }
            if (narrativeCount >= 7) {
                add(
                    SwiftlyNarrativeViewState(
                        image = SwiftlyImageSource.Semantic(SemanticImage.WalletExplainerNarrative7),
                        titleText = narrative7Title,
                        descriptionText = narrative7Description,
                    ),
                )
            }
            if (narrativeCount >= 8) {
                add(
                    SwiftlyNarrativeViewState(
                        image = SwiftlyImageSource.Semantic(SemanticImage.WalletExplainerNarrative8),
                        titleText = narrative8Title,
                        descriptionText = narrative8Description,
                    ),
                )
            }
            if (narrativeCount >= 9) {
                add(
                    SwiftlyNarrativeViewState(
                        image = SwiftlyImageSource.Semantic(SemanticImage.WalletExplainerNarrative9),
                        titleText = narrative9Title,
                        descriptionText = narrative9Description,
                    ),
                )
            }
            if (narrativeCount >= 10) {
                add(
                    SwiftlyNarrativeViewState(
                        image = SwiftlyImageSource.Semantic(SemanticImage.WalletExplainerNarrative10),
                        titleText = narrative10Title,
                        descriptionText = narrative10Description,
                    ),
                )
            }
            if (narrativeCount >= 11) {
                add(
                    SwiftlyNarrativeViewState(
                        image = SwiftlyImageSource.Semantic(SemanticImage.WalletExplainerNarrative11),
                        titleText = narrative11Title,
                        descriptionText = narrative11Description,
                    ),
                )
            }
            if (narrativeCount >= 12) {
                add(
                    SwiftlyNarrativeViewState(
                        image = SwiftlyImageSource.Semantic(SemanticImage.WalletExplainerNarrative12),
                        titleText = narrative12Title,
                        descriptionText = narrative12Description,
                    ),
                )
            }
            if (narrativeCount >= 13) {
                add(
                    SwiftlyNarrativeViewState(
                        image = SwiftlyImageSource.Semantic(SemanticImage.WalletExplainerNarrative13),
                        titleText = narrative13Title,
                        descriptionText = narrative13Description,
                    ),
                )
            }
            if (narrativeCount >= 14) {
                add(
                    SwiftlyNarrativeViewState(
                        image = SwiftlyImageSource.Semantic(SemanticImage.WalletExplainerNarrative14),
                        titleText = narrative14Title,
                        descriptionText = narrative14Description,
                    ),
                )
            }
            // Only a count of exactly 15, the highest value the check allows, includes this final
            // narrative.
            if (narrativeCount >= 15) {
                add(
                    SwiftlyNarrativeViewState(
                        image = SwiftlyImageSource.Semantic(SemanticImage.WalletExplainerNarrative15),
                        titleText = narrative15Title,
                        descriptionText = narrative15Description,
                    ),
                )
            }
        }
        // commonViewState comes from the same model state through mapCommonState. The top bar's
        // back button calls navigateBack directly rather than going through handleCommonIntent.
        // The banner image and the vertical, thick, dashed divider between narratives are fixed
        // and do not depend on the state.
        return WalletAboutViewState(
            commonViewState = mapCommonState(currentState, stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = stringProvider.string(Strings.wallet_about_title),
                    showBackButton = true,
                    onBackPressed = ::navigateBack,
                ),
            ),
            bannerViewState = SwiftlyFullWidthImageViewState(
                imageSource = SwiftlyImageSource.Semantic(SemanticImage.WalletExplainerBanner),
                background = SwiftlyImageBackground.Clear,
            ),
            narrativeListViewState = SwiftlyNarrativeListViewState(
                narratives = narratives,
                dividerViewState = SwiftlyDividerViewState(
                    orientation = SwiftlyDividerOrientation.Vertical,
                    thickness = SwiftlyDividerThickness.Thick,
                    strokeStyle = SwiftlyDividerStrokeStyle.Dash,
                ),
            ),
        )
    }
}
