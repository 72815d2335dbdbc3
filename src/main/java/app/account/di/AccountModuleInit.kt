/*
 * Acts as a one-argument function whose job is fixed by the branch number given at construction.
 * Branch 0 takes a Koin Module and registers the shopper-account and tenant-account singletons in
 * the root scope. Each registration follows the same steps: build a BeanDefinition around a
 * definition factory, wrap it in a SingleInstanceFactory, index it by its primary type and, if the
 * module is created at start, queue it for eager creation. Any other branch takes a
 * SwiftlyShoppingListDb and clears its shopping lists. The file-level suppression lets the code
 * call Koin members that are not publicly visible, such as indexPrimaryType and _createdAtStart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.account.di

import app.di.DebugToolsViewModelFactory
import app.di.MutableConfigurationViewModelFactory
import app.koin4.ModuleBindingUtils
import com.caltano.platform.data.shopperaccount.DefaultShopperAccountLocalDataSource
import com.caltano.platform.data.shopperaccount.ShopperAccountRemoteDataSource
import com.caltano.platform.data.shopperaccount.koin.LocalDataSourceSingleDefinition
import com.caltano.platform.data.shopperaccount.tenantaccount.DefaultTenantAccountRemoteDataSource
import com.caltano.platform.data.shopperaccount.tenantaccount.DefaultTenantAccountRepository
import com.caltano.platform.data.shoppinglist.impl.SwiftlyShoppingListDb
import com.caltano.platform.di.clearablesQualifier
import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.di.userContextRequesterQualifier
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.swiftlyservice.consumer.api.AccountDeleteApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountForgotPasswordApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountMetadataApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountRegisterApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountSelfApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountSignInApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountUpdateApi
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * The branch value never changes after construction, so an instance always runs the same case, and
 * both cases return Unit.
 */
