/*
 * Supplies the four fields of one row in LibraryInfo's table.
 */
package com.lorlero.spi;

public interface ArtifactInfo {
	public String getGroupId();
	public String getArtifactId();
	public String getVersion();
	public String getBuildTime();
}
