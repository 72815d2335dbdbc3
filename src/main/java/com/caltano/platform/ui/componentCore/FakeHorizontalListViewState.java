/*
 * Builds sample states for the horizontal list component in one static initializer, grouped by
 * card kind: challenges, coupons, an empty state, featured, products, rewards and tiles. Each list
 * state follows the same recipe. It opens a Kotlin list builder, adds five cards taken from
 * another fake-state class and finishes the builder with build. It then passes a title, a boolean,
 * the shared viewAll headline, an ad placement and the list to the matching
 * SwiftlyHorizontalListViewState subtype. Reading any public field first runs the whole block,
 * which also initializes every fake class it takes cards from.
 */
package com.caltano.platform.ui.componentCore;

import com.caltano.platform.ui.componentCore.loyalty.FakeChallengeCardViewState;
import com.caltano.platform.ui.componentCore.loyalty.FakeRewardCardViewState;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly and is used
 * through its fields.
 */
public abstract class FakeHorizontalListViewState {

    /**
     * Holds five active challenge cards with a null ad placement. The static block below assigns
     * it, and Java requires each of these final fields to be set exactly once there.
     */
    public static final SwiftlyHorizontalListViewState.Challenges challengesWithoutAd;

    /**
     * Holds five getAvailable() coupon cards with a null ad placement, titled Coupons No Ad.
     */
    public static final SwiftlyHorizontalListViewState.Coupons couponsWithoutAd;

    /**
     * Holds five getAvailableContent() reward cards with a null ad placement, titled Rewards No
     * Ad.
     */
    public static final SwiftlyHorizontalListViewState.Rewards rewardsWithoutAd;

    /**
     * Same title pattern, headline and null ad placement as rewardsWithoutAd; the card content
     * comes from getSemanticAvailableContent instead.
     */
    public static final SwiftlyHorizontalListViewState.Rewards rewardsWithoutAdWithSemanticImage;

