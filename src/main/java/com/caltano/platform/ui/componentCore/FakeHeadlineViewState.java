/*
 * Defines sample headline states for each subtype: Simple, TrailingText, ViewAll, TrailingIcon,
 * WithFilterChip and Skeleton. Simple, TrailingText and WithFilterChip each get four samples that
 * cross an optional sub-headline with an optional Delivery leading icon, and the label names what
 * is present, so "TrailingText LeadingIcon SubHeadline" has both while "TrailingText" has neither.
 * Arguments run label, title, sub-headline and leading icon, then any subtype-specific slot, with
 * the callback last where one is taken. The plain ArrowDropDown and ArrowDropUp samples are read
 * by FakeEditableListViewState as list headlines, so changing them changes those list samples too.
 */
package com.caltano.platform.ui.componentCore;

import app.flyers.ComponentLibraryKoinModule;
import app.flyers.FlyerUiCallbacks;

import app.lambdas.LoyaltyTabsAction;
import app.lambdas.SearchResultsMapAction;
import app.lambdas.ActionLambda;

import app.koin2.StoreModuleLambda;

import app.config.InternalConfigHandler;

import app.lambdas2.MiscStateLambda;
import app.lambdas2.SwiftlyTabsLambda;
import app.lambdas2.AccountStateCopyLambda;
import app.lambdas2.UpdateAccountStateLambda;
import app.lambdas2.UpdateShopperAccountLambda;
import app.lambdas2.DealsModuleLambda;
import app.lambdas2.TapLoggerOrBooleanConsumer;


import com.caltano.platform.resources.SemanticText;
import com.caltano.platform.resources.images.SemanticIcon;
import kotlin.jvm.functions.Function1;

/**
 * Reading any field initializes every field here, which also initializes FakeFilterChipViewState
 * through the WithFilterChip samples.
 */
