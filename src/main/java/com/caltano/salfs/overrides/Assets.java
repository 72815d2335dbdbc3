/*
 * Maps the platform's semantic image and icon keys to this app's Android drawable resources, so
 * shared UI code can ask for an asset by its role and get this brand's artwork. Both maps are
 * built once, in the static block, when the class is first loaded, and they are read-only Kotlin
 * maps. Only the listed keys are present, and looking up any other key gives null. A new
 * SemanticImage or SemanticIcon therefore needs an entry here before this app can show it.
 */
package com.caltano.salfs.overrides;

import com.caltano.platform.componentlibrary.compose.SwiftlyAndroidIcon;
import com.caltano.platform.componentlibrary.compose.SwiftlyAndroidImage;
import com.caltano.platform.resources.images.SemanticIcon;
import com.caltano.platform.resources.images.SemanticImage;
import com.caltano.salfs.R;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The class is abstract and has only static members, so it cannot be instantiated directly and
 * serves only to hold the two maps.
 */
public abstract class Assets {
    /**
     * The field is declared as Object, so a reader must cast it to a map from SemanticImage to
     * SwiftlyAndroidImage before looking anything up.
     */
    public static final Object images;
    /**
     * The field has the same shape as images, but it maps SemanticIcon to SwiftlyAndroidIcon.
     */
    public static final Object icons;

    static {
        // mapOf keeps insertion order, and if a key were listed twice the later pair would win.
        // Each wrapper holds an R.drawable id that is fixed at build time, so a renamed drawable
        // file breaks compilation here instead of failing at run time. This map has eighteen
        // entries covering the logo, the explainers, the onboarding narratives and the welcome
        // pages.
        images = MapsKt.mapOf(
                new Pair(SemanticImage.BrandLogoLight, new SwiftlyAndroidImage(R.drawable.brand_logo_light)),
                new Pair(SemanticImage.CashbackBalanceExplainer, new SwiftlyAndroidImage(R.drawable.cashback_balance_explainer)),
                new Pair(SemanticImage.SetYourStore, new SwiftlyAndroidImage(R.drawable.set_your_store)),
                new Pair(SemanticImage.ShareYourLocation, new SwiftlyAndroidImage(R.drawable.share_your_location)),
                new Pair(SemanticImage.ShoppingListOnboardingNarrative1, new SwiftlyAndroidImage(R.drawable.shopping_list_onboarding_narrative_1)),
                new Pair(SemanticImage.ShoppingListOnboardingNarrative2, new SwiftlyAndroidImage(R.drawable.shopping_list_onboarding_narrative_2)),
                new Pair(SemanticImage.ShoppingListOnboardingNarrative3, new SwiftlyAndroidImage(R.drawable.shopping_list_onboarding_narrative_3)),
                new Pair(SemanticImage.WalletAnonymousBanner, new SwiftlyAndroidImage(R.drawable.wallet_anonymous_banner)),
                new Pair(SemanticImage.WalletAnonymousNarrative1, new SwiftlyAndroidImage(R.drawable.wallet_anonymous_narrative_1)),
                new Pair(SemanticImage.WalletAnonymousNarrative2, new SwiftlyAndroidImage(R.drawable.wallet_anonymous_narrative_2)),
                new Pair(SemanticImage.WalletAnonymousNarrative3, new SwiftlyAndroidImage(R.drawable.wallet_anonymous_narrative_3)),
                new Pair(SemanticImage.WalletExplainerBanner, new SwiftlyAndroidImage(R.drawable.wallet_explainer_banner)),
                new Pair(SemanticImage.WalletExplainerNarrative1, new SwiftlyAndroidImage(R.drawable.wallet_explainer_narrative_1)),
                new Pair(SemanticImage.WalletExplainerNarrative2, new SwiftlyAndroidImage(R.drawable.wallet_explainer_narrative_2)),
                new Pair(SemanticImage.WalletExplainerNarrative3, new SwiftlyAndroidImage(R.drawable.wallet_explainer_narrative_3)),
                new Pair(SemanticImage.WelcomePage1, new SwiftlyAndroidImage(R.drawable.welcome_page_1)),
                new Pair(SemanticImage.WelcomePage2, new SwiftlyAndroidImage(R.drawable.welcome_page_2)),
                new Pair(SemanticImage.WelcomePage3, new SwiftlyAndroidImage(R.drawable.welcome_page_3)));

        // Seven icons, the two key icons and five tab icons, are mapped here; any other
        // SemanticIcon has no entry and looks up to null.
        icons = MapsKt.mapOf(
                new Pair(SemanticIcon.KeyCoupons, new SwiftlyAndroidIcon(R.drawable.key_coupons)),
                new Pair(SemanticIcon.KeyProducts, new SwiftlyAndroidIcon(R.drawable.key_products)),
                new Pair(SemanticIcon.TabAccount, new SwiftlyAndroidIcon(R.drawable.tab_account)),
                new Pair(SemanticIcon.TabCircular, new SwiftlyAndroidIcon(R.drawable.tab_circular)),
                new Pair(SemanticIcon.TabHome, new SwiftlyAndroidIcon(R.drawable.tab_home)),
                new Pair(SemanticIcon.TabList, new SwiftlyAndroidIcon(R.drawable.tab_list)),
                new Pair(SemanticIcon.TabRewards, new SwiftlyAndroidIcon(R.drawable.tab_rewards)));
    }
}