    static {
        /*
        challenges
         */

        List challengeCards = CollectionsKt.createListBuilder();
        // Reads the same static field on each pass, so all five entries are one object reference
        // rather than five separate cards.
        for (int index = 0; index < 5; index++) {
            challengeCards.add(FakeChallengeCardViewState.activeContent);
        }
        // The boolean after the title is false in these content variants and true only in the
        // variants titled Skeleton. The fourth argument is the ad placement, here the fake
        // single-ad state.
        new SwiftlyHorizontalListViewState.Challenges(
                "Challenges",
                false,
                FakeHeadlineViewState.viewAll,
                FakeAdPlacementViewState.Companion.getFakeSingleState(),
                CollectionsKt.build(challengeCards)
        );

        // Each list gets its own builder, because after build a builder no longer accepts adds and
        // so cannot feed a second state.
        List challengeCardsWithoutAd = CollectionsKt.createListBuilder();
        for (int index = 0; index < 5; index++) {
            challengeCardsWithoutAd.add(FakeChallengeCardViewState.activeContent);
        }
        // A null ad placement is what separates the No Ad variants from their siblings, which pass
        // getFakeSingleState().
        challengesWithoutAd = new SwiftlyHorizontalListViewState.Challenges(
                "Challenges No Ad",
                false,
                FakeHeadlineViewState.viewAll,
                null,
                CollectionsKt.build(challengeCardsWithoutAd)
        );

        // The skeleton variant draws its cards from FakeChallengeCardViewState.skeleton and passes
        // true as the boolean after the title.
        List challengeSkeletonCards = CollectionsKt.createListBuilder();
        for (int index = 0; index < 5; index++) {
            challengeSkeletonCards.add(FakeChallengeCardViewState.skeleton);
        }
        new SwiftlyHorizontalListViewState.Challenges(
                "Challenges Skeleton",
                true,
                FakeHeadlineViewState.viewAll,
                FakeAdPlacementViewState.Companion.getFakeSingleState(),
                CollectionsKt.build(challengeSkeletonCards)
        );

        /*
        coupons
         */

        List couponCards = CollectionsKt.createListBuilder();
        for (int index = 0; index < 5; index++) {
            // getAvailable() is called on every pass, so whether the five entries share one object
            // depends on that getter, unlike the field reads in the challenge loops.
            couponCards.add(FakeVCouponCardViewState.INSTANCE.getAvailable());
        }
        new SwiftlyHorizontalListViewState.Coupons(
                "Coupons",
                false,
                FakeHeadlineViewState.viewAll,
                FakeAdPlacementViewState.Companion.getFakeSingleState(),
                CollectionsKt.build(couponCards)
        );

        List couponCardsWithoutAd = CollectionsKt.createListBuilder();
        for (int index = 0; index < 5; index++) {
            couponCardsWithoutAd.add(FakeVCouponCardViewState.INSTANCE.getAvailable());
        }
        couponsWithoutAd = new SwiftlyHorizontalListViewState.Coupons(
                "Coupons No Ad",
                false,
                FakeHeadlineViewState.viewAll,
                null,
                CollectionsKt.build(couponCardsWithoutAd)
        );

        List couponImageCards = CollectionsKt.createListBuilder();
        for (int index = 0; index < 5; index++) {
            // These coupon cards come from getAvailableCouponImage, paired with a null ad
            // placement.
            couponImageCards.add(FakeVCouponCardViewState.INSTANCE.getAvailableCouponImage());
        }
        new SwiftlyHorizontalListViewState.Coupons(
                "Coupons No Ad",
                false,
                FakeHeadlineViewState.viewAll,
                null,
                CollectionsKt.build(couponImageCards)
        );

        List couponSkeletonCards = CollectionsKt.createListBuilder();
        for (int index = 0; index < 5; index++) {
            couponSkeletonCards.add(FakeVCouponCardViewState.INSTANCE.getSkeleton());
        }
        new SwiftlyHorizontalListViewState.Coupons(
                "Coupons Skeleton",
                true,
                FakeHeadlineViewState.viewAll,
                FakeAdPlacementViewState.Companion.getFakeSingleState(),
                CollectionsKt.build(couponSkeletonCards)
        );

        /*
        empty
         */

        new SwiftlyHorizontalListViewState.Empty(
                "Empty",
                FakeHeadlineViewState.viewAll,
                FakeAdPlacementViewState.Companion.getFakeSingleState(),
                FakeButtonViewState.defaultButton
        );

        /*
        featured
         */

        List featuredCards = CollectionsKt.createListBuilder();
        // Featured cards use the imageOnLeft field, so the same reference is added five times.
        for (int index = 0; index < 5; index++) {
            featuredCards.add(FakeFeaturedCardViewState.imageOnLeft);
        }
        new SwiftlyHorizontalListViewState.Featured(
                "Featured",
                false,
                FakeHeadlineViewState.viewAll,
                FakeAdPlacementViewState.Companion.getFakeSingleState(),
                CollectionsKt.build(featuredCards)
        );

        List featuredSkeletonCards = CollectionsKt.createListBuilder();
        for (int index = 0; index < 5; index++) {
            featuredSkeletonCards.add(FakeFeaturedCardViewState.skeleton);
        }
        new SwiftlyHorizontalListViewState.Featured(
                "Featured Skeleton",
                true,
                FakeHeadlineViewState.viewAll,
                FakeAdPlacementViewState.Companion.getFakeSingleState(),
                CollectionsKt.build(featuredSkeletonCards)
        );

        /*
        products
         */

        List productCards = CollectionsKt.createListBuilder();
        for (int index = 0; index < 5; index++) {
            // Product cards come from getRegPrice(); the skeleton list below swaps in
            // getSkeleton() and sets the boolean to true.
            productCards.add(FakeVProductCardViewState.INSTANCE.getRegPrice());
        }
        new SwiftlyHorizontalListViewState.Products(
                "Products",
                false,
                FakeHeadlineViewState.viewAll,
                FakeAdPlacementViewState.Companion.getFakeSingleState(),
                CollectionsKt.build(productCards)
        );

        List productSkeletonCards = CollectionsKt.createListBuilder();
        for (int index = 0; index < 5; index++) {
            productSkeletonCards.add(FakeVProductCardViewState.INSTANCE.getSkeleton());
        }
        new SwiftlyHorizontalListViewState.Products(
                "Products Skeleton",
                true,
                FakeHeadlineViewState.viewAll,
                FakeAdPlacementViewState.Companion.getFakeSingleState(),
                CollectionsKt.build(productSkeletonCards)
        );

        /*
        rewards
         */

        List rewardCards = CollectionsKt.createListBuilder();
        for (int index = 0; index < 5; index++) {
            rewardCards.add(FakeRewardCardViewState.Companion.getAvailableContent());
        }
        new SwiftlyHorizontalListViewState.Rewards(
                "Rewards",
                false,
                FakeHeadlineViewState.viewAll,
                FakeAdPlacementViewState.Companion.getFakeSingleState(),
                CollectionsKt.build(rewardCards)
        );

        List rewardCardsWithoutAd = CollectionsKt.createListBuilder();
        for (int index = 0; index < 5; index++) {
            rewardCardsWithoutAd.add(FakeRewardCardViewState.Companion.getAvailableContent());
        }
        rewardsWithoutAd = new SwiftlyHorizontalListViewState.Rewards(
                "Rewards No Ad",
                false,
                FakeHeadlineViewState.viewAll,
                null,
                CollectionsKt.build(rewardCardsWithoutAd)
        );

        List semanticRewardCards = CollectionsKt.createListBuilder();
        for (int index = 0; index < 5; index++) {
            // Only this getter differs from the rewardsWithoutAd loop above; the count of five and
            // the builder recipe are the same.
            semanticRewardCards.add(FakeRewardCardViewState.Companion.getSemanticAvailableContent());
        }
        rewardsWithoutAdWithSemanticImage = new SwiftlyHorizontalListViewState.Rewards(
                "Rewards No Ad Semantic Image",
                false,
                FakeHeadlineViewState.viewAll,
                null,
                CollectionsKt.build(semanticRewardCards)
        );

        List rewardSkeletonCards = CollectionsKt.createListBuilder();
        for (int index = 0; index < 5; index++) {
            rewardSkeletonCards.add(FakeRewardCardViewState.Companion.getSkeleton());
        }
        new SwiftlyHorizontalListViewState.Rewards(
                "Rewards Skeleton",
                true,
                FakeHeadlineViewState.viewAll,
                FakeAdPlacementViewState.Companion.getFakeSingleState(),
                CollectionsKt.build(rewardSkeletonCards)
        );

        /*
        tiles
         */

        List tileCards = CollectionsKt.createListBuilder();
        for (int index = 0; index < 5; index++) {
            // Tile cards come from getImageArrow(), wrapped in the Tiles subtype with the fake
            // single-ad placement.
            tileCards.add(FakeTileViewState.INSTANCE.getImageArrow());
        }
        new SwiftlyHorizontalListViewState.Tiles(
                "Tiles",
                false,
                FakeHeadlineViewState.viewAll,
                FakeAdPlacementViewState.Companion.getFakeSingleState(),
                CollectionsKt.build(tileCards)
        );

        List tileSkeletonCards = CollectionsKt.createListBuilder();
        for (int index = 0; index < 5; index++) {
            tileSkeletonCards.add(FakeTileViewState.INSTANCE.getSkeleton());
        }
        new SwiftlyHorizontalListViewState.Tiles(
                "Tiles Skeleton",
                true,
                FakeHeadlineViewState.viewAll,
                FakeAdPlacementViewState.Companion.getFakeSingleState(),
                CollectionsKt.build(tileSkeletonCards)
        );
    }
}
