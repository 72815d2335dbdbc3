/*
 * The origin picks the branch, and model is the bound value. Origin 0 maps challenge entries
 * through the remote data source. Origin 1 selects a shopping list tab. Origin 2 fills the recipe
 * page state from recipe arguments. Origin 3 writes a measured layout size into a MutableState.
 * Any other origin sets the deal id in the deal detail state.
 */
package app.functions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import com.caltano.platform.data.loyalty.challenges.DefaultChallengesRemoteDataSource
import com.caltano.platform.feature.deals.presentation.dealdetails.DealDetailModelState
import com.caltano.platform.feature.deals.presentation.dealdetails.DealDetailsArguments
import com.caltano.platform.ui.brandlandingpage.presentation.recipe.BriveTecPageRecipeArguments
import com.caltano.platform.ui.brandlandingpage.presentation.recipe.BriveTecPageRecipeModelState
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListModelState
import com.caltano.platform.ui.shoppinglist.screen.Tabs

class ShoppingTabStateUpdater(val model: Any, val origin: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (origin) {
            // Casts to List<Nothing> are unchecked at runtime because of erasure, so the element
            // types are not verified here.
            0 -> DefaultChallengesRemoteDataSource.mapChallengeEntries(
                model as DefaultChallengesRemoteDataSource,
                p1 as List<Nothing>
            )
            1 -> (p1 as ShoppingListModelState).copy(selectedTab = model as Tabs)
            2 -> {
                val state = (p1 as BriveTecPageRecipeModelState)
                val union = (model as BriveTecPageRecipeArguments)
                // Each field named here is copied from the arguments one to one. State fields that
                // are not named keep their previous values.
                state.copy(
                    imageUrl = union.imageUrl,
                    calories = union.calories,
                    cookTime = union.cookTime,
                    title = union.title,
                    directions = union.directions,
                    prepTime = union.prepTime,
                    nutritionInfo = union.nutritionInfo,
                    ingredients = union.ingredients,
                    totalTime = union.totalTime,
                    description = union.description,
                    foodAllergies = union.foodAllergies,
                    servings = union.servings,
                    yields = union.yields,
                    additionalText = union.additionalText,
                    recipeSource = union.recipeSource
                )
            }
            // Each call overwrites the state, so anyone reading it sees only the most recently
            // measured size.
            3 -> {
                // Stores the measured layout size
                (model as MutableState<IntSize>).value = (p1 as LayoutCoordinates).size
                Unit
            }
            else -> (p1 as DealDetailModelState).copy(
                dealId = (model as DealDetailsArguments).dealId
            )
        }
}