class AccountModuleInit(
  private val branch: Int,
) : (Any?) -> Any? {
  /**
   * The value is cast without a check, so passing the wrong type for the branch throws
   * ClassCastException before anything is registered or deleted.
   */
  override fun invoke(value: Any?): Any? =
    when (branch) {
      0 -> {
        val module = value as Module
        val factory0 = ShopperAccountRemoteFactory()
        // Every binding in this block uses the root scope qualifier, so each one is resolved from
        // the root scope and shared by every caller rather than tied to a child scope.
        val qualifier1 = ScopeRegistry.rootScopeQualifier
        // With no secondary types, a binding answers only to its primary type. Here that is the
        // interface ShopperAccountRemoteDataSource, so a lookup by the concrete
        // DefaultShopperAccountRemoteDataSource that the factory builds finds nothing.
        val options1 = emptyList<KClass<*>>()
        val beanDefinition2 = BeanDefinition<Any>(
          scopeQualifier = qualifier1,
          primaryType = ShopperAccountRemoteDataSource::class,
          qualifier = null,
          definition = factory0,
          kind = Kind.Singleton,
          secondaryTypes = options1,
        )
        // SingleInstanceFactory runs the definition once, on the first request, and hands the
        // cached instance to every later request.
        val installedFactory2 = SingleInstanceFactory<Any>(beanDefinition2)
        // Indexing under primary type, qualifier and scope qualifier is what makes the binding
        // reachable by get(). Without this step the definition exists but cannot be resolved.
        module.indexPrimaryType(installedFactory2)
        // When the module is declared with createdAtStart, the singleton is queued to be built at
        // Koin start instead of lazily on first request.
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(installedFactory2)
        }
        // The local data source is built through LocalDataSourceSingleDefinition with clearablesQualifier
        // rather than a plain factory class.
        val factory3 = LocalDataSourceSingleDefinition(clearablesQualifier)
        val qualifier4 = ScopeRegistry.rootScopeQualifier
        val options4 = emptyList<KClass<*>>()
        val beanDefinition5 = BeanDefinition<Any>(
          scopeQualifier = qualifier4,
          primaryType = DefaultShopperAccountLocalDataSource::class,
          qualifier = null,
          definition = factory3,
          kind = Kind.Singleton,
          secondaryTypes = options4,
        )
        val factory6 = SingleInstanceFactory<Any>(
          beanDefinition = beanDefinition5,
        )
        // This binding is not indexed here with indexPrimaryType. Instead, the module and the
        // factory are handed to ModuleBindingUtils.bindDefinitions, with the factory passed twice.
        ModuleBindingUtils.bindDefinitions(module, factory6, factory6, module, "module")
        // The self, register and forgot-password APIs each need the requester that is bound
        // further down under shopperAccountAuthorizedRequesterQualifier. The later position is
        // harmless, because a factory resolves its dependencies only when its instance is first
        // built, not when it is registered.
        val factory8 = SelfApiFactory()
        val qualifier9 = ScopeRegistry.rootScopeQualifier
        val options9 = emptyList<KClass<*>>()
        val beanDefinition10 = BeanDefinition<Any>(
          scopeQualifier = qualifier9,
          primaryType = AccountSelfApi::class,
          qualifier = null,
          definition = factory8,
          kind = Kind.Singleton,
          secondaryTypes = options9,
        )
        val installedFactory10 = SingleInstanceFactory<Any>(beanDefinition10)
        module.indexPrimaryType(installedFactory10)
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(installedFactory10)
        }
        val factory11 = RegisterApiFactory()
        val qualifier12 = ScopeRegistry.rootScopeQualifier
        val options12 = emptyList<KClass<*>>()
        val beanDefinition13 = BeanDefinition<Any>(
          scopeQualifier = qualifier12,
          primaryType = AccountRegisterApi::class,
          qualifier = null,
          definition = factory11,
          kind = Kind.Singleton,
          secondaryTypes = options12,
        )
        val installedFactory13 = SingleInstanceFactory<Any>(beanDefinition13)
        module.indexPrimaryType(installedFactory13)
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(installedFactory13)
        }
        val factory14 = ForgotPasswordApiFactory()
        val qualifier15 = ScopeRegistry.rootScopeQualifier
        val options15 = emptyList<KClass<*>>()
        val beanDefinition16 = BeanDefinition<Any>(
          scopeQualifier = qualifier15,
          primaryType = AccountForgotPasswordApi::class,
          qualifier = null,
          definition = factory14,
          kind = Kind.Singleton,
          secondaryTypes = options15,
        )
        val installedFactory16 = SingleInstanceFactory<Any>(beanDefinition16)
        module.indexPrimaryType(installedFactory16)
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(installedFactory16)
        }
        // Update, metadata and delete, together with register and self, are the five APIs that
        // ShopperAccountRemoteFactory pulls in for the remote data source registered first.
        val factory17 = AccountUpdateApiDefinition()
        val qualifier18 = ScopeRegistry.rootScopeQualifier
        val options18 = emptyList<KClass<*>>()
        val beanDefinition19 = BeanDefinition<Any>(
          scopeQualifier = qualifier18,
          primaryType = AccountUpdateApi::class,
          qualifier = null,
          definition = factory17,
          kind = Kind.Singleton,
          secondaryTypes = options18,
        )
        val installedFactory19 = SingleInstanceFactory<Any>(beanDefinition19)
        module.indexPrimaryType(installedFactory19)
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(installedFactory19)
        }
        val factory20 = AccountMetadataApiDefinition()
        val qualifier21 = ScopeRegistry.rootScopeQualifier
        val options21 = emptyList<KClass<*>>()
        val beanDefinition22 = BeanDefinition<Any>(
          scopeQualifier = qualifier21,
          primaryType = AccountMetadataApi::class,
          qualifier = null,
          definition = factory20,
          kind = Kind.Singleton,
          secondaryTypes = options21,
        )
        val installedFactory22 = SingleInstanceFactory<Any>(beanDefinition22)
        module.indexPrimaryType(installedFactory22)
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(installedFactory22)
        }
        val factory23 = AccountDeleteApiDefinition()
        val qualifier24 = ScopeRegistry.rootScopeQualifier
        val options24 = emptyList<KClass<*>>()
        val beanDefinition25 = BeanDefinition<Any>(
          scopeQualifier = qualifier24,
          primaryType = AccountDeleteApi::class,
          qualifier = null,
          definition = factory23,
          kind = Kind.Singleton,
          secondaryTypes = options24,
        )
        val installedFactory25 = SingleInstanceFactory<Any>(beanDefinition25)
        module.indexPrimaryType(installedFactory25)
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(installedFactory25)
        }
        // The sign-in API singleton comes from MutableConfigurationViewModelFactory built with
        // argument 1. TenantAccountRemoteFactory gets its AccountSignInApi through this binding.
        val factory26 = MutableConfigurationViewModelFactory(1)
        val qualifier27 = ScopeRegistry.rootScopeQualifier
        val options27 = emptyList<KClass<*>>()
        val beanDefinition28 = BeanDefinition<Any>(
          scopeQualifier = qualifier27,
          primaryType = AccountSignInApi::class,
          qualifier = null,
          definition = factory26,
          kind = Kind.Singleton,
          secondaryTypes = options27,
        )
        val installedFactory28 = SingleInstanceFactory<Any>(beanDefinition28)
        module.indexPrimaryType(installedFactory28)
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(installedFactory28)
        }
        val qualifier29 = ScopeRegistry.rootScopeQualifier
        // Two AuthorizedRequester singletons are bound here, told apart only by their qualifiers.
        // Two bindings with the same type, qualifier and scope would clash on one key. A plain
        // get<AuthorizedRequester>() with no qualifier matches neither of them.
        val qualifier30 = shopperAccountAuthorizedRequesterQualifier
        // This requester comes from DebugToolsViewModelFactory built with argument 2. The self,
        // register and forgot-password API factories look it up by
        // shopperAccountAuthorizedRequesterQualifier.
        val factory31 = DebugToolsViewModelFactory(2)
        val options31 = emptyList<KClass<*>>()
        val beanDefinition32 = BeanDefinition<Any>(
          scopeQualifier = qualifier29,
          primaryType = AuthorizedRequester::class,
          qualifier = qualifier30,
          definition = factory31,
          kind = Kind.Singleton,
          secondaryTypes = options31,
        )
        val installedFactory32 = SingleInstanceFactory<Any>(beanDefinition32)
        module.indexPrimaryType(installedFactory32)
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(installedFactory32)
        }
        val qualifier33 = ScopeRegistry.rootScopeQualifier
        val qualifier34 = userContextRequesterQualifier
        // The UserContextRequester built here is reachable only by asking for AuthorizedRequester
        // together with userContextRequesterQualifier.
        val factory35 = UserContextRequesterFactory()
        val options35 = emptyList<KClass<*>>()
        val beanDefinition36 = BeanDefinition<Any>(
          scopeQualifier = qualifier33,
          primaryType = AuthorizedRequester::class,
          qualifier = qualifier34,
          definition = factory35,
          kind = Kind.Singleton,
          secondaryTypes = options35,
        )
        val installedFactory36 = SingleInstanceFactory<Any>(beanDefinition36)
        module.indexPrimaryType(installedFactory36)
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(installedFactory36)
        }
        // The tenant remote data source is bound under its concrete class, which is exactly the
        // type that TenantAccountRepositoryFactory requests.
        val factory37 = TenantAccountRemoteFactory()
        val qualifier38 = ScopeRegistry.rootScopeQualifier
        val options38 = emptyList<KClass<*>>()
        val beanDefinition39 = BeanDefinition<Any>(
          scopeQualifier = qualifier38,
          primaryType = DefaultTenantAccountRemoteDataSource::class,
          qualifier = null,
          definition = factory37,
          kind = Kind.Singleton,
          secondaryTypes = options38,
        )
        val installedFactory39 = SingleInstanceFactory<Any>(beanDefinition39)
        module.indexPrimaryType(installedFactory39)
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(installedFactory39)
        }
        // Example: the first get<DefaultTenantAccountRepository>() runs
        // TenantAccountRepositoryFactory. That resolves the tenant remote data source, which
        // resolves the sign-in and forgot-password APIs, and the forgot-password API in turn pulls
        // in the shopper-account requester. Each of these is cached, so a second request builds
        // nothing.
        val factory40 = TenantAccountRepositoryFactory()
        val qualifier41 = ScopeRegistry.rootScopeQualifier
        val options41 = emptyList<KClass<*>>()
        val beanDefinition42 = BeanDefinition<Any>(
          scopeQualifier = qualifier41,
          primaryType = DefaultTenantAccountRepository::class,
          qualifier = null,
          definition = factory40,
          kind = Kind.Singleton,
          secondaryTypes = options41,
        )
        val installedFactory42 = SingleInstanceFactory<Any>(beanDefinition42)
        module.indexPrimaryType(installedFactory42)
        if (module._createdAtStart) {
          module.prepareForCreationAtStart(installedFactory42)
        }
        // The result carries no data; Unit comes back only after every binding above has been
        // added.
        Unit
      }
      else -> {
        // Every branch other than 0 lands here, so an unexpected branch number also casts the
        // value to the database type.
        val db = value as SwiftlyShoppingListDb
        // The query runs the delete and then notifies its listeners; if the delete throws, no
        // notification is sent.
        db.shoppingListQueries.clearShoppingLists()
        // Unit is returned, and whatever the query call produces is discarded.
        Unit
      }
    }
}
