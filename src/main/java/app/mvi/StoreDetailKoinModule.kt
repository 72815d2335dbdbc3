/*
 * Picks one of four actions by kind. Kind 0 hides the app rating in a CommonState copy, and kind 1
 * registers seven Koin singletons on the given Module and returns Unit. Kind 2 only casts to
 * String. Every other kind copies the forgot-password model state so that it marks a send as under
 * way. Each singleton's factory is a definition object built with a kind number and cast to Koin's
 * Definition type for its binding.
 */
package app.mvi

import app.di.definitions3.CodeVerificationDefinition
import app.di.definitions3.IdentityFlyersDefinitions
import app.di.definitions3.FennoRiaDefinition
import app.di.definitions3.SignInWithPhoneDefinition
import app.di.definitions3.SplashDefinition
import app.di.priretix.SavedAddressesAndNotificationsDefinitions
import app.di.priretix.StoreAndAccountDefinitions

import com.caltano.platform.data.store.detail.DefaultStoreDetailRemoteDataSource
import com.caltano.platform.data.store.detail.DefaultStoreDetailRepository
import com.caltano.platform.feature.identity.presentation.lordarel.forgotpassword.DefaultTenantForgotPasswordViewModel
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.swiftlyservice.consumer.api.BannerIdStoresNumberApi
import com.caltano.platform.swiftlyservice.consumer.api.BannerIdStoresQueryApi
import com.caltano.platform.swiftlyservice.consumer.api.StoresIdSelfApi
import com.caltano.platform.swiftlyservice.consumer.api.StoresSelfApi
import com.caltano.platform.swiftlyservice.stores.api.StoresApi

import org.koin.core.definition.Definition
import org.koin.core.module.Module

internal class StoreDetailKoinModule(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val state = value as CommonState
                state.copy(appRatingVisible = false)
            }
            1 -> {
                // Registers the store detail data source, repository and store API singletons
                val koinModule = value as Module
                // Koin creates each single lazily on first lookup. Because these Definition casts
                // erase the result type, a definition that returns the wrong type would only fail
                // where the instance is first resolved.
                koinModule.single<DefaultStoreDetailRemoteDataSource>(
                    definition = SavedAddressesAndNotificationsDefinitions(1) as Definition<DefaultStoreDetailRemoteDataSource>,
                )
                koinModule.single<DefaultStoreDetailRepository>(
                    definition = StoreAndAccountDefinitions(1) as Definition<DefaultStoreDetailRepository>,
                )
                koinModule.single<StoresSelfApi>(
                    definition = FennoRiaDefinition(0) as Definition<StoresSelfApi>,
                )
                koinModule.single<StoresIdSelfApi>(
                    definition = SignInWithPhoneDefinition(0) as Definition<StoresIdSelfApi>,
                )
                koinModule.single<BannerIdStoresQueryApi>(
                    definition = SplashDefinition(0) as Definition<BannerIdStoresQueryApi>,
                )
                koinModule.single<StoresApi>(
                    definition = CodeVerificationDefinition(0) as Definition<StoresApi>,
                )
                koinModule.single<BannerIdStoresNumberApi>(
                    definition = IdentityFlyersDefinitions(0) as Definition<BannerIdStoresNumberApi>,
                )
                Unit
            }
            2 -> {
                // A non-String argument fails here with ClassCastException; a String is dropped
                // and Unit is returned.
                value as String
                Unit
            }
            else -> {
                val state = value as DefaultTenantForgotPasswordViewModel.TenantForgotPasswordModelState
                // The nested error is reset in the same copy that sets isSendingEmail, so both
                // fields change in one state update.
                state.copy(
                    commonState = state.commonState.copy(error = null),
                    isSendingEmail = true,
                )
            }
        }
}
