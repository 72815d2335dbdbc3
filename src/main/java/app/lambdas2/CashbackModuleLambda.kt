/*
 * Chooses among four one-argument behaviours by selector: logging a fixed debug message for a
 * String, ignoring a String, registering cashback and loyalty API bindings into a Koin module, and
 * resetting flags on an OIDC login model state. The binding branch needs a Koin Module and the
 * state branch an OIDCModelState. Any other argument type fails at the cast.
 */
package app.lambdas2

import com.caltano.platform.feature.data.cashback.DefaultCashbackRemoteDataSource
import com.caltano.platform.feature.data.cashback.DefaultCashbackWalletApi
import com.caltano.platform.feature.data.cashback.DefaultCashoutApi
import com.caltano.platform.feature.data.cashback.activity.DefaultCashbackActivityApi
import com.caltano.platform.feature.identity.presentation.oidclogin.DefaultOIDCLoginViewModel
import com.caltano.platform.swiftlyservice.loyalty.api.CashoutRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesActivityRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesWalletRoutesApi
import com.caltano.platform.util.logger
import app.di.definitions.CashbackAdsDefinitions
import app.di.definitions.LoyaltyWalletDefinitions
import app.di.definitions.RebatesWalletDefinitions
import app.di.definitions.RebatesConfigDefinitions
import app.di.definitions.RebatesActiveDefinitions
import app.di.definitions.ClaimCashoutDefinitions
import app.di.definitions.LoyaltyApiFactories
import org.koin.core.definition.Definition
import org.koin.core.module.Module

class CashbackModuleLambda(val selector: Int) : (Any?) -> Any?  {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(param1: Any?): Any?  {
		// Selector 3 and every value outside 0 to 2, negatives included, reach the model-state
		// branch.
		return when(selector) {
			0 -> {
				// The String is cast but not read, so a null or non-String argument throws before
				// anything is logged.
				val s = param1 as String
                logger.d("SwiftlyCircularCore 'Skeleton' Add To List Button Action")
			}
			// The search bar's default text callback: takes the text and does nothing.
			1 -> Unit
			2 -> {
				// Koin builds each single lazily on first request and then reuses it, so these
				// definitions run at most once per started Koin context.
				val bindingScope = param1 as Module
				// Every definition object here is built with a number and cast to the Definition
				// of its type without checking the generic type. A definition that yields another
				// type fails only when that type is first resolved.
				bindingScope.single<DefaultCashbackRemoteDataSource>(definition = CashbackAdsDefinitions(2) as Definition<DefaultCashbackRemoteDataSource>)
				bindingScope.single<DefaultCashoutApi>(definition = LoyaltyWalletDefinitions(1) as Definition<DefaultCashoutApi>)
				bindingScope.single<DefaultCashbackWalletApi>(definition = RebatesWalletDefinitions(1) as Definition<DefaultCashbackWalletApi>)
				bindingScope.single<DefaultCashbackActivityApi>(definition = RebatesConfigDefinitions(1) as Definition<DefaultCashbackActivityApi>)
				bindingScope.single<RebatesWalletRoutesApi>(definition = RebatesActiveDefinitions(1) as Definition<RebatesWalletRoutesApi>)
				bindingScope.single<CashoutRoutesApi>(definition = ClaimCashoutDefinitions(1) as Definition<CashoutRoutesApi>)
				bindingScope.single<RebatesActivityRoutesApi>(definition = LoyaltyApiFactories(2) as Definition<RebatesActivityRoutesApi>)
				Unit
			}
			else -> {
				// The error and loading flags are cleared. Other fields keep
				// their values through copy.
				val modelState = param1 as DefaultOIDCLoginViewModel.OIDCModelState
				modelState.copy(hasError = false, isLoading = false)
			}
		}
	}
}
