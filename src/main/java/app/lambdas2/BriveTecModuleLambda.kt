/*
 * Runs one of four behaviours behind a single one-argument function type, chosen by the
 * constructor's selector. Selectors 0 and 1 cast their argument to String and return Unit.
 * Selector 2 registers the page's API, data source, repository and interactor into a Koin module.
 * Every other selector tests a notification setting. The caller must pass the type that the chosen
 * branch casts to, or the cast fails, and a null argument fails in every branch.
 */
package app.lambdas2

import com.caltano.platform.data.brandlandingpage.impl.DefaultBriveTecPageRemoteDataSource
import com.caltano.platform.data.brandlandingpage.impl.DefaultBriveTecPageRepository
import com.caltano.platform.data.brandlandingpage.impl.koin.CommonBriveTecPageIntoSetSingleDefinition
import com.caltano.platform.di.clearablesQualifier
import com.caltano.platform.domain.brandlandingpage.DefaultBriveTecPageInteractor
import com.caltano.platform.feature.identity.presentation.notificationsettings.NotificationSetting
import com.caltano.platform.swiftlyservice.brandlandingpage.api.DefaultApi
import app.brandapi.BrandDefaultApiFactory
import app.componentlibrary.demo.BriveTecModuleFactory
import org.koin.core.definition.Definition
import org.koin.core.module.Module

class BriveTecModuleLambda(val selector: Int) : (Any?) -> Any?  {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(param1: Any?): Any?  {
		// Any selector other than 0, 1 or 2, such as 5 or -1, falls to the else branch and is
		// treated as a NotificationSetting check.
		return when(selector) {
			0 -> {
				param1 as String
				Unit
			}
			1 -> {
				val id = param1 as String
			}
			2 -> {
				// The four bindings are Koin singles. The repository definition takes
				// clearablesQualifier as its argument.
				val bindingScope = param1 as Module
				// Each definition object is cast to Definition of its bound type without a check
				// on the generic type. A definition that produces the wrong type only shows up
				// when Koin first resolves that type.
				bindingScope.single<DefaultApi>(definition = BrandDefaultApiFactory() as Definition<DefaultApi>)
				bindingScope.single<DefaultBriveTecPageRemoteDataSource>(definition = BriveTecModuleFactory(1) as Definition<DefaultBriveTecPageRemoteDataSource>)
				bindingScope.single<DefaultBriveTecPageRepository>(definition = CommonBriveTecPageIntoSetSingleDefinition(clearablesQualifier) as Definition<DefaultBriveTecPageRepository>)
				bindingScope.single<DefaultBriveTecPageInteractor>(definition = BriveTecInteractorFactory(1) as Definition<DefaultBriveTecPageInteractor>)
				Unit
			}
			else -> {
				val setting = param1 as NotificationSetting
				// Returns true only on an exact id match. For example, a setting whose id differs
				// by case or trailing text yields false.
				setting.id == "enable-push-notification"
			}
		}
	}
}
