package app.input.listeners

import com.caltano.platform.domain.auth.model.ShopperAttributeInput

/**
 * Forwards a password attribute's new value to onValueChange together with the attribute's id.
 */
class PasswordChangeListener(
    val onValueChange: (String, String) -> Unit,
    val attribute: ShopperAttributeInput.Password,
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        // The attribute id goes first and the typed value second.
        onValueChange(this.attribute.id, value)
    }
}