public abstract class FakeHeadlineViewState {
    // A null sub-headline or leading icon leaves that part out.
    public static final SwiftlyHeadlineViewState.Simple simple = new SwiftlyHeadlineViewState.Simple("Simple", new SemanticText.Raw("Title"), null, null, (Function1) new MiscStateLambda(0));
    /**
     * Every SubHeadline sample in this class uses this same long sub-headline text, each in its
     * own SemanticText.Raw instance.
     */
    public static final SwiftlyHeadlineViewState.Simple simpleSubHeadline = new SwiftlyHeadlineViewState.Simple("Simple SubHeadline", new SemanticText.Raw("Title"), new SemanticText.Raw("Sub-headline goes here, and here and here. If there’s more, it keeps going."), null, (Function1) new MiscStateLambda(0));
    /**
     * Delivery is the leading icon in every LeadingIcon sample; the sub-headline slot stays null
     * here.
     */
    public static final SwiftlyHeadlineViewState.Simple simpleLeadingIcon = new SwiftlyHeadlineViewState.Simple("Simple LeadingIcon", new SemanticText.Raw("Title"), null, SemanticIcon.Delivery, (Function1) new InternalConfigHandler(1));
    /**
     * Several samples, this one included, each create their own MiscStateLambda(0) rather than
     * sharing one callback object.
     */
    public static final SwiftlyHeadlineViewState.Simple simpleLeadingIconSubHeadline = new SwiftlyHeadlineViewState.Simple("Simple LeadingIcon SubHeadline", new SemanticText.Raw("Title"), new SemanticText.Raw("Sub-headline goes here, and here and here. If there’s more, it keeps going."), SemanticIcon.Delivery, (Function1) new MiscStateLambda(0));
    /**
     * TrailingText adds the trailing string after the icon slot.
     */
    public static final SwiftlyHeadlineViewState.TrailingText trailingText = new SwiftlyHeadlineViewState.TrailingText("TrailingText", new SemanticText.Raw("Title"), null, null, "Trailing", (Function1) new SwiftlyTabsLambda(0));
    /**
     * The trailing slot holds the plain String "Trailing", unlike the title and sub-headline,
     * which are SemanticText values.
     */
    public static final SwiftlyHeadlineViewState.TrailingText trailingTextSubHeadline = new SwiftlyHeadlineViewState.TrailingText("TrailingText SubHeadline", new SemanticText.Raw("Title"), new SemanticText.Raw("Sub-headline goes here, and here and here. If there’s more, it keeps going."), null, "Trailing", (Function1) new LoyaltyTabsAction(1));
    public static final SwiftlyHeadlineViewState.TrailingText trailingTextLeadingIcon = new SwiftlyHeadlineViewState.TrailingText("TrailingText LeadingIcon", new SemanticText.Raw("Title"), null, SemanticIcon.Delivery, "Trailing", (Function1) new AccountStateCopyLambda(0));
    public static final SwiftlyHeadlineViewState.TrailingText trailingTextLeadingIconSubHeadline = new SwiftlyHeadlineViewState.TrailingText("TrailingText LeadingIcon SubHeadline", new SemanticText.Raw("Title"), new SemanticText.Raw("Sub-headline goes here, and here and here. If there’s more, it keeps going."), SemanticIcon.Delivery, "Trailing", (Function1) new UpdateAccountStateLambda(0));
    /**
     * ViewAll takes no leading icon.
     */
    public static final SwiftlyHeadlineViewState.ViewAll viewAll = new SwiftlyHeadlineViewState.ViewAll("ViewAll", new SemanticText.Raw("Title"), null, (Function1) new SearchResultsMapAction(1));
    /**
     * Headline of the three Expanded list samples in FakeEditableListViewState; only the trailing
     * icon is set, while the sub-headline and leading icon are null.
     */
    public static final SwiftlyHeadlineViewState.TrailingIcon arrowDropDownTrailingIcon = new SwiftlyHeadlineViewState.TrailingIcon("ArrowDropDown TrailingIcon", new SemanticText.Raw("Title"), null, null, SemanticIcon.ArrowDropDown, (Function1) new ActionLambda(1));
    public static final SwiftlyHeadlineViewState.TrailingIcon arrowDropDownTrailingIconSubHeadline = new SwiftlyHeadlineViewState.TrailingIcon("ArrowDropDown TrailingIcon SubHeadline", new SemanticText.Raw("Title"), new SemanticText.Raw("Sub-headline goes here, and here and here. If there’s more, it keeps going."), null, SemanticIcon.ArrowDropDown, (Function1) new StoreModuleLambda(1));
    /**
     * Headline of the three Collapsed list samples; it differs from arrowDropDownTrailingIcon only
     * in label, trailing icon and callback object.
     */
    public static final SwiftlyHeadlineViewState.TrailingIcon arrowDropUpTrailingIcon = new SwiftlyHeadlineViewState.TrailingIcon("ArrowDropUp TrailingIcon", new SemanticText.Raw("Title"), null, null, SemanticIcon.ArrowDropUp, (Function1) new MiscStateLambda(0));
    public static final SwiftlyHeadlineViewState.TrailingIcon arrowDropUpTrailingIconSubHeadline = new SwiftlyHeadlineViewState.TrailingIcon("ArrowDropUp TrailingIcon SubHeadline", new SemanticText.Raw("Title"), new SemanticText.Raw("Sub-headline goes here, and here and here. If there’s more, it keeps going."), null, SemanticIcon.ArrowDropUp, (Function1) new MiscStateLambda(0));
    /**
     * Sets both icon slots, Delivery leading and ArrowDropDown trailing, which the arrow samples
     * above leave at null for the leading slot.
     */
    public static final SwiftlyHeadlineViewState.TrailingIcon trailingIconLeadingIcon = new SwiftlyHeadlineViewState.TrailingIcon("TrailingIcon LeadingIcon", new SemanticText.Raw("Title"), null, SemanticIcon.Delivery, SemanticIcon.ArrowDropDown, (Function1) new UpdateShopperAccountLambda(0));
    public static final SwiftlyHeadlineViewState.TrailingIcon trailingIconLeadingIconSubHeadline = new SwiftlyHeadlineViewState.TrailingIcon("TrailingIcon LeadingIcon SubHeadline", new SemanticText.Raw("Title"), new SemanticText.Raw("Sub-headline goes here, and here and here. If there’s more, it keeps going."), SemanticIcon.Delivery, SemanticIcon.ArrowDropDown, (Function1) new DealsModuleLambda(0));
    /**
     * All four WithFilterChip samples hold the same FakeFilterChipViewState.filterChip object, so
     * one chip object backs all of them.
     */
    public static final SwiftlyHeadlineViewState.WithFilterChip withFilterChip = new SwiftlyHeadlineViewState.WithFilterChip("WithFilterChip", new SemanticText.Raw("Title"), null, null, FakeFilterChipViewState.filterChip, (Function1) new TapLoggerOrBooleanConsumer(0));
    public static final SwiftlyHeadlineViewState.WithFilterChip withFilterChipSubHeadline = new SwiftlyHeadlineViewState.WithFilterChip("WithFilterChip SubHeadline", new SemanticText.Raw("Title"), new SemanticText.Raw("Sub-headline goes here, and here and here. If there’s more, it keeps going."), null, FakeFilterChipViewState.filterChip, (Function1) new FlyerUiCallbacks(1));
    public static final SwiftlyHeadlineViewState.WithFilterChip withFilterChipLeadingIcon = new SwiftlyHeadlineViewState.WithFilterChip("WithFilterChip LeadingIcon", new SemanticText.Raw("Title"), null, SemanticIcon.Delivery, FakeFilterChipViewState.filterChip, (Function1) new MiscStateLambda(0));
    /**
     * Last of the filter-chip combinations; the skeleton below passes only a label, a placeholder
     * title and null.
     */
    public static final SwiftlyHeadlineViewState.WithFilterChip withFilterChipLeadingIconSubHeadline = new SwiftlyHeadlineViewState.WithFilterChip("WithFilterChip LeadingIcon SubHeadline", new SemanticText.Raw("Title"), new SemanticText.Raw("Sub-headline goes here, and here and here. If there’s more, it keeps going."), SemanticIcon.Delivery, FakeFilterChipViewState.filterChip, (Function1) new ComponentLibraryKoinModule(2));
    /**
     * The skeleton's title is the default placeholder of 28 underscores.
     */
    public static final SwiftlyHeadlineViewState.Skeleton skeleton = new SwiftlyHeadlineViewState.Skeleton("Skeleton", new SemanticText.Raw("____________________________"), null);
}
