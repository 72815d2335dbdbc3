/*
 * Builds one sample view state for each challenge card variant shown: skeleton, non-activated,
 * activating, error, active, complete and expired. It passes them as one list to SampleScreen
 * under Component.SwiftlyChallengeCard. Each state's card callback, and some button callbacks,
 * come from remembered slots, so the first composition creates them and later passes reuse them.
 * The list reaches SwiftlyChallengeCardSampleContent, which draws the cards in list order.
 * Everything runs inside a restart group whose scope gets a ChallengeCardSampleContent built from
 * i.
 */
package com.caltano.platform.compose.componentlib.ui;

import app.lambdas2.CouponCountFunction;
import app.lambdas2.NoOpErrorOrStringConsumer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.di.modules3.AnalyticsAndErrorModule;
import app.di.modules3.CoreNetworkModule;
import app.presentation.mappers.CopyStateMapper;
import app.queries.ActionNameListEmitter;
import app.queries.ActionTypeEmitter;

import com.caltano.platform.compose.componentlib.Component;
import com.caltano.platform.resources.images.SemanticIcon;
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent;
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight;
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon;
import com.caltano.platform.ui.componentCore.SwiftlyButtonState;
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle;
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState;
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth;
import com.caltano.platform.ui.componentCore.SwiftlyDividerOrientation;
import com.caltano.platform.ui.componentCore.SwiftlyDividerStrokeStyle;
import com.caltano.platform.ui.componentCore.SwiftlyDividerThickness;
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState;
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration;
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle;
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState;
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation;
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarSizeType;
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarTextPosition;
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarViewState;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeStatusStyle;

import app.componentlibrary.demo.ChallengeCardSampleContent;

