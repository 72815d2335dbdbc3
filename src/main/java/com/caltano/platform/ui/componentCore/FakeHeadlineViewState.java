package com.caltano.platform.ui.componentCore;

import app.flyers.ComponentLibraryKoinModule;
import app.flyers.FlyerUiCallbacks;

import app.lambdas.LoyaltyTabsAction;
import app.lambdas.SearchResultsMapAction;
import app.lambdas.ActionLambda;

import app.koin2.StoreModuleLambda;

import app.config.InternalConfigHandler;

import app.lambdas2.PipsSampleTapLogger;
import app.lambdas2.LogTapOrLazyColumnLambda;
import app.lambdas2.MiscStateLambda;
import app.lambdas2.SwiftlyTabsLambda;
import app.lambdas2.AccountStateCopyLambda;
import app.lambdas2.UpdateAccountStateLambda;
import app.lambdas2.RewardCardListLambda;
import app.lambdas2.SampleScreenLambda;
import app.lambdas2.UpdateShopperAccountLambda;
import app.lambdas2.DealsModuleLambda;
import app.lambdas2.TapLoggerOrBooleanConsumer;

import app.ui.lambdas3.MultiActionLambda;

import com.caltano.platform.resources.SemanticText;
import com.caltano.platform.resources.images.SemanticIcon;

/**
 * Sample headline states. Simple, TrailingText, TrailingIcon and WithFilterChip each appear with
 * and without a sub-headline and a leading icon, plus ViewAll and Skeleton. The drop-down and
 * drop-up trailing-icon values are read by the editable-list samples.
 */
