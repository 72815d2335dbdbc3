/*
 * Tink primitive-construction function that turns an AesCmacKey into a ChunkedAesCmacImpl, and
 * refuses when Tink is restricted to FIPS-approved algorithms.
 */
package app.crypto.tink;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl;

import java.security.GeneralSecurityException;

public final class AesCmacPrimitiveConstructor implements PrimitiveConstructor.PrimitiveConstructionFunction {
   @Override
   public final Object constructPrimitive(Key key) throws GeneralSecurityException {
      // The cast throws ClassCastException for any other key type.
      ChunkedAesCmacImpl chunkedAesCmac = new ChunkedAesCmacImpl((AesCmacKey) key);
      // ALGORITHM_NOT_FIPS reports compatible only when FIPS-only mode is off. In that mode a
      // GeneralSecurityException is thrown instead of returning the instance.
      if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
         throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
      } else {
         return chunkedAesCmac;
      }
   }
}