import koin.loyalty.LoyaltyKoinModuleLambda;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public abstract class SwiftlyChallengeCardSampleScreenKt {
    /**
     * The method must be called inside an active composition. Its startRestartGroup and
     * endRestartGroup calls always run as a pair, whether the body runs or is skipped.
     */
    public static final void SwiftlyChallengeCardSampleScreen(int i, Composer composer) {
        Object rememberedNonActivated;
        Object rememberedNonActivatedButton;
        Object rememberedActivating;
        Object rememberedError;
        Object rememberedErrorButton;
        Object rememberedActive;
        Object rememberedComplete;
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1418856870);
        // The states are rebuilt only when the body runs. That happens when i is nonzero or the
        // composer cannot skip. Otherwise skipToGroupEnd leaves the cards from the last pass in
        // place.
        if (i != 0 || !composerImpl.getSkipping()) {
            // One sample card for each challenge card state; callbacks are remembered across recompositions.
            SwiftlyChallengeCardViewState.Skeleton skeleton = new SwiftlyChallengeCardViewState.Skeleton("");
            // Repeating the 21-character phrase four times gives an 84-character title with a
            // trailing space. The card can then be seen with text that is too long for one line.
            String title = StringsKt.repeat("Challenge Title Long ", 4);
            composerImpl.startReplaceGroup(-603268549);
            // On the first pass this slot returns Composer.Companion.getEmpty(), so a new callback
            // is made and stored. Later passes find the stored object and skip the constructor, so
            // the card gets the same instance each time.
            rememberedNonActivated = composerImpl.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedNonActivated == companion.getEmpty()) {
                rememberedNonActivated = new LoyaltyKoinModuleLambda(1);
                composerImpl.updateRememberedValue(rememberedNonActivated);
            }
            Function1 nonActivatedCallback = (Function1) rememberedNonActivated;
            // Each remembered slot sits in its own replace group with a distinct key. Every
            // startReplaceGroup here needs its endReplaceGroup, or later slots would be read at
            // the wrong position.
            composerImpl.endReplaceGroup();
            // The button uses the Active state and shows "Activate" as plain text; its boolean
            // argument is true.
            SwiftlyButtonViewState swiftlyButtonViewState = new SwiftlyButtonViewState("", new SwiftlyButtonContent.Text("Activate"), SwiftlyButtonStyle.Primary, SwiftlyButtonState.Active, SwiftlyButtonHeight.Short, SwiftlyButtonWidth.Fill, true, null);
            composerImpl.startReplaceGroup(-603257445);
            rememberedNonActivatedButton = composerImpl.rememberedValue();
            if (rememberedNonActivatedButton == companion.getEmpty()) {
                rememberedNonActivatedButton = new NoOpErrorOrStringConsumer(1);
                composerImpl.updateRememberedValue(rememberedNonActivatedButton);
            }
            Function1 nonActivatedButtonCallback = (Function1) rememberedNonActivatedButton;
            composerImpl.endReplaceGroup();
            // The non-activated card takes two callbacks: one for the card and one for its
            // Activate button. Both are held in separate remembered slots.
            SwiftlyChallengeCardViewState.Content.NonActivated nonActivated = new SwiftlyChallengeCardViewState.Content.NonActivated("", "", "Brand", title, "5 days left", nonActivatedCallback, swiftlyButtonViewState, nonActivatedButtonCallback, null, null);
            composerImpl.startReplaceGroup(-603247717);
            rememberedActivating = composerImpl.rememberedValue();
            if (rememberedActivating == companion.getEmpty()) {
                rememberedActivating = new ActionTypeEmitter(3);
                composerImpl.updateRememberedValue(rememberedActivating);
            }
            Function1 activatingCallback = (Function1) rememberedActivating;
            composerImpl.endReplaceGroup();
            // The activating card keeps the short title. Its button is built inline in the Loading
            // state with "Activating...", and it remembers only the card callback.
            SwiftlyChallengeCardViewState.Content.Activating activating = new SwiftlyChallengeCardViewState.Content.Activating("", "", "Brand", "Challenge Title Short", "5 days left", activatingCallback, new SwiftlyButtonViewState("", new SwiftlyButtonContent.Text("Activating..."), SwiftlyButtonStyle.Primary, SwiftlyButtonState.Loading, SwiftlyButtonHeight.Short, SwiftlyButtonWidth.Fill, false, null), null, null);
            String title2 = StringsKt.repeat("Challenge Title Long ", 4);
            composerImpl.startReplaceGroup(-603227429);
            rememberedError = composerImpl.rememberedValue();
            if (rememberedError == companion.getEmpty()) {
                rememberedError = new CouponCountFunction(2);
                composerImpl.updateRememberedValue(rememberedError);
            }
            Function1 errorCallback = (Function1) rememberedError;
            composerImpl.endReplaceGroup();
            // The retry button pairs the Refresh icon, placed leading, with "Try Again" in the
            // Failed state. It keeps true for the same boolean that the Activate button sets.
            SwiftlyButtonViewState errorButtonViewState = new SwiftlyButtonViewState("", new SwiftlyButtonContent.IconWithText(new SwiftlyButtonIcon(SemanticIcon.Refresh, SwiftlyIconOrientation.Leading), "Try Again"), SwiftlyButtonStyle.Primary, SwiftlyButtonState.Failed, SwiftlyButtonHeight.Short, SwiftlyButtonWidth.Fill, true, null);
            composerImpl.startReplaceGroup(-603208485);
            rememberedErrorButton = composerImpl.rememberedValue();
            if (rememberedErrorButton == companion.getEmpty()) {
                rememberedErrorButton = new CopyStateMapper(2);
                composerImpl.updateRememberedValue(rememberedErrorButton);
            }
            Function1 errorButtonCallback = (Function1) rememberedErrorButton;
            composerImpl.endReplaceGroup();
            // The error card reuses the card layout of the non-activated card, with its own
            // remembered card and button callbacks, and uses the long title2.
            SwiftlyChallengeCardViewState.Content.Error error = new SwiftlyChallengeCardViewState.Content.Error("", "", "Brand", title2, "5 days left", errorCallback, errorButtonViewState, errorButtonCallback, null, null);
            composerImpl.startReplaceGroup(-603198917);
            rememberedActive = composerImpl.rememberedValue();
            if (rememberedActive == companion.getEmpty()) {
                rememberedActive = new CoreNetworkModule(3);
                composerImpl.updateRememberedValue(rememberedActive);
            }
            Function1 activeCallback = (Function1) rememberedActive;
            composerImpl.endReplaceGroup();
            // The active card's progress bar shows "10" over "/$30" with a fraction of 0.33f,
            // which matches 10 divided by 30. It adds a thin horizontal solid divider and a
            // "Featured" flag.
            SwiftlyChallengeCardViewState.Content.Active active = new SwiftlyChallengeCardViewState.Content.Active("", "", "Brand", "Challenge Title Short", "Ends 10/24", activeCallback, new SwiftlyProgressBarViewState("", "10", "/$30", 0.33f, SwiftlyProgressBarSizeType.Thin, SwiftlyProgressBarTextPosition.TopTrailing), "Active", new SwiftlyDividerViewState("", SwiftlyDividerOrientation.Horizontal, SwiftlyDividerThickness.Thin, SwiftlyDividerStrokeStyle.Solid), new SwiftlyFlagViewState("", "Featured", null, SwiftlyFlagStyle.CouponFeatured, SwiftlyFlagRadiusConfiguration.IxmeTor), null);
            String title3 = StringsKt.repeat("Challenge Title Long ", 4);
            composerImpl.startReplaceGroup(-603168037);
            rememberedComplete = composerImpl.rememberedValue();
            if (rememberedComplete == companion.getEmpty()) {
                rememberedComplete = new ActionNameListEmitter(3);
                composerImpl.updateRememberedValue(rememberedComplete);
            }
            Function1 completeCallback = (Function1) rememberedComplete;
            composerImpl.endReplaceGroup();
            // The complete card wraps its progress bar in SwiftlyChallengeStatusStyle.ProgressBar.
            // It shows "30" over "/$30" at 1.0f, since 30 divided by 30 is 1. Its divider and flag
            // are the same as on the active card.
            SwiftlyChallengeCardViewState.Content.Complete complete = new SwiftlyChallengeCardViewState.Content.Complete("", "", "Brand", title3, "Ends 10/24", completeCallback, new SwiftlyChallengeStatusStyle.ProgressBar(new SwiftlyProgressBarViewState("", "30", "/$30", 1.0f, SwiftlyProgressBarSizeType.Thin, SwiftlyProgressBarTextPosition.TopTrailing)), "Complete", new SwiftlyDividerViewState("", SwiftlyDividerOrientation.Horizontal, SwiftlyDividerThickness.Thin, SwiftlyDividerStrokeStyle.Solid), new SwiftlyFlagViewState("", "Featured", null, SwiftlyFlagStyle.CouponFeatured, SwiftlyFlagRadiusConfiguration.IxmeTor), null);
            String title4 = StringsKt.repeat("Challenge Title Long ", 4);
            composerImpl.startReplaceGroup(-603133285);
            // The expired state follows the same remember pattern, in its own replace group.
            Object rememberedExpired = composerImpl.rememberedValue();
            if (rememberedExpired == companion.getEmpty()) {
                rememberedExpired = new AnalyticsAndErrorModule(4);
                composerImpl.updateRememberedValue(rememberedExpired);
            }
            Function1 expiredCallback = (Function1) rememberedExpired;
            composerImpl.endReplaceGroup();
            // The expired button uses the Inactive state with the label "Expired". Like the
            // Activating button, it passes false for the boolean argument.
            SwiftlyChallengeCardViewState.Content.Expired expired = new SwiftlyChallengeCardViewState.Content.Expired("", "", "Brand", title4, "Expired 24/04", expiredCallback, new SwiftlyButtonViewState("", new SwiftlyButtonContent.Text("Expired"), SwiftlyButtonStyle.Primary, SwiftlyButtonState.Inactive, SwiftlyButtonHeight.Short, SwiftlyButtonWidth.Fill, false, null), null, null);
            // The order of this array sets the order in which SwiftlyChallengeCardSampleContent
            // draws the seven cards, from skeleton at the top to expired at the bottom.
            List states = CollectionsKt.listOf(new SwiftlyChallengeCardViewState[]{skeleton, nonActivated, activating, error, active, complete, expired});
            // rememberComposableLambda wraps a new SwiftlyChallengeCardSampleContent holding this
            // pass's list, and the result is cast to Function2. That lambda becomes the content
            // SampleScreen receives for Component.SwiftlyChallengeCard.
            SampleScreenKt.SampleScreen(Component.SwiftlyChallengeCard, null, null, null, 0L, (Function2) ComposableLambdaKt.rememberComposableLambda(-447976878, true, new SwiftlyChallengeCardSampleContent(states), composerImpl, 54), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // When endRestartGroup returns null, nothing is stored. Otherwise a
        // ChallengeCardSampleContent built from the same i becomes the scope's restart block.
        if (scope != null) {
            scope.updateScope(new ChallengeCardSampleContent(i));
        }
    }
}
