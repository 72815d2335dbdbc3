/*
 * Bundles five unrelated single-argument actions behind one Function1, chosen by the kind fixed at
 * construction. They are filling a lazy list with preview cards, mapping a stored shopper account
 * to its domain model, two callbacks that ignore their argument, and registering two
 * store-autocomplete singletons in a Koin module. invoke first casts its untyped argument to the
 * type its kind expects, so a mismatched argument throws before any work is done. Every branch
 * returns Unit except the account mapper, which returns the new ShopperAccount. Kinds 0 to 3 match
 * exactly, and any other value, such as 4 or -1, falls to the module branch.
 */
package app.lambdas2

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.data.shopperaccount.model.local.LocalShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.domain.auth.model.ShopperLinks
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfeaturedcard.SwiftlyFeaturedCard
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfeaturedcard.previewStates
import com.caltano.platform.feature.storedirectory.data.repository.DefaultStoreAutoCompleteRepository
import com.caltano.platform.feature.storedirectory.data.source.StoreAutoCompleteRemoteDataSource
import com.caltano.platform.util.logger
import app.storedirectory.di.StoreAutoCompleteRepositoryFactory
import app.storedirectory.di.StoreAutoCompleteRemoteDataSourceFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class AccountMapperAndModules(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? =
        when (kind) {
            3 -> {
                // Adds one item per entry in previewStates, so an empty list adds nothing. Indexes
                // run from 0 to size minus 1, so items[index] stays in range.
                it as LazyListScope
                val items = previewStates
                // With a null key, the list identifies items by position. The constant null
                // content type puts every card in the same reuse group.
                it.items(
                    count = items.size,
                    key = null,
                    contentType = { null },
                    itemContent = { index: Int ->
                        SwiftlyFeaturedCard(items[index])
                    },
                )
                Unit
            }

            2 -> {
                // Copies the stored account into the domain model field by field with no
                // conversion, so a field added to ShopperAttributes or ShopperLinks without a
                // default must also be passed here.
                val sa = (it as LocalShopperAccount)
                ShopperAccount(
                    id = sa.id,
                    attributes = sa.localShopperAttributes.run {
                        ShopperAttributes(
                            givenName = this.givenName,
                            surName = this.surName,
                            dob = this.dob,
                            phone = this.phone,
                            email = this.email,
                            zipCode = this.zipCode,
                            street = this.street,
                            city = this.city,
                            state = this.state,
                            optInAccount = this.optInAccount,
                            optInEmail = this.optInEmail,
                            optInPush = this.optInPush,
                            selectedStore = this.selectedStore,
                            optInOver21 = this.optInOver21,
                            paypalEmail = this.paypalEmail,
                            venmoAccount = this.venmoAccount,
                            loyaltyId = this.loyaltyId,
                            loyaltyAlternateId = this.loyaltyAlternateId,
                            waysToShop = this.waysToShop,
                        )
                    },
                    links = sa.localShopperLinks.run {
                        ShopperLinks(
                            register = this.register,
                            signIn = this.signIn,
                            update = this.update,
                            delete = this.delete,
                            startPhoneVerification = this.startPhoneVerification,
                            finishPhoneVerification = this.finishPhoneVerification,
                            finishPhoneVerificationWithSelectedStore = this.finishPhoneVerificationWithSelectedStore,
                            finishPhoneVerificationWithLoyaltyId = this.finishPhoneVerificationWithLoyaltyId,
                            metadata = this.metadata
                        )
                    },
                )
            }

            // The search bar's no-op default of its Boolean callback.
            1 -> {
                it as Boolean
                Unit
            }

            0 -> {
                it as String
                // The String is cast and then ignored; only a fixed debug line is logged.
                logger.d { "SwiftlyCircularCore 'Minimal Added' Add To List Button Action" }
                Unit
            }

            else -> {
                // Registers the store-autocomplete repository and its remote data source as
                // root-scope singletons. Each is keyed only by its own class, because its
                // secondary type list is empty.
                it as Module
                // The factory object serves as the Koin definition, and SingleInstanceFactory runs
                // it at most once, then hands back the cached instance.
                StoreAutoCompleteRepositoryFactory().also { definition ->
                    val searchRepErrors =
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            DefaultStoreAutoCompleteRepository::class,
                            null,
                            definition,
                            Kind.Singleton,
                            emptyList(),
                        )
                    // indexPrimaryType makes the factory findable by class in this module. When
                    // the module is createdAtStart, the factory is also queued so the instance is
                    // built at Koin start-up rather than on first lookup.
                    SingleInstanceFactory(searchRepErrors).also { definition ->
                        it.indexPrimaryType(definition)
                        if (it._createdAtStart) {
                            it.prepareForCreationAtStart(definition)
                        }
                    }
                }

                // Remote Data Source
                StoreAutoCompleteRemoteDataSourceFactory(0).also { factory ->
                    val storeAutoCompleteRemoteDataSource = BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        StoreAutoCompleteRemoteDataSource::class,
                        null,
                        factory,
                        Kind.Singleton,
                        emptyList(),
                    )
                    // The same registration steps, repeated for the remote data source, whose
                    // factory is constructed with 0.
                    SingleInstanceFactory(storeAutoCompleteRemoteDataSource).also { singleFactory ->
                        it.indexPrimaryType(singleFactory)
                        if (it._createdAtStart) {
                            it.prepareForCreationAtStart(singleFactory)
                        }
                    }
                }
                Unit
            }
        }
}
