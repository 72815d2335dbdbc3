/*
 * Builds, for a Koin definition, the object that the constructor id selects. Id 0 yields a
 * DefaultDebugMenuViewModel, id 1 a DefaultBraleVoApi over the scope's ReceiptScannerApi and
 * ScanRoutesApi, and every other id an encrypted SharedPreferences file. Each branch resolves what
 * it needs from the scope at call time, and the parameters holder is never read.
 */
package app.di

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.caltano.platform.data.bralevo.impl.DefaultBraleVoApi
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.debugmenu.presentation.DebugToolsViewModel
import com.caltano.platform.feature.debugmenu.presentation.DefaultDebugMenuViewModel
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationViewModel
import com.caltano.platform.framework.config.InternalConfigurationProviderImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.swiftlyservice.bralevo.api.ReceiptScannerApi
import com.caltano.platform.swiftlyservice.bralevo.api.ScanRoutesApi
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition; id selects which dependency is built.
class DebugMenuViewModelFactory(
    val id: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any {
        when (id) {
            // MutableConfigurationViewModel is looked up three separate times to fill three
            // constructor slots; whether those are one instance or three depends on how that type
            // is defined in Koin, not on this code.
            0 ->
                return DefaultDebugMenuViewModel(
                    scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
                    scope.get<ViewModelDependencies>(),
                    scope.get<InternalConfigurationProviderImpl>(),
                    scope.get<MutableConfigurationViewModel>(),
                    scope.get<MutableConfigurationViewModel>(),
                    scope.get<MutableConfigurationViewModel>(),
                    scope.get<DebugToolsViewModel>(),
                )
            1 -> return DefaultBraleVoApi(scope.get<ReceiptScannerApi>(), scope.get<ScanRoutesApi>())
            else -> {
                // Shopper account preferences, encrypted with an AES256-GCM master key.
                val context = scope.get<Context>()
                // No key alias is set, so the builder uses its default alias, and repeated calls
                // reach the same keystore entry, which lets data written earlier be decrypted.
                val masterKey =
                    MasterKey.Builder(context)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build()
                // Preference names are encrypted with AES256_SIV, which is deterministic so a
                // given name maps to the same stored key on every lookup, while values use
                // AES256_GCM. The file name must stay fixed for stored data to be found again, and
                // keystore or file errors thrown here propagate out of invoke.
                return EncryptedSharedPreferences.create(
                    context,
                    "swiftly.shopperaccount",
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                )
            }
        }
    }
}
