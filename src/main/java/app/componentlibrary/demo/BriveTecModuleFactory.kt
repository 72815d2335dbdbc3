package app.componentlibrary.demo

import com.caltano.platform.data.brandlandingpage.impl.DefaultBriveTecPageRemoteDataSource
import com.caltano.platform.swiftlyservice.brandlandingpage.api.DefaultApi
import org.koin.core.scope.Scope

// kind 0: ignores both strings; otherwise builds the brand landing page data source from the Koin scope.
class BriveTecModuleFactory(
    private val kind: Int,
) : (Any?, Any?) -> Any {
    /**
     * For any non-zero kind, first must be a Koin Scope able to provide DefaultApi; second is
     * ignored.
     */
    override fun invoke(first: Any?, second: Any?): Any =
        when (kind) {
            0 -> Unit
            else -> DefaultBriveTecPageRemoteDataSource(
                api = (first as Scope).get(clazz = DefaultApi::class),
            )
        }
}
