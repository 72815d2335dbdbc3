/*
 * Defines the kinds of content a brand landing page can hold, each as an implementation of one
 * interface. The grid variants are data classes, while the list, video, ad and recipe variants
 * write their own equals, hashCode and toString, comparing field by field and building hashes with
 * the usual multiply-by-31 chain. AdPlacement compares ads while ignoring the ad instance id, so
 * two placements that differ only in that id are equal and hash alike. Page details compare their
 * content lists through these equals methods, so these rules decide when two pages count as the
 * same.
 */
package com.caltano.platform.feature.core.brandlandingpage.model

import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyAd
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyAdCarousel
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyAdEmpty
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyBannerAd
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyBannerAdCarousel
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement.SwiftlyInterstitialAd
import com.caltano.platform.objects.DefaultListOfPairs

/**
 * A union type representing any and all content for a brand landing page
 */
interface BriveTecPageContent {

    /**
     * A representation of a rebate grid
     */
    data class RebateGrid(
        val rebateIds: List<String>
    ) : BriveTecPageContent

    /**
     * A titled list of rebates whose equality and hash cover ad, rebateIds and title, in that
     * order.
     */
    class RebateList(
        val rebateIds: List<String>,
        val title: String,
    ) : BriveTecPageContent {
        val ad: SwiftlyAdPlacement? = null

        /**
         * Kotlin's hashCode on a nullable value gives 0 for null, so with no ad the chain starts
         * at 0 and the second step reduces to rebateIds.hashCode().
         */
        override fun hashCode(): Int {
            var result = ad.hashCode()
            result = 31 * result + rebateIds.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "RebateList(ad=$ad, rebateIds=$rebateIds, title=$title)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires the exact same runtime class, so another content type with matching fields
            // is never equal.
            if (other == null || this::class != other::class) return false

            other as RebateList

            if (ad != other.ad) return false
            if (rebateIds != other.rebateIds) return false
            if (title != other.title) return false

            return true
        }
    }

    /**
     * A representation of a coupon grid
     */
    data class CouponGrid(
        val couponIds: List<String>,
    ) : BriveTecPageContent

