/*
 * Network kinds the receiver reports, with TYPE_EMPTY standing for none or undetermined.
 */
package com.galvenia.smw.ntls;

enum PMVPNNetworkType {
    TYPE_EMPTY,
    TYPE_MOBILE,
    TYPE_WIFI;
}
