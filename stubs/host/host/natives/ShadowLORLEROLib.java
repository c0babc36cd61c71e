/*
 * STAND-IN for the LORLERO native library behind com.lorlero.LORLEROLib, under the Robolectric
 * host. So far only its licence gate: setupLorlero accepts no licence, as the stand-in has no
 * way to check one. Every other native of LORLEROLib still has no stand-in, and Robolectric
 * makes it return 0 / false / null.
 */
package host.natives;

import com.galvenia.smw.lorlero.LorleroConstants;
import com.lorlero.LORLEROLib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = LORLEROLib.class, isInAndroidSdk = false)
public class ShadowLORLEROLib {

    @Implementation
    protected int setupLorlero(byte[] licence, long nowMillis) {
        return LorleroConstants.GM_ERROR_INVALID_LICENSE;
    }
}