    /**
     * A representation of a coupon list
     */
    class CouponList(
        val couponIds: List<String>,
        val title: String,
    ) : BriveTecPageContent {
        val ad: SwiftlyAdPlacement? = null

        /**
         * Same chain as RebateList: with a null ad, the result is 31 * couponIds.hashCode() +
         * title.hashCode().
         */
        override fun hashCode(): Int {
            var result = ad.hashCode()
            result = 31 * result + couponIds.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "CouponList(ad=$ad, couponIds=$couponIds, title=$title)"
        }

        /**
         * Equal only when ad, couponIds and title all match; the lists compare element by element.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as CouponList

            if (ad != other.ad) return false
            if (couponIds != other.couponIds) return false
            if (title != other.title) return false

            return true
        }
    }

    /**
     * A representation of a product grid
     */
    data class ProductGrid(
        val productIds: List<String>
    ) : BriveTecPageContent

    /**
     * A titled list of products, following the same equality and hashing pattern as the rebate and
     * coupon lists.
     */
    class ProductList(
        val productIds: List<String>,
        val title: String,
    ) : BriveTecPageContent {
        val ad: SwiftlyAdPlacement? = null

        override fun hashCode(): Int {
            var result = ad.hashCode()
            result = 31 * result + productIds.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "ProductList(ad=$ad, productIds=$productIds, title=$title)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ProductList

            if (ad != other.ad) return false
            if (productIds != other.productIds) return false
            if (title != other.title) return false

            return true
        }
    }

    /**
     * A representation of a YouTube video embed
     */
    class Video(
        val aspectRatio: Float,
        val durationInSeconds: Int,
        val startAtSecond: Int,
        val title: String,
        val youtubeUrl: String
    ) : BriveTecPageContent {
        /**
         * Int fields feed the chain directly, since an Int's hash is its own value.
         */
        override fun hashCode(): Int {
            var result = aspectRatio.hashCode()
            result = 31 * result + durationInSeconds
            result = 31 * result + startAtSecond
            result = 31 * result + title.hashCode()
            result = 31 * result + youtubeUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "Video(aspectRatio=$aspectRatio, durationInSeconds=$durationInSeconds, startAtSecond=$startAtSecond, title=$title, youtubeUrl=$youtubeUrl)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as Video

            // Float.compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // matches how Float.hashCode treats those values.
            if (aspectRatio.compareTo(other.aspectRatio) != 0) return false
            if (durationInSeconds != other.durationInSeconds) return false
            if (startAtSecond != other.startAtSecond) return false
            if (title != other.title) return false
            if (youtubeUrl != other.youtubeUrl) return false

            return true
        }
    }

    /**
     * A representation of an ad or ad carousel
     */
    class AdPlacement(
        val ad: SwiftlyAdPlacement,
    ) : BriveTecPageContent {

        override fun toString(): String {
            return "AdPlacement(ad=$ad)"
        }

        /**
         * Carousels hash their own fields plus the item count but never the items, and every plain
         * SwiftlyAd shares one class hash, so placements that equals treats as equal hash alike.
         */
        override fun hashCode(): Int {
            // Uses only what equals compares exactly, so the ad instance id never feeds the hash.
            return when (val myAd = ad) {
                is SwiftlyAdCarousel -> listOf(
                    myAd.adId,
                    myAd.displayDurationMs,
                    myAd.placementId,
                    myAd.randomizationStyle,
                    myAd.telemetryDimensions,
                    myAd.ads.size
                ).hashCode()
                is SwiftlyAd -> SwiftlyAd::class.hashCode()
                else -> myAd.hashCode()
            }
        }

        /**
         * Dispatches on the kind of this ad. Carousels and plain ads compare while ignoring the ad
         * instance id, and the other kinds use their own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (other is AdPlacement) {
                this.ad.also { myAd ->
                    when (myAd) {
                        is SwiftlyAdCarousel -> {
                            // Goes on only when the other ad is also a carousel with the same
                            // number of items; otherwise control falls out of the when to the
                            // final return false.
                            other.ad.also { otherAd ->
                                if (otherAd is SwiftlyAdCarousel &&
                                    myAd.ads.size == otherAd.ads.size
                                ) {
                                    // Compares items in order by index, returning false at the
                                    // first pair whose ad data differs in anything but the
                                    // instance id.
                                    myAd.ads.forEachIndexed { index, item ->
                                        if (!(item as SwiftlyAd).adData.isEqualsExceptAdInstanceId(
                                                (otherAd.ads[index] as SwiftlyAd).adData
                                            )
                                        ) return false
                                    }
                                    // Reached only after every item matched; the carousel-level
                                    // fields must then match too.
                                    return myAd.adId == otherAd.adId &&
                                            myAd.displayDurationMs == otherAd.displayDurationMs &&
                                            myAd.placementId == otherAd.placementId &&
                                            myAd.randomizationStyle == otherAd.randomizationStyle &&
                                            myAd.telemetryDimensions == otherAd.telemetryDimensions
                                }
                            }
                        }
                        is SwiftlyAd -> {
                            // A plain ad equals only another plain ad whose data matches apart
                            // from the instance id; any other kind of placement falls through to
                            // false.
                            other.ad.also { otherAd ->
                                if (otherAd is SwiftlyAd) {
                                    return myAd.adData.isEqualsExceptAdInstanceId(otherAd.adData)
                                }
                            }
                        }
                        is SwiftlyAdEmpty -> return myAd == other.ad
                        is SwiftlyBannerAd -> return myAd == other.ad
                        is SwiftlyBannerAdCarousel -> return myAd == other.ad
                        is SwiftlyInterstitialAd -> return myAd == other.ad
                    }
                }
            }

            // Reached when the other object is not an AdPlacement, or when a carousel or plain ad
            // meets a placement that its branch rejects.
            return false
        }
    }

    /**
     * A representation of a recipe
     */
    class Recipe(
        val title: String?,
        val imageUrl: String?,
        val prepTime: String?,
        val cookTime: String?,
        val totalTime: String?,
        val yields: String?,
        val servings: String?,
        val calories: String?,
        val ingredients: List<String>?,
        val directions: List<String>?,
        val description: String?,
        val additionalText: String?,
        val nutritionInfo: DefaultListOfPairs<String, String>?,
        val foodAllergies: List<String>?,
        val type: String?
    ) : BriveTecPageContent {
        override fun toString(): String {
            return "Recipe(title=$title, imageUrl=$imageUrl, prepTime=$prepTime, cookTime=$cookTime, totalTime=$totalTime, yields=$yields, servings=$servings, calories=$calories, ingredients=$ingredients, directions=$directions, description=$description, additionalText=$additionalText, nutritionInfo=$nutritionInfo, foodAllergies=$foodAllergies, type=$type)"
        }

        /**
         * Recipe is final, so this is check accepts only Recipe instances; all fifteen nullable
         * fields must then match, where two nulls count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Recipe) return false

            if (title != other.title) return false
            if (imageUrl != other.imageUrl) return false
            if (prepTime != other.prepTime) return false
            if (cookTime != other.cookTime) return false
            if (totalTime != other.totalTime) return false
            if (yields != other.yields) return false
            if (servings != other.servings) return false
            if (calories != other.calories) return false
            if (ingredients != other.ingredients) return false
            if (directions != other.directions) return false
            if (description != other.description) return false
            if (additionalText != other.additionalText) return false
            if (nutritionInfo != other.nutritionInfo) return false
            if (foodAllergies != other.foodAllergies) return false
            if (type != other.type) return false

            return true
        }

        /**
         * Null fields add 0 at their step, so a recipe with every field null hashes to 0.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + imageUrl.hashCode()
            result = 31 * result + prepTime.hashCode()
            result = 31 * result + cookTime.hashCode()
            result = 31 * result + totalTime.hashCode()
            result = 31 * result + yields.hashCode()
            result = 31 * result + servings.hashCode()
            result = 31 * result + calories.hashCode()
            result = 31 * result + ingredients.hashCode()
            result = 31 * result + directions.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + additionalText.hashCode()
            result = 31 * result + nutritionInfo.hashCode()
            result = 31 * result + foodAllergies.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }
    }
}
