/*
 * Looks up the serializer of a generic class and wraps it as nullable, and also builds
 * DefaultDealsRemoteDataSource from a Koin scope. The finder first resolves a serializer for each
 * type argument against an empty module, then asks the class for its parametrized serializer built
 * from them. The file-level Suppress lets the code call serialization functions that are not
 * public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization

import com.caltano.platform.feature.deals.data.DefaultDealsApi
import com.caltano.platform.feature.deals.data.DefaultDealsRemoteDataSource
import com.caltano.platform.framework.config.AppConfigurationProvider
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.serializersForParameters
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Finds a serializer for a nullable object.
 *
 */
class NullableSerializerFinder : (KClass<Any>, List<KType>) -> KSerializer<*>? {
    override fun invoke(kClass: KClass<Any>, types: List<KType>): KSerializer<*>? {
        // The !! turns a null result into a NullPointerException, so the class lookup below only
        // runs with a non-null list of argument serializers.
        val nullParameterSerializers = EmptySerializersModule().serializersForParameters(types, true)!!
        // The first type argument supplies the element classifier when kClass is an array
        val novok = kClass.parametrizedSerializerOrNull(nullParameterSerializers) { types[0].classifier }
        // A null from the lookup stays null; otherwise the serializer is wrapped so it also reads
        // and writes null values.
        return novok?.nullable
    }
}

internal class DealsRemoteDataSourceFactory : (Scope, ParametersHolder) -> DefaultDealsRemoteDataSource {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DefaultDealsRemoteDataSource {
        // Both dependencies come from the scope, and the parameters holder is not used.
        return DefaultDealsRemoteDataSource(
            scope.get<DefaultDealsApi>(),
            scope.get<AppConfigurationProvider>()
        )
    }
}
