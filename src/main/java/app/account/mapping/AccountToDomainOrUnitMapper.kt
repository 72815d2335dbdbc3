package app.account.mapping

import com.caltano.platform.data.shopperaccount.mapping.toDomain
import com.caltano.platform.swiftlyservice.consumer.model.AccountValue

/** Kind 0 maps an [AccountValue] to its domain form; any other kind takes a Boolean and returns Unit. */
class AccountToDomainOrUnitMapper(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Kind 0 expects an AccountValue; any other input, null included, throws
            // ClassCastException.
            0 -> return (value as AccountValue).toDomain()
            else -> {
                // This cast only checks the type, so a non-Boolean or null argument throws
                // ClassCastException.
                value as Boolean
                return Unit
            }
        }
    }
}
