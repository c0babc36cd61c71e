package com.galvenia.smw.algorithm;

/**
 * Splits an algorithm name of the form "ALG[/MODE[/PADDING]]", e.g. "SM4/CBC/PKCS5Padding".
 * getAlgorithm is never null; getMode and getPadding are null when the part is missing.
 */
class AlgorithmInfo {
    private final String algorithm;
    private String mode;
    private String padding;

    AlgorithmInfo(String name) {
        String[] parts = name.split("/");
        algorithm = parts[0];
        if (parts.length > 1) {
            mode = parts[1];
        }
        if (parts.length > 2) {
            padding = parts[2];
        }
    }

    String getAlgorithm() {
        return algorithm;
    }

    String getMode() {
        return mode;
    }

    String getPadding() {
        return padding;
    }
}
