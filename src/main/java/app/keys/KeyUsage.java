/*
 * Static helper that passes each of five integer key codes to Compose's Key factory and discards
 * the resulting Key values.
 */
package app.keys;

import androidx.compose.ui.input.key.Key_androidKt;

public abstract class KeyUsage {
    public static void registerKeys(int key1, int key2, int key3, int key4, int key5) {
        Key_androidKt.Key(key1);
        Key_androidKt.Key(key2);
        Key_androidKt.Key(key3);
        Key_androidKt.Key(key4);
        Key_androidKt.Key(key5);
    }
}
