/*
 * Sets the TextView's justification mode to the raw value 1.
 */
package app.widget.text;

public abstract class TextViewJustificationHelper {
  public static void enableInterWordJustification(android.widget.TextView textView) {
    textView.setJustificationMode(1);
  }
}
