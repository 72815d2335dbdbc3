/*
 * Ends the open replace group, starts a new one under the given key, and returns that group's
 * remembered value.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;

public abstract class ComposerRememberHelper {
   public static Object rememberReplaceGroup(Composer composer, int key) {
      composer.endReplaceGroup();
      composer.startReplaceGroup(key);
      return composer.rememberedValue();
   }
}
