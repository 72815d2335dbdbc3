/*
 * Turns a landing page response into page details. The title comes from the first item that
 * carries a title entry. Every item is converted by a local extension into one typed content block
 * or dropped, and the blocks keep the item order. A second class registers a SharedPreferences
 * factory in a Koin module.
 */
package app.mapping

import android.content.SharedPreferences
import app.di.DebugMenuViewModelFactory
import com.caltano.platform.data.brandlandingpage.impl.ext.toAdPlacement
import com.caltano.platform.feature.core.brandlandingpage.model.BriveTecPageContent
import com.caltano.platform.feature.core.brandlandingpage.model.BriveTecPageDetails
import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreViewModelState
import com.caltano.platform.objects.toListOfPairs
import com.caltano.platform.swiftlyservice.brandlandingpage.model.LandingPageItemView
import com.caltano.platform.swiftlyservice.brandlandingpage.model.LandingPageView
import com.caltano.platform.util.logger
import kotlin.jvm.functions.Function1
import org.koin.core.module.Module

internal class LandingPageMapper(

): Function1<LandingPageView, BriveTecPageDetails> {
    override fun invoke(view: LandingPageView): BriveTecPageDetails {
        // Picks one DTO per item by checking them in this order, so an item with both an ad and a
        // video yields only the ad. If the chosen DTO's inner list is null, the result is null
        // rather than falling through to a later DTO, and mapNotNull then drops the item.
        fun LandingPageItemView.toContent() = when {
            adItemDTO != null -> adItemDTO?.toAdPlacement()
            offerGridItemDTO != null -> offerGridItemDTO
                ?.offers
                ?.let { offerViews -> BriveTecPageContent.CouponGrid(couponIds = offerViews) }
            offerListItemDTO != null -> offerListItemDTO
                ?.run { BriveTecPageContent.CouponList(couponIds = offers, title = title.orEmpty()) }
            productGridItemDTO != null -> productGridItemDTO
                ?.products
                ?.let { products -> BriveTecPageContent.ProductGrid(products) }
            productListItemDTO != null -> productListItemDTO
                ?.run { BriveTecPageContent.ProductList(productIds = products, title = title.orEmpty()) }
            rebateGridItemDTO != null -> rebateGridItemDTO
                ?.rebateIds
                ?.let { rebateIds -> BriveTecPageContent.RebateGrid(rebateIds) }
            rebateListItemDTO != null -> rebateListItemDTO
                ?.run { BriveTecPageContent.RebateList(rebateIds = rebateIds, title = title.orEmpty()) }
            videoItemDTO != null -> videoItemDTO?.run {
                // The ratio comes as "width:height"; 2 is used when it is missing or malformed.
                val ratio = videoAspectRatio
                    ?.takeIf { it.isNotBlank() }
                    ?.trim()
                    ?.split(":")
                    ?.let { numbers ->
                        try {
                            // For example, "16:9" gives 16/9 ≈ 1.78. "4:3:1" has three parts and
                            // gives 2. "a:9" throws NumberFormatException, which is logged at
                            // debug level before 2 is used.
                            if (numbers.size == 2) {
                                numbers[0].toFloat()/numbers[1].toFloat()
                            } else {
                                2f
                            }
                        } catch (error: NumberFormatException) {
                            logger.d() { error.toString() }
                            2f
                        }
                    } ?: 2f
                BriveTecPageContent.Video(
                    aspectRatio = ratio,
                    durationInSeconds = secondsToPlay.toInt(),
                    startAtSecond = startAt.toInt(),
                    title = title.orEmpty(),
                    youtubeUrl = url,
                )
            }
            // Nutrition entries become name-to-value pairs. A null list stays null rather than
            // becoming empty.
            recipeItemDTO != null -> recipeItemDTO?.let { recipe ->
                BriveTecPageContent.Recipe(
                    title = recipe.title,
                    imageUrl = recipe.imageUrl,
                    prepTime = recipe.preparationTime,
                    cookTime = recipe.cookTime,
                    totalTime = recipe.totalTime,
                    yields = recipe.yields,
                    servings = recipe.servings,
                    calories = recipe.calories,
                    ingredients = recipe.ingredients,
                    directions = recipe.directions,
                    description = recipe.description,
                    additionalText = recipe.additionalText,
                    nutritionInfo = recipe.nutritionInfo
                        ?.map { inner -> inner.name to inner.value }
                        ?.toListOfPairs(),
                    foodAllergies = recipe.foodAllergies,
                    type = recipe.type,
                )
            }
            else -> null
        }
        // Title items produce no content because toContent has no branch for them, so they only
        // feed the title. With no title item, or a null title, the title is an empty string.
        return BriveTecPageDetails(
            title = view.items
                .firstNotNullOfOrNull(LandingPageItemView::titleItemDTO)
                ?.title
                .orEmpty(),
            content = ArrayList(view.items.mapNotNull(LandingPageItemView::toContent))
        )
    }
}

internal class SharedPreferencesModuleDeclaration(

): Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // A Koin factory binding builds a new value on each request. This one invokes a
        // DebugMenuViewModelFactory instance with the scope and parameters and casts the result,
        // so a result that is not SharedPreferences throws ClassCastException.
        module.factory<SharedPreferences> { DebugMenuViewModelFactory(2)(this, it) as SharedPreferences }
    }
}
