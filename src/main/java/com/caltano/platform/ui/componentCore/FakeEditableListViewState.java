package com.caltano.platform.ui.componentCore;

import app.di.definitions.ChallengesRoutesApiDefinition;
import app.di.definitions.ConsumedRoutesApiFactory;
import app.di.definitions.IssuedRewardsApiFactories;
import app.di.definitions.LoyaltyApiFactories;
import app.di.definitions.RedeemApiFactories;
import app.di.definitions.RewardIdsMapperFactory;
import app.di.definitions.RewardsApiFactories;
import app.di.definitions.RewardsExpiredRoutesApiDefinition;
import app.di.definitions.StoreLocatorRepositoryFactory;
import app.di.definitions.WalletDataSourceFactory;

import com.caltano.platform.resources.color.SemanticColor;
import com.caltano.platform.resources.images.SemanticIcon;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.UuidHelper;

/**
 * Sample editable-list states for each list kind, each in an expanded and a collapsed form. Static
 * fields initialize top to bottom, so the action and item lists must stay above the states that
 * read them. Moved below, those states would receive null.
 */
public abstract class FakeEditableListViewState {
    // Every swipe action gets its own random id.
    public static final List<SwiftlySwipeActionViewState> rightSwipeActions = CollectionsKt.H(new SwiftlySwipeActionViewState[]{new SwiftlySwipeActionViewState(UuidHelper.randomUuid("randomUUID(...)", "toString(...)"), "Delete", SemanticIcon.Delete, SemanticColor.AdditionalOnFail, SemanticColor.AdditionalFail, new LoyaltyApiFactories(1), SwiftlySwipeActionDirection.Right), new SwiftlySwipeActionViewState(UuidHelper.randomUuid("randomUUID(...)", "toString(...)"), "Block", SemanticIcon.Xmark, SemanticColor.AdditionalOnFail, SemanticColor.AdditionalFail, new RewardsApiFactories(1), SwiftlySwipeActionDirection.Right)});
    /**
     * Left actions use the success colours and right actions use the fail colours. Both lists are
     * shared by every state below, so all six states carry the same action instances and ids.
     */
    public static final List<SwiftlySwipeActionViewState> leftSwipeActions = CollectionsKt.H(new SwiftlySwipeActionViewState[]{new SwiftlySwipeActionViewState(UuidHelper.randomUuid("randomUUID(...)", "toString(...)"), "Share", SemanticIcon.Share, SemanticColor.AdditionalOnSuccess, SemanticColor.AdditionalSuccess, new WalletDataSourceFactory(1), SwiftlySwipeActionDirection.Left), new SwiftlySwipeActionViewState(UuidHelper.randomUuid("randomUUID(...)", "toString(...)"), "Refresh", SemanticIcon.Refresh, SemanticColor.AdditionalOnSuccess, SemanticColor.AdditionalSuccess, new IssuedRewardsApiFactories(1), SwiftlySwipeActionDirection.Left)});
    /**
     * Maximal and minimal items alternate so both layouts appear. The same list instance backs
     * both cart states.
     */
    public static final List<SwiftlyCartItemViewState> cartItems = CollectionsKt.H(new SwiftlyCartItemViewState[]{FakeCartItemViewState.maximal("Maximal 1"), FakeCartItemViewState.minimal("Minimal 1"), FakeCartItemViewState.maximal("Maximal 2"), FakeCartItemViewState.minimal("Minimal 2")});
    public static final List<OldSwiftlyShoppingListItemViewState> oldShoppingListItems = CollectionsKt.H(new OldSwiftlyShoppingListItemViewState[]{FakeOldShoppingListItemViewState.simple("Simple 1"), FakeOldShoppingListItemViewState.simpleChecked("Simple Checked 1"), FakeOldShoppingListItemViewState.simple("Simple 2"), FakeOldShoppingListItemViewState.simpleChecked("Simple Checked 2")});
    public static final List<SwiftlyShoppingListItemViewState> shoppingListItems = CollectionsKt.H(new SwiftlyShoppingListItemViewState[]{FakeShoppingListItemViewState.firstListItem, FakeShoppingListItemViewState.secondListItem, FakeShoppingListItemViewState.thirdListItem, FakeShoppingListItemViewState.fourthListItem});
    /**
     * The expanded and collapsed forms differ in the fourth argument, the headline arrow and the
     * callback. The expanded form pairs true with the drop-down arrow, and the collapsed form
     * pairs false with the drop-up arrow.
     */
    public static final SwiftlyEditableListViewState.Cart cartExpanded = new SwiftlyEditableListViewState.Cart("Cart Expanded", FakeHeadlineViewState.arrowDropDownTrailingIcon, false, true, rightSwipeActions, leftSwipeActions, new StoreLocatorRepositoryFactory(1), cartItems);
    public static final SwiftlyEditableListViewState.Cart cartCollapsed = new SwiftlyEditableListViewState.Cart("Cart Collapsed", FakeHeadlineViewState.arrowDropUpTrailingIcon, false, false, rightSwipeActions, leftSwipeActions, new RedeemApiFactories(1), cartItems);
    public static final SwiftlyEditableListViewState.OldShoppingList oldShoppingListExpanded = new SwiftlyEditableListViewState.OldShoppingList("Old Shopping List Expanded", FakeHeadlineViewState.arrowDropDownTrailingIcon, false, true, rightSwipeActions, leftSwipeActions, new RewardIdsMapperFactory(1), oldShoppingListItems);
    public static final SwiftlyEditableListViewState.OldShoppingList oldShoppingListCollapsed = new SwiftlyEditableListViewState.OldShoppingList("Old Shopping List Collapsed", FakeHeadlineViewState.arrowDropUpTrailingIcon, false, false, rightSwipeActions, leftSwipeActions, new ConsumedRoutesApiFactory(1), oldShoppingListItems);
    public static final SwiftlyEditableListViewState.ShoppingList shoppingListExpanded = new SwiftlyEditableListViewState.ShoppingList("Shopping List Expanded", FakeHeadlineViewState.arrowDropDownTrailingIcon, false, true, rightSwipeActions, leftSwipeActions, new RewardsExpiredRoutesApiDefinition(1), shoppingListItems);
    public static final SwiftlyEditableListViewState.ShoppingList shoppingListCollapsed = new SwiftlyEditableListViewState.ShoppingList("Shopping List Collapsed", FakeHeadlineViewState.arrowDropUpTrailingIcon, false, false, rightSwipeActions, leftSwipeActions, new ChallengesRoutesApiDefinition(1), shoppingListItems);
}
