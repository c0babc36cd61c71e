/*
 * Passes the fixed artifact name crypto-sdk to BaseArtifactInfo as an ArtifactInfo.
 */
package com.galvenia.smw.algorithm.version;

import com.lorlero.spi.ArtifactInfo;

public class CryptoSdkVersion extends BaseArtifactInfo implements ArtifactInfo {
    public CryptoSdkVersion() {
        super("crypto-sdk");
    }
}
