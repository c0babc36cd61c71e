/*
 * Builds a tab-separated text table. It starts with a header row, adds one row for each
 * ArtifactInfo provider found by ServiceLoader, and ends with a lorlero row whose version comes
 * from the native getVersionName. With no providers, only the header and that last row remain.
 */
package com.lorlero.info;

import com.lorlero.LORLEROLib;
import com.lorlero.spi.ArtifactInfo;

import java.util.Iterator;
import java.util.ServiceLoader;

public class LibraryInfo {
    public static String getInfoTable() {
        Iterator<ArtifactInfo> iter = ServiceLoader.load(ArtifactInfo.class).iterator();
        String info = "";
        info += "groupId\tartifactId\tversion\tbuildTime\n";
        while (iter.hasNext()) {
            ArtifactInfo artifact = iter.next();
            String item = "" + artifact.getGroupId() + "\t"
                    + artifact.getArtifactId() + "\t"
                    + artifact.getVersion() + "\t"
                    + artifact.getBuildTime() + "\n";
            info += item;
        }
        // Calling getInstance() here runs the Deployable services if LORLEROLib is not yet
        // initialised.
        info += "lorlero\tlorlero4j\t" + LORLEROLib.getInstance().getVersionName() + "\tNUL";
        return info;
    }
}
