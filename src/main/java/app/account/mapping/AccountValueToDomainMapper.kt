package app.account.mapping

import com.caltano.platform.data.shopperaccount.mapping.toDomain
import com.caltano.platform.swiftlyservice.consumer.model.AccountValue

class AccountValueToDomainMapper : Function1<AccountValue, Any?> {
    /**
     * The input is typed, so no cast is needed; the mapped result is returned as Any?.
     */
    override fun invoke(value: AccountValue): Any? = value.toDomain()
}
