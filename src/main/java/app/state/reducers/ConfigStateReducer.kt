/*
 * Applies one of three state updates to the state passed in, chosen by the index and driven by the
 * payload fixed at construction. Indexes 0 and 1 copy a single field from the payload into a copy
 * of the state. Any other index treats the payload as a configuration key. It looks up the
 * matching entry, serializes that entry's list value to a JSON string according to the entry's
 * element class, and stores the key, the class and the string as the selected list. Both the state
 * and the payload are cast, so a mismatch with the index throws.
 */
package app.state.reducers

import com.caltano.platform.domain.loyalty.models.rewards.RewardPointsBalance
import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel
import com.caltano.platform.framework.config.ExternalUrl
import com.caltano.platform.framework.config.SelroLinType
import com.caltano.platform.framework.config.WalletBottomNavigationEntry
import com.caltano.platform.ui.loyalty.cpgoffers.widget.CpgOffersListCompositeWidgetModelState
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsIntent
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsModelState
import com.caltano.platform.util.logger
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class ConfigStateReducer(private val payload: Any, private val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when(index) {
            // Only the hidden flag changes; the rest of the state is kept.
            0 -> return (p1 as ShoppingListItemsModelState).copy(
                isHidden = (payload as ShoppingListItemsIntent.OnTabVisibilityChange).isHidden,
            ) as Any
            // Only the points balance is copied from the payload.
            1 -> return (p1 as CpgOffersListCompositeWidgetModelState).copy(
                pointsBalance = (payload as RewardPointsBalance).pointsBalance,
            ) as Any
            else -> {
                val currentState = p1 as DefaultMutableConfigurationViewModel.MutableConfigurationState
                val selectedConfigTypeData = payload as String

                // The lookup takes the first entry whose first component equals the key, so later
                // entries with the same key are ignored. If no entry matches, an
                // IllegalArgumentException is thrown.
                val selectedListData =
                    currentState.mutableConfigs.firstOrNull { it.first == selectedConfigTypeData }
                        ?: throw IllegalArgumentException("Required value was null.")
                // The fourth component is the element class used to choose a serializer; if it is
                // null, an IllegalArgumentException is thrown.
                val type = selectedListData.fourth ?: throw IllegalArgumentException("Required value was null.")
                // Encode the list value as JSON by its element type; fall back to its plain string form
                val jsonString = try {
                    // KClass values are compared by equality, so only an exact class match selects
                    // a serializer. Subclasses and any class not listed fall to the else branch.
                    when (type) {
                        // The list casts are unchecked, so a value whose elements are not of the
                        // expected type fails during encoding and is caught below. A null value
                        // encodes as "null" through the nullable serializer. For example,
                        // listOf(1, 2) with Int::class gives "[1,2]".
                        String::class -> Json.encodeToString(
                            ListSerializer(String.serializer()).nullable,
                            selectedListData.third as List<String>?
                        )

                        Int::class -> Json.encodeToString(
                            ListSerializer(Int.serializer()).nullable,
                            selectedListData.third as List<Int>?
                        )

                        Long::class -> Json.encodeToString(
                            ListSerializer(Long.serializer()).nullable,
                            selectedListData.third as List<Long>?
                        )

                        Double::class -> Json.encodeToString(
                            ListSerializer(Double.serializer()).nullable,
                            selectedListData.third as List<Double>?
                        )

                        Boolean::class -> Json.encodeToString(
                            ListSerializer(Boolean.serializer()).nullable,
                            selectedListData.third as List<Boolean>?
                        )

                        ExternalUrl::class -> Json.encodeToString(
                            ListSerializer(ExternalUrl.serializer()).nullable,
                            selectedListData.third as List<ExternalUrl>?
                        )

                        SelroLinType::class -> Json.encodeToString(
                            ListSerializer(SelroLinType.serializer()).nullable,
                            selectedListData.third as List<SelroLinType>?
                        )

                        WalletBottomNavigationEntry::class -> Json.encodeToString(
                            ListSerializer(WalletBottomNavigationEntry.serializer()).nullable,
                            selectedListData.third as List<WalletBottomNavigationEntry>?
                        )

                        else -> {
                            // Unlisted classes keep the value's plain toString form, which is
                            // "null" when the value is null.
                            selectedListData.third.toString()
                        }
                    }
                } catch (e: Exception) {
                    // Any encoding failure is logged and the value falls back to its toString
                    // form, so the reducer still returns a state.
                    logger.e { "Failed to convert list to JSON string: ${e.message}" }
                    selectedListData.third.toString()
                }

                // The stored key comes from the matched entry, which equals the payload string.
                return currentState.copy(selectedListClass = DefaultMutableConfigurationViewModel.ListData(
                    key = selectedListData.first,
                    classValue = type,
                    value = jsonString
                )) as Any
            }
        }
    }
}
