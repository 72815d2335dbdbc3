/*
 * Sets the EditText's importantForAutofill mode to the raw value 2.
 */
package app.widget.text;

public abstract class EditTextAutofillHelper {
  public static void disableAutofill(android.widget.EditText editText) {
    editText.setImportantForAutofill(2);
  }
}