public abstract class FakeHeadlineViewState {
    // The trailing mask and null marker select Kotlin default parameter values.
    public static final SwiftlyHeadlineViewState.Simple simple = new SwiftlyHeadlineViewState.Simple("Simple", new SemanticText.Raw("Title"), null, null, new PipsSampleTapLogger(0), 12, null);
    /**
     * Mask 12 above sets bits 2 and 3 (4 + 8), which defaults both the sub-headline and the
     * leading icon. Mask 8 here sets only bit 3, so only the fourth argument, the null icon, is
     * defaulted and the sub-headline is passed.
     */
    public static final SwiftlyHeadlineViewState.Simple simpleSubHeadline = new SwiftlyHeadlineViewState.Simple("Simple SubHeadline", new SemanticText.Raw("Title"), new SemanticText.Raw("Sub-headline goes here, and here and here. If there’s more, it keeps going."), null, new LogTapOrLazyColumnLambda(0), 8, null);
    /**
     * Mask 4 sets only bit 2, so only the third argument, the null sub-headline, takes its
     * default.
     */
    public static final SwiftlyHeadlineViewState.Simple simpleLeadingIcon = new SwiftlyHeadlineViewState.Simple("Simple LeadingIcon", new SemanticText.Raw("Title"), null, SemanticIcon.Delivery, new InternalConfigHandler(1), 4, null);
    /**
     * With both sub-headline and icon given, nothing is defaulted, so the constructor without mask
     * and marker is used.
     */
    public static final SwiftlyHeadlineViewState.Simple simpleLeadingIconSubHeadline = new SwiftlyHeadlineViewState.Simple("Simple LeadingIcon SubHeadline", new SemanticText.Raw("Title"), new SemanticText.Raw("Sub-headline goes here, and here and here. If there’s more, it keeps going."), SemanticIcon.Delivery, new MiscStateLambda(0));
    /**
     * TrailingText adds the trailing string after the icon slot. The masks 12, 8 and 4 still
     * address the sub-headline and icon slots exactly as in Simple.
     */
    public static final SwiftlyHeadlineViewState.TrailingText trailingText = new SwiftlyHeadlineViewState.TrailingText("TrailingText", new SemanticText.Raw("Title"), null, null, "Trailing", new SwiftlyTabsLambda(0), 12, null);
    public static final SwiftlyHeadlineViewState.TrailingText trailingTextSubHeadline = new SwiftlyHeadlineViewState.TrailingText("TrailingText SubHeadline", new SemanticText.Raw("Title"), new SemanticText.Raw("Sub-headline goes here, and here and here. If there’s more, it keeps going."), null, "Trailing", new LoyaltyTabsAction(1), 8, null);
    public static final SwiftlyHeadlineViewState.TrailingText trailingTextLeadingIcon = new SwiftlyHeadlineViewState.TrailingText("TrailingText LeadingIcon", new SemanticText.Raw("Title"), null, SemanticIcon.Delivery, "Trailing", new AccountStateCopyLambda(0), 4, null);
    public static final SwiftlyHeadlineViewState.TrailingText trailingTextLeadingIconSubHeadline = new SwiftlyHeadlineViewState.TrailingText("TrailingText LeadingIcon SubHeadline", new SemanticText.Raw("Title"), new SemanticText.Raw("Sub-headline goes here, and here and here. If there’s more, it keeps going."), SemanticIcon.Delivery, "Trailing", new UpdateAccountStateLambda(0));
    /**
     * ViewAll takes no leading icon here. Mask 4 defaults its third argument, the null
     * sub-headline.
     */
    public static final SwiftlyHeadlineViewState.ViewAll viewAll = new SwiftlyHeadlineViewState.ViewAll("ViewAll", new SemanticText.Raw("Title"), null, new SearchResultsMapAction(1), 4, null);
    /**
     * The drop-down instance feeds the expanded editable lists, and the drop-up instance below
     * feeds the collapsed ones.
     */
    public static final SwiftlyHeadlineViewState.TrailingIcon arrowDropDownTrailingIcon = new SwiftlyHeadlineViewState.TrailingIcon("ArrowDropDown TrailingIcon", new SemanticText.Raw("Title"), null, null, SemanticIcon.ArrowDropDown, new ActionLambda(1), 12, null);
    public static final SwiftlyHeadlineViewState.TrailingIcon arrowDropDownTrailingIconSubHeadline = new SwiftlyHeadlineViewState.TrailingIcon("ArrowDropDown TrailingIcon SubHeadline", new SemanticText.Raw("Title"), new SemanticText.Raw("Sub-headline goes here, and here and here. If there’s more, it keeps going."), null, SemanticIcon.ArrowDropDown, new StoreModuleLambda(1), 8, null);
    public static final SwiftlyHeadlineViewState.TrailingIcon arrowDropUpTrailingIcon = new SwiftlyHeadlineViewState.TrailingIcon("ArrowDropUp TrailingIcon", new SemanticText.Raw("Title"), null, null, SemanticIcon.ArrowDropUp, new RewardCardListLambda(0), 12, null);
    public static final SwiftlyHeadlineViewState.TrailingIcon arrowDropUpTrailingIconSubHeadline = new SwiftlyHeadlineViewState.TrailingIcon("ArrowDropUp TrailingIcon SubHeadline", new SemanticText.Raw("Title"), new SemanticText.Raw("Sub-headline goes here, and here and here. If there’s more, it keeps going."), null, SemanticIcon.ArrowDropUp, new SampleScreenLambda(0), 8, null);
    public static final SwiftlyHeadlineViewState.TrailingIcon trailingIconLeadingIcon = new SwiftlyHeadlineViewState.TrailingIcon("TrailingIcon LeadingIcon", new SemanticText.Raw("Title"), null, SemanticIcon.Delivery, SemanticIcon.ArrowDropDown, new UpdateShopperAccountLambda(0), 4, null);
    public static final SwiftlyHeadlineViewState.TrailingIcon trailingIconLeadingIconSubHeadline = new SwiftlyHeadlineViewState.TrailingIcon("TrailingIcon LeadingIcon SubHeadline", new SemanticText.Raw("Title"), new SemanticText.Raw("Sub-headline goes here, and here and here. If there’s more, it keeps going."), SemanticIcon.Delivery, SemanticIcon.ArrowDropDown, new DealsModuleLambda(0));
    /**
     * Every filter-chip variant shares the one FakeFilterChipViewState.filterChip instance.
     */
    public static final SwiftlyHeadlineViewState.WithFilterChip withFilterChip = new SwiftlyHeadlineViewState.WithFilterChip("WithFilterChip", new SemanticText.Raw("Title"), null, null, FakeFilterChipViewState.filterChip, new TapLoggerOrBooleanConsumer(0), 12, null);
    public static final SwiftlyHeadlineViewState.WithFilterChip withFilterChipSubHeadline = new SwiftlyHeadlineViewState.WithFilterChip("WithFilterChip SubHeadline", new SemanticText.Raw("Title"), new SemanticText.Raw("Sub-headline goes here, and here and here. If there’s more, it keeps going."), null, FakeFilterChipViewState.filterChip, new FlyerUiCallbacks(1), 8, null);
    public static final SwiftlyHeadlineViewState.WithFilterChip withFilterChipLeadingIcon = new SwiftlyHeadlineViewState.WithFilterChip("WithFilterChip LeadingIcon", new SemanticText.Raw("Title"), null, SemanticIcon.Delivery, FakeFilterChipViewState.filterChip, new MultiActionLambda(1), 4, null);
    /**
     * The last combination passes every argument, so no mask or marker is needed.
     */
    public static final SwiftlyHeadlineViewState.WithFilterChip withFilterChipLeadingIconSubHeadline = new SwiftlyHeadlineViewState.WithFilterChip("WithFilterChip LeadingIcon SubHeadline", new SemanticText.Raw("Title"), new SemanticText.Raw("Sub-headline goes here, and here and here. If there’s more, it keeps going."), SemanticIcon.Delivery, FakeFilterChipViewState.filterChip, new ComponentLibraryKoinModule(2));
    /**
     * Mask 6 sets bits 1 and 2 (2 + 4), so the second and third arguments, both null here, take
     * their defaults.
     */
    public static final SwiftlyHeadlineViewState.Skeleton skeleton = new SwiftlyHeadlineViewState.Skeleton("Skeleton", null, null, 6, null);
}
