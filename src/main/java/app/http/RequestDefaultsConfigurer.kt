/*
 * Performs one of two updates, chosen by which constructor was used: the application-name
 * constructor appends the two custom headers to a default-request builder and returns Unit, while
 * the view-model constructor rebuilds a mutable configuration state so the named enum config
 * becomes the selected one.
 */
package app.http

import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel
import io.ktor.client.plugins.DefaultRequest

class RequestDefaultsConfigurer private constructor(private val mode: Int, private val name: String, private val source: Any) : (Any) -> Any {

    constructor(applicationName: String, userAgent: String) : this(0, applicationName, userAgent)
    constructor(viewModel: DefaultMutableConfigurationViewModel, configName: String) : this(1, configName, viewModel)

    /**
     * The argument is cast to the type the mode expects, so passing the other kind of state throws
     * ClassCastException.
     */
    override fun invoke(state: Any): Any {
        return when (mode) {
            0 -> {
                (state as DefaultRequest.DefaultRequestBuilder).apply {
                    HeadersAppender(name, source as String).invoke(headers)
                }
                Unit
            }

            else -> {
                val mutable = state as DefaultMutableConfigurationViewModel.MutableConfigurationState
                val viewModel = source as DefaultMutableConfigurationViewModel
                // Matches on config name; if nothing matches, the parse below yields the single
                // entry "null" and the later requireNotNull throws.
                val enum = mutable.mutableConfigs.find { it.first == name }
                // The stored value looks like "[A, B, C]"; strip the brackets and split into trimmed entries
                val urlList = enum?.third.toString()
                    .removePrefix("[")
                    .removeSuffix("]")
                    .split(",")
                    .map { it.trim() }
                val enumClass = requireNotNull(enum?.fourth)
                val enumValues = viewModel.configurationEnumRegistry.getEnumValues(enumClass)
                // Keeps registry order, so stored "[B, A]" with values A, B, C selects A, B.
                val enumSelectedValues = enumValues.filter { it.toString() in urlList }
                mutable.copy(
                    selectedEnum = DefaultMutableConfigurationViewModel.EnumData(
                        configName = name,
                        enum = enumClass,
                        values = urlList,
                        enumValues = enumValues,
                        enable = true
                    ), selectedValues = enumSelectedValues
                )
            }
        }
    }
}
