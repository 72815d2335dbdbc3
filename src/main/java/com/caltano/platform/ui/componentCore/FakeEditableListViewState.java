/*
 * Builds fixed sample states for editable lists: a right swipe-action list (Delete, Block), a left
 * one (Share, Refresh) and three item lists feed six list states, one expanded and one collapsed
 * for each of Cart, OldShoppingList and ShoppingList. All six share the same two swipe-action
 * lists, and each pair shares one item list. Expanded states take
 * FakeHeadlineViewState.arrowDropDownTrailingIcon and true as the fourth argument, while collapsed
 * ones take arrowDropUpTrailingIcon and false. Static fields initialize top to bottom, so the
 * shared lists must stay declared above the states that read them.
 */
package com.caltano.platform.ui.componentCore;

import app.di.definitions.ConsumedRoutesApiFactory;
import app.di.definitions.IssuedRewardsApiFactories;
import app.di.definitions.LoyaltyApiFactories;
import app.di.definitions.RedeemApiFactories;
import app.di.definitions.RewardIdsMapperFactory;
import app.di.definitions.RewardsApiFactories;
import app.di.definitions.StoreLocatorRepositoryFactory;
import app.di.definitions.WalletDataSourceFactory;

import com.caltano.platform.resources.color.SemanticColor;
import com.caltano.platform.resources.images.SemanticIcon;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static fields, read as FakeEditableListViewState.field; being abstract, it cannot be
 * created directly with new.
 */
public abstract class FakeEditableListViewState {
    // Every swipe action gets its own random id.
    public static final List<SwiftlySwipeActionViewState> rightSwipeActions = CollectionsKt.listOf(new SwiftlySwipeActionViewState[]{new SwiftlySwipeActionViewState(UUID.randomUUID().toString(), "Delete", SemanticIcon.Delete, SemanticColor.AdditionalOnFail, SemanticColor.AdditionalFail, (Function2) new LoyaltyApiFactories(1), SwiftlySwipeActionDirection.Right), new SwiftlySwipeActionViewState(UUID.randomUUID().toString(), "Block", SemanticIcon.Xmark, SemanticColor.AdditionalOnFail, SemanticColor.AdditionalFail, (Function2) new RewardsApiFactories(1), SwiftlySwipeActionDirection.Right)});
    /**
     * The ids come from UUID.randomUUID during class initialization, so they stay fixed for one
     * run but differ between runs. Left actions use the success colours where right ones use the
     * fail colours, and each carries its own direction, so the two lists belong in the matching
     * right and left constructor slots.
     */
    public static final List<SwiftlySwipeActionViewState> leftSwipeActions = CollectionsKt.listOf(new SwiftlySwipeActionViewState[]{new SwiftlySwipeActionViewState(UUID.randomUUID().toString(), "Share", SemanticIcon.Share, SemanticColor.AdditionalOnSuccess, SemanticColor.AdditionalSuccess, (Function2) new WalletDataSourceFactory(1), SwiftlySwipeActionDirection.Left), new SwiftlySwipeActionViewState(UUID.randomUUID().toString(), "Refresh", SemanticIcon.Refresh, SemanticColor.AdditionalOnSuccess, SemanticColor.AdditionalSuccess, (Function2) new IssuedRewardsApiFactories(1), SwiftlySwipeActionDirection.Left)});
    /**
     * Alternates maximal and minimal cart items, numbered so the two items of each kind carry
     * distinct labels.
     */
    public static final List<SwiftlyCartItemViewState> cartItems = CollectionsKt.listOf(new SwiftlyCartItemViewState[]{FakeCartItemViewState.INSTANCE.maximal("Maximal 1"), FakeCartItemViewState.INSTANCE.minimal("Minimal 1"), FakeCartItemViewState.INSTANCE.maximal("Maximal 2"), FakeCartItemViewState.INSTANCE.minimal("Minimal 2")});
    /**
     * Same pattern for the old shopping list: plain and checked items alternate, each label
     * numbered.
     */
    public static final List<OldSwiftlyShoppingListItemViewState> oldShoppingListItems = CollectionsKt.listOf(new OldSwiftlyShoppingListItemViewState[]{FakeOldShoppingListItemViewState.INSTANCE.simple("Simple 1"), FakeOldShoppingListItemViewState.INSTANCE.simpleChecked("Simple Checked 1"), FakeOldShoppingListItemViewState.INSTANCE.simple("Simple 2"), FakeOldShoppingListItemViewState.INSTANCE.simpleChecked("Simple Checked 2")});
    /**
     * One item for each of four states from FakeShoppingListItemViewState, read through getters
     * that take no label, unlike the two lists above.
     */
    public static final List<SwiftlyShoppingListItemViewState> shoppingListItems = CollectionsKt.listOf(new SwiftlyShoppingListItemViewState[]{FakeShoppingListItemViewState.INSTANCE.getManualState(), FakeShoppingListItemViewState.INSTANCE.getSkuSimpleMaximalState(), FakeShoppingListItemViewState.INSTANCE.getSkuDiscountQualifiedMaximalState(), FakeShoppingListItemViewState.INSTANCE.getSkuCompletedState()});
    /**
     * Both cart samples share cartItems and so show the same four items; they differ only in
     * label, headline, the fourth flag and their separate callback objects.
     */
    public static final SwiftlyEditableListViewState.Cart cartExpanded = new SwiftlyEditableListViewState.Cart("Cart Expanded", FakeHeadlineViewState.arrowDropDownTrailingIcon, false, true, rightSwipeActions, leftSwipeActions, (Function2) new StoreLocatorRepositoryFactory(1), cartItems);
    public static final SwiftlyEditableListViewState.Cart cartCollapsed = new SwiftlyEditableListViewState.Cart("Cart Collapsed", FakeHeadlineViewState.arrowDropUpTrailingIcon, false, false, rightSwipeActions, leftSwipeActions, (Function2) new RedeemApiFactories(1), cartItems);
    public static final SwiftlyEditableListViewState.OldShoppingList oldShoppingListExpanded = new SwiftlyEditableListViewState.OldShoppingList("Old Shopping List Expanded", FakeHeadlineViewState.arrowDropDownTrailingIcon, false, true, rightSwipeActions, leftSwipeActions, (Function2) new RewardIdsMapperFactory(1), oldShoppingListItems);
    public static final SwiftlyEditableListViewState.OldShoppingList oldShoppingListCollapsed = new SwiftlyEditableListViewState.OldShoppingList("Old Shopping List Collapsed", FakeHeadlineViewState.arrowDropUpTrailingIcon, false, false, rightSwipeActions, leftSwipeActions, (Function2) new ConsumedRoutesApiFactory(1), oldShoppingListItems);
    /**
     * The ShoppingList callbacks ignore both indexes and return Unit.INSTANCE, which a Kotlin
     * function type returning Unit needs when it is written in Java.
     */
    public static final SwiftlyEditableListViewState.ShoppingList shoppingListExpanded = new SwiftlyEditableListViewState.ShoppingList("Shopping List Expanded", FakeHeadlineViewState.arrowDropDownTrailingIcon, false, true, rightSwipeActions, leftSwipeActions, (fromIndex, toIndex) -> Unit.INSTANCE, shoppingListItems);
    public static final SwiftlyEditableListViewState.ShoppingList shoppingListCollapsed = new SwiftlyEditableListViewState.ShoppingList("Shopping List Collapsed", FakeHeadlineViewState.arrowDropUpTrailingIcon, false, false, rightSwipeActions, leftSwipeActions, (fromIndex, toIndex) -> Unit.INSTANCE, shoppingListItems);
}
