/*
 * Describes an artifact of this SDK through the ArtifactInfo interface; only the artifact id
 * varies, and the group, version and build time are fixed strings.
 */
package com.galvenia.smw.algorithm.version;

import com.lorlero.spi.ArtifactInfo;

/**
 * One row of LibraryInfo's table for an artifact of this SDK.
 */
public class BaseArtifactInfo implements ArtifactInfo {
    private final String artifactId;

    public BaseArtifactInfo(String artifactId) {
        this.artifactId = artifactId;
    }

    @Override
    public String getGroupId() {
        return "com.galvenia.smw";
    }

    @Override
    public String getArtifactId() {
        return artifactId;
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public String getBuildTime() {
        // The build time is a fixed literal, not a timestamp.
        return "NUL";
    }
}
