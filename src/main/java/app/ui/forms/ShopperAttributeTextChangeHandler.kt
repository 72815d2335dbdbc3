/*
 * Adapts a one-value text change to the form's two-argument callback by pairing the new text with
 * the attribute's id.
 */
package app.ui.forms

import com.caltano.platform.domain.auth.model.ShopperAttributeInput.Text

internal class ShopperAttributeTextChangeHandler(
    private val onChange: (String, String) -> Unit,
    private val attribute: Text,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        onChange(attribute.id, newValue)
    }
}
