/*
 * Adapts an AccountMetadata to its domain value by converting only its attributes, using the
 * AttributesUsage fixed when the mapper is built.
 */
package app.account.mapping

import com.caltano.platform.data.shopperaccount.mapping.toDomain
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.AttributesUsage
import com.caltano.platform.swiftlyservice.consumer.model.AccountMetadata

class AccountMetadataToDomainMapper(
    val attributesUsage: AttributesUsage,
) : Function1<AccountMetadata, Any?> {
    override fun invoke(value: AccountMetadata): Any? = value.attributes.toDomain(this.attributesUsage)
}
