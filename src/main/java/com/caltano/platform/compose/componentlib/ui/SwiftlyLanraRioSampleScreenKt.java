/*
 * Provides the entry composable for the LanraRio sample, together with fixed demo view states for
 * sort options, brand filter options, a single-choice filter and apply and clear-all buttons. The
 * screen resolves its view model through Koin from the nearest ViewModelStoreOwner and collects
 * the view model's state flow into Compose state. It hands both to SwiftlyLanraRioSampleContent
 * inside the shared SampleScreen scaffold. Each state emission recomposes the screen, which then
 * builds a new content object holding the latest state.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import com.caltano.platform.compose.componentlib.Component;
import com.caltano.platform.feature.componentlibrary.presentation.LanraRioDemoViewModelAndroid;
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoViewState;
import com.caltano.platform.resources.SemanticText;
import com.caltano.platform.resources.color.SemanticColor;
import com.caltano.platform.resources.images.SemanticIcon;
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent;
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight;
import com.caltano.platform.ui.componentCore.SwiftlyButtonState;
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle;
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState;
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth;
import com.caltano.platform.ui.componentCore.SwiftlyFilterOptionsViewState;
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;
import com.caltano.platform.ui.componentCore.SwiftlySelectStyle;
import com.caltano.platform.ui.componentCore.SwiftlySelectViewState;
import com.caltano.platform.ui.componentCore.SwiftlySingleChoiceFilterViewState;
import com.caltano.platform.ui.componentCore.SwiftlySortOptionsViewState;
import com.caltano.platform.ui.componentCore.SwiftlyToggleTileViewState;
import com.caltano.platform.ui.componentCore.SwiftlyToggleViewState;

import app.bannerlist.BannerListSwitchFunctionKt;
import app.bannerlist.LoadingWidgetAnimationMapperKt;
import app.componentlibrary.demo.NoOpBooleanCallback;
import app.componentlibrary.demo.NoOpStringCallbackZ;
import app.componentlibrary.demo.LanraRioSampleContent;
import app.storelocator.StoreLocatorKoinModuleKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.viewmodel.CreationExtrasExtKt;
import org.koin.viewmodel.GetViewModelKt;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

public abstract class SwiftlyLanraRioSampleScreenKt {

    /**
     * A radio-style sort list with ids "7" to "10"; only the first entry, "Newest", is created
     * selected.
     */
    public static final SwiftlySortOptionsViewState sortOptionsViewState = new SwiftlySortOptionsViewState("6", new SwiftlyHeadlineViewState.Simple("", new SemanticText.Raw("Sort by"), null, null, null), CollectionsKt.listOf(new SwiftlySelectViewState[]{new SwiftlySelectViewState("7", "Newest", SwiftlySelectStyle.Radio, true, BannerListSwitchFunctionKt.getNoOpBooleanCallback()), new SwiftlySelectViewState("8", "Featured", SwiftlySelectStyle.Radio, false, LoadingWidgetAnimationMapperKt.getNoOpLoadingWidgetCallback()), new SwiftlySelectViewState("9", "Most Savings", SwiftlySelectStyle.Radio, false, StoreLocatorKoinModuleKt.getNoOpStoreLocatorCallback()), new SwiftlySelectViewState("10", "Most Popular", SwiftlySelectStyle.Radio, false, new NoOpBooleanCallback())}));
    /**
     * A brand filter with a trailing drop-down icon in its headline and four toggle tiles. Only
     * "Detergent" starts selected, and each tile's lambda just returns Unit, so toggling a tile
     * updates no state here.
     */
    public static final SwiftlyFilterOptionsViewState filterOptionsViewState = new SwiftlyFilterOptionsViewState("", new SwiftlyHeadlineViewState.TrailingIcon("", new SemanticText.Raw("Brand"), null, null, SemanticIcon.ArrowDropDown, new NoOpStringCallbackZ()), CollectionsKt.listOf(new SwiftlyToggleTileViewState[]{new SwiftlyToggleTileViewState("1", "Detergent", true, () -> Unit.INSTANCE), new SwiftlyToggleTileViewState("2", "Tide", false, () -> Unit.INSTANCE), new SwiftlyToggleTileViewState("3", "Sample", false, () -> Unit.INSTANCE), new SwiftlyToggleTileViewState("4", "Tide Simply Odor Rescue", false, () -> Unit.INSTANCE)}), true);
    /**
     * Two toggle rows under id "11": "Deals & Promos" starts checked and "Available at Your Store"
     * unchecked. Both toggle lambdas ignore the checked value and return Unit.
     */
    public static final SwiftlySingleChoiceFilterViewState singleChoiceFilterViewState = new SwiftlySingleChoiceFilterViewState("11", CollectionsKt.listOf(new SwiftlyRowViewState.WithToggle[]{new SwiftlyRowViewState.WithToggle("1", null, SemanticColor.LayoutOnSurfaceSecondary, "Deals & Promos", new SwiftlyToggleViewState.Loaded("", true, checked -> Unit.INSTANCE), false), new SwiftlyRowViewState.WithToggle("2", null, SemanticColor.LayoutOnSurfaceSecondary, "Available at Your Store", new SwiftlyToggleViewState.Loaded("", false, checked -> Unit.INSTANCE), false)}), null);
    /**
     * A primary full-width apply button; the clear-all state below differs only in its label and
     * its Secondary style.
     */
    public static final SwiftlyButtonViewState applyButtonViewState = new SwiftlyButtonViewState("", new SwiftlyButtonContent.Text("Apply"), SwiftlyButtonStyle.Primary, SwiftlyButtonState.Active, SwiftlyButtonHeight.Tall, SwiftlyButtonWidth.Fill, true, null);
    public static final SwiftlyButtonViewState clearAllButtonViewState = new SwiftlyButtonViewState("", new SwiftlyButtonContent.Text("Clear All"), SwiftlyButtonStyle.Secondary, SwiftlyButtonState.Active, SwiftlyButtonHeight.Tall, SwiftlyButtonWidth.Fill, true, null);

    /**
     * i carries the caller's change flags. Zero together with a skipping composer means the
     * previous output is reused.
     */
    public static final void SwiftlyLanraRioSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1175738028);
        if (i == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The replaceable group brackets the view model lookup so its slots stay grouped
            // across recompositions.
            composerImpl.startReplaceableGroup(-1614864554);
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
            // Without an owner there is no ViewModelStore to resolve against, so composition fails
            // here.
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Default creation extras come from the owner and the Koin scope comes from the
            // composition; the resolve call below needs both.
            CreationExtras extras = CreationExtrasExtKt.defaultExtras(current);
            Scope scope = KoinApplicationKt.currentKoinScope(composerImpl, 0);
            // Resolves the view model from the current Koin scope
            LanraRioDemoViewModelAndroid lanraRioViewModel = (LanraRioDemoViewModelAndroid) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(LanraRioDemoViewModelAndroid.class), current.getViewModelStore(), null, extras, null, scope, null);
            composerImpl.endReplaceableGroup();
            // Until the flow emits, a state built from false and null serves as the value. Each
            // later emission triggers recomposition with the new value.
            LanraRioDemoViewState value = (LanraRioDemoViewState) SnapshotStateKt.collectAsState(lanraRioViewModel.getViewStateFlow(), new LanraRioDemoViewState(false, null), null, composerImpl, 0, 2).getValue();
            // The primary-accent surface background becomes SampleScreen's modifier, and
            // centre-horizontal alignment positions the content.
            Modifier modifier = SampleScreenKt.accentsPrimarySurfaceBackground(Modifier.Companion, composerImpl, 6);
            // The content lambda is remembered under a fixed key and refreshed with a content
            // object holding this view model and the current state, so the buttons act on the
            // resolved instance.
            SampleScreenKt.SampleScreen(Component.SwiftlyLanraRio, modifier, null, Alignment.Companion.getCenterHorizontally(), 0L, (Function2) ComposableLambdaKt.rememberComposableLambda(351741092, true, new SwiftlyLanraRioSampleContent(lanraRioViewModel, value), composerImpl, 54), composerImpl, 199686, 20);
        }
        // When the composer returns a scope, the registered block lets Compose re-run this screen
        // on its own with the same flags i, without recomposing the caller.
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new LanraRioSampleContent(i));
        }
    }
}
