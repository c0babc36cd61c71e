/*
 * Holds the numeric and string codes shared by the rest of the program: algorithm identifiers,
 * attribute selectors, option flags, device and format codes, and signed return codes, with no
 * methods and no state. Algorithm identifiers are bit-packed: the top four bits give a category
 * (MASK_ALG_CATEGORY), and lower fields hold the key-generation scheme, hash-to-range variant,
 * KEM, DEM, KDF, MAC type, hash, cipher family and cipher mode. Composite identifiers are ORs or
 * sums of those parts, and the MASK_ALG_* values pull single fields back out. Many values are
 * negative because a category sets bit 31.
 */
package com.galvenia.smw.lorlero;

/**
 * Every field of an interface is public, static and final even where those modifiers are not
 * written. Each initializer here is a compile-time constant, so javac copies the value into every
 * class that reads it; after changing a number, recompile those classes or they keep the old one.
 * Classes that implement this interface can use the names without the LorleroConstants prefix.
 */
public interface LorleroConstants {
	/**
	 * The client and server key-confirmation flags are bits 23 and 24 (0x800000 and 0x1000000); a
	 * both-sides variant adds both, for example ALG_AKE_CHN_KDF1_SHA1 540033152 + 25165824 =
	 * 565198976. The same bits mean ALG_HASH2RANGE3 and ALG_EMB2 elsewhere, so what they mean
	 * depends on the category bits beside them.
	 */
	public static final int AKE_CLIENT_KCF = 8388608;
	public static final int AKE_SERVER_KCF = 16777216;
	/**
	 * Built as ALG_IKE_CCCT (539492352) + ALG_KDF1 (16384) + ALG_HASH_SHA1 (128) = 539508864; the
	 * SERVER_KCF form on the next line adds AKE_SERVER_KCF (16777216) to give 556286080.
	 */
	public static final int ALG_AKE_CCCT_KDF1_SHA1 = 539508864;
	public static final int ALG_AKE_CCCT_KDF1_SHA1_SERVER_KCF = 556286080;
	/**
	 * Follows the CCCT pattern on ALG_IKE_CHN (540016640): + 16384 + 128 = 540033152. The SM3
	 * forms replace 128 with ALG_HASH_SM3 (896), so 540016640 + 16384 + 896 = 540033920.
	 */
	public static final int ALG_AKE_CHN_KDF1_SHA1 = 540033152;
	public static final int ALG_AKE_CHN_KDF1_SHA1_BOTH_KCF = 565198976;
	public static final int ALG_AKE_CHN_KDF1_SHA1_CLIENT_KCF = 548421760;
	public static final int ALG_AKE_CHN_KDF1_SM3 = 540033920;
	public static final int ALG_AKE_CHN_KDF1_SM3_BOTH_KCF = 565199744;
	public static final int ALG_AKE_CHN_KDF1_SM3_CLIENT_KCF = 548422528;
	/**
	 * Negative because its base is ALG_PKE_ECSRP5 (-267911168), which is ALG_OTHERS (0xF0000000)
	 * plus ALG_ECSRP5 (0x80000); adding KDF1 and SHA1 (16512) gives -267894656.
	 */
	public static final int ALG_AKE_ECSRP5_KDF1_SHA1 = -267894656;
	public static final int ALG_AKE_ECSRP5_KDF1_SHA1_BOTH_KCF = -242728832;
	public static final int ALG_AKE_ECSRP5_KDF1_SHA1_CLIENT_KCF = -259506048;
	public static final int ALG_AKE_MB_KDF1_SHA1 = 539574400;
	/**
	 * Holds the same number as ALG_DEM4_AES128_CTR_CMAC, just as ALG_GCMP_AES128 matches
	 * ALG_DEM4_AES128_CBC_GMAC. Code that compares by value cannot tell either pair apart, and a
	 * switch that uses both names of a pair as case labels does not compile.
	 */
	public static final int ALG_CCMP_AES128 = -536598510;
	/**
	 * In every cipher code, bits 3 to 6 hold the family (MASK_ALG_CIPHER, 0x78) and bits 0 to 2
	 * hold the mode (MASK_ALG_CIPHER_MODE). AES256 is 0x78, which sets all family bits, and
	 * AES256_CBC is 0x79 = 0x78 + ALG_CIPHER_BLOCK_CBC (1).
	 */
	public static final int ALG_CIPHER_AES256 = 120;
	public static final int ALG_CIPHER_AES256_CBC = 121;
	public static final int ALG_CIPHER_AES256_CTR = 122;
	public static final int ALG_CIPHER_AES256_ECB = 123;
	/**
	 * DES family 0x40; DES_CBC (0x41) and DES_ECB (0x43) add the mode codes 1 and 3 from the
	 * ALG_CIPHER_BLOCK_* list.
	 */
	public static final int ALG_CIPHER_DES = 64;
	public static final int ALG_CIPHER_DES_CBC = 65;
	public static final int ALG_CIPHER_DES_ECB = 67;
	public static final int ALG_CIPHER_RC2 = 56;
	public static final int ALG_CIPHER_RC2_CBC = 57;
	public static final int ALG_CIPHER_RC4X = 72;
	/**
	 * SM4 family 0x50; CBC, CTR, ECB and OFB are 0x51 to 0x54, matching modes 1 to 4. So
	 * ALG_CIPHER_SM4_CTR & MASK_ALG_CIPHER_MODE = 2 = ALG_CIPHER_BLOCK_CTR.
	 */
	public static final int ALG_CIPHER_SM4 = 80;
	public static final int ALG_CIPHER_SM4_CBC = 81;
	public static final int ALG_CIPHER_SM4_CTR = 82;
	public static final int ALG_CIPHER_SM4_ECB = 83;
	public static final int ALG_CIPHER_SM4_OFB = 84;
	public static final int ALG_CLE_ECIES = 539492352;
	public static final int ALG_CLE_SM2 = 538968064;
	/**
	 * Category 0x30000000. The KGA forms OR in the ALG_KGA_* field: SOK 0x32000000 (838860800), SK
	 * 0x34000000, BB1 0x36000000, CHN 0x38000000 (939524096). These match the ALG_IBC_KGA_* values
	 * except for the category nibble.
	 */
	public static final int ALG_CLPKC = 805306368;
	public static final int ALG_CLPKC_KGA_BB1 = 905969664;
	public static final int ALG_CLPKC_KGA_CHN = 939524096;
	public static final int ALG_CLPKC_KGA_SK = 872415232;
	public static final int ALG_CLPKC_KGA_SOK = 838860800;
	/**
	 * ALG_CLPKC_KGA_CHN (939524096) + the KEM1 step 0x80000 = 940048384. Masking with
	 * MASK_ALG_CLPKE_KGA_KEM_CTG (0xfe380000) gives back exactly this value, and
	 * MASK_ALG_CLPKC_KGA_CTG leaves 0x38000000.
	 */
	public static final int ALG_CLPKE_CHN_EY_ESBDH_KEM = 940048384;
	public static final int ALG_CLPKE_EY_ESBDH_KEM = 805830656;
	/**
	 * The KEM field sits in bits 19 and 20 above ALG_CLPKC, in steps of 524288: KEM0 805306368
	 * (equal to ALG_CLPKC), KEM1 805830656, KEM2 806354944, KEM3 806879232.
	 */
	public static final int ALG_CLPKE_KEM0 = 805306368;
	public static final int ALG_CLPKE_KEM1 = 805830656;
	public static final int ALG_CLPKE_KEM2 = 806354944;
	public static final int ALG_CLPKE_KEM3 = 806879232;
	public static final int ALG_CLPKE_SK_EY_ESBDH_KEM = 872939520;
	public static final int ALG_CLPKE_SOK_EY_ESBDH_KEM = 839385088;
	/**
	 * MAC type codes live in bits 11 to 13 (MASK_ALG_MAC 0x3800): EMAC 0x800, RMAC 0x1000, HMAC
	 * 0x1800, GMAC 0x2000, CMAC 0x2800, KMAC 0x3000, TMAC 0x3800. They are codes, not separate
	 * flags: HMAC's bits are EMAC's and RMAC's together. Mask first and compare with ==.
	 */
	public static final int ALG_CMAC = 10240;
	/**
	 * ALG_DEM_DAE (-536412160) is ALG_DEM plus DEM field value 7 (0x70000). The DAE ciphers add a
	 * cipher code: AES128_ECB 19 gives -536412141, and SM4_ECB 83 gives -536412077.
	 */
	public static final int ALG_DAE_AES128_ECB = -536412141;
	public static final int ALG_DAE_SM4_ECB = -536412077;
	/**
	 * DEM category 0xE0000000, negative as a Java int. ALG_DEM1 to ALG_DEM7 are the values 1 to 7
	 * of the three-bit field at bits 16 to 18 (MASK_ALG_DEM).
	 */
	public static final int ALG_DEM = -536870912;
	public static final int ALG_DEM1 = 65536;
	/**
	 * Each DEM1 code is ALG_DEM + ALG_DEM1 + MAC type + hash + cipher. For
	 * ALG_DEM1_AES128_CBC_HMAC_SHA1: -536870912 + 65536 + 6144 + 128 + 17 = -536799087. For
	 * 3DES_CBC_EMAC there is no hash: -536870912 + 65536 + 2048 + 9 = -536803319.
	 */
	public static final int ALG_DEM1_3DES_CBC_EMAC = -536803319;
	public static final int ALG_DEM1_3DES_CBC_HMAC_SHA1 = -536799095;
	public static final int ALG_DEM1_3DES_CBC_KMAC_SHA1 = -536792951;
	public static final int ALG_DEM1_3DES_CBC_RMAC = -536801271;
	public static final int ALG_DEM1_AES128_CBC_EMAC = -536803311;
	public static final int ALG_DEM1_AES128_CBC_HMAC_SHA1 = -536799087;
	public static final int ALG_DEM1_AES128_CBC_KMAC_SHA1 = -536792943;
	public static final int ALG_DEM1_AES128_CBC_RMAC = -536801263;
	/**
	 * Each KDF1 variant adds ALG_KDF1 (16384) to its plain twin: -536803319 + 16384 = -536786935.
	 */
	public static final int ALG_DEM1_KDF1_3DES_CBC_EMAC = -536786935;
	public static final int ALG_DEM1_KDF1_3DES_CBC_HMAC_SHA1 = -536782711;
	public static final int ALG_DEM1_KDF1_3DES_CBC_KMAC_SHA1 = -536776567;
	public static final int ALG_DEM1_KDF1_3DES_CBC_RMAC = -536784887;
	/**
	 * Works out as ALG_DEM1_AES128_CBC_EMAC (-536803311) + 16384 + 128, so unlike the 3DES EMAC
	 * line above it also carries the SHA1 hash bits. The RMAC_SHA1 line follows the same pattern
	 * from -536801263.
	 */
	public static final int ALG_DEM1_KDF1_AES128_CBC_EMAC_SHA1 = -536786799;
	public static final int ALG_DEM1_KDF1_AES128_CBC_HMAC_SHA1 = -536782703;
	public static final int ALG_DEM1_KDF1_AES128_CBC_KMAC_SHA1 = -536776559;
	public static final int ALG_DEM1_KDF1_AES128_CBC_RMAC_SHA1 = -536784751;
	public static final int ALG_DEM1_KDF1_SCB2_CBC_EMAC = -536786903;
	public static final int ALG_DEM1_KDF1_SCB2_CBC_HMAC_SHA1 = -536782679;
	public static final int ALG_DEM1_KDF1_SCB2_CBC_KMAC_SHA1 = -536776535;
	public static final int ALG_DEM1_KDF1_SCB2_CBC_RMAC = -536784855;
	/**
	 * -536870912 + 65536 (DEM1) + 16384 (KDF1) + 6144 (HMAC) + 896 (SM3) + 81 (SM4_CBC) =
	 * -536781871.
	 */
	public static final int ALG_DEM1_KDF1_SM4_CBC_HMAC_SM3 = -536781871;
	public static final int ALG_DEM1_SCB2_CBC_EMAC = -536803287;
	public static final int ALG_DEM1_SCB2_CBC_HMAC_SHA1 = -536799063;
	public static final int ALG_DEM1_SCB2_CBC_KMAC_SHA1 = -536792919;
	public static final int ALG_DEM1_SCB2_CBC_RMAC = -536801239;
	public static final int ALG_DEM1_SM4_CBC_HMAC_SHA1 = -536799023;
	public static final int ALG_DEM1_SM4_CBC_HMAC_SHA256 = -536798767;
	public static final int ALG_DEM1_SM4_CBC_HMAC_SM3 = -536798255;
	/**
	 * The DEM2 field value is 0x20000, so every DEM2 composite starts from ALG_DEM + 131072 =
	 * -536739840. For example, RC4X_HMAC_SHA1 adds 6144 + 128 + 72 to reach -536733496, and
	 * ZUC_HMAC_SM3 adds 6144 + 896 + 96 to reach -536732704.
	 */
	public static final int ALG_DEM2 = 131072;
	public static final int ALG_DEM2_AES128_CBC_HMAC_SHA1 = -536733551;
	public static final int ALG_DEM2_AES128_CBC_HMAC_SHA256 = -536733295;
	public static final int ALG_DEM2_KDF1_AES128_CBC_HMAC_SHA1 = -536717167;
	public static final int ALG_DEM2_KDF1_AES128_CBC_HMAC_SHA256 = -536716911;
	public static final int ALG_DEM2_KDF1_SM4_CBC_HMAC_SM3 = -536716335;
	/**
	 * -536739840 + 6144 + 128 + 57 = -536733511, where 57 is ALG_CIPHER_RC2_CBC (family 0x38 plus
	 * CBC).
	 */
	public static final int ALG_DEM2_RC264_CBC_HMAC_SHA1 = -536733511;
	public static final int ALG_DEM2_RC4X_HMAC_SHA1 = -536733496;
	public static final int ALG_DEM2_RC4X_HMAC_SHA256 = -536733240;
	public static final int ALG_DEM2_RC4_HMAC_SHA1 = -536733544;
	/**
	 * Carries CMAC (10240) and SM4_CBC (81) with no hash bits: -536739840 + 10240 + 81 =
	 * -536729519.
	 */
	public static final int ALG_DEM2_SM4_CBC_CMAC = -536729519;
	public static final int ALG_DEM2_SM4_CBC_HMAC_SHA1 = -536733487;
	public static final int ALG_DEM2_SM4_CBC_HMAC_SHA256 = -536733231;
	public static final int ALG_DEM2_SM4_CBC_HMAC_SM3 = -536732719;
	public static final int ALG_DEM2_ZUC_HMAC_SHA256 = -536733216;
	public static final int ALG_DEM2_ZUC_HMAC_SM3 = -536732704;
	/**
	 * DEM3 composites carry a MAC type and hash but no cipher bits: ALG_DEM3_HMAC_SHA1 =
	 * -536870912 + 196608 + 6144 + 128 = -536668032. Masking it with MASK_ALG_CIPHER gives 0.
	 */
	public static final int ALG_DEM3 = 196608;
	public static final int ALG_DEM3_HMAC_SHA1 = -536668032;
	public static final int ALG_DEM3_KMAC_SHA1 = -536661888;
	public static final int ALG_DEM3_KMAC_SM3 = -536661120;
	public static final int ALG_DEM4 = 262144;
	public static final int ALG_DEM4_AES128_CBC_GMAC = -536600559;
	public static final int ALG_DEM4_AES128_CTR_CMAC = -536598510;
	/**
	 * ALG_DEM5 has the same value as ALG_KWRAP (0x50000), so ALG_DEM_KWRAP, declared below as
	 * ALG_DEM | (0x5 << 16), equals ALG_DEM | ALG_DEM5.
	 */
	public static final int ALG_DEM5 = 327680;
	public static final int ALG_DEM6 = 393216;
	public static final int ALG_DEM7 = 458752;
	public static final int ALG_DEM_DAE = -536412160;
	/**
	 * PKI signature codes put an algorithm value in bits 16 to 23 above ALG_PKI: DSA is +0x100000
	 * and ECDSA +0x180000. Hash variants add the hash code, so ALG_DSA_SHA256 = 269484032 + 384 =
	 * 269484416.
	 */
	public static final int ALG_DSA = 269484032;
	public static final int ALG_DSA_SHA1 = 269484160;
	public static final int ALG_DSA_SHA256 = 269484416;
	public static final int ALG_ECDSA = 270008320;
	public static final int ALG_ECDSA_RAW = 273154048;
	public static final int ALG_ECDSA_SHA1 = 270008448;
	public static final int ALG_ECDSA_SHA256 = 270008704;
	/**
	 * 0x80000 is reused in several fields: it is ALG_OPE1 and the KEM1 step as well. The category
	 * it is combined with decides its meaning; ALG_PKE_ECSRP5 joins it to ALG_OTHERS, and
	 * ALG_PBC_ECSRP5 (-1341652992) joins it to ALG_PBC.
	 */
	public static final int ALG_ECSRP5 = 524288;
	public static final int ALG_ECS_SIGN_WITH_KEY_PREFIX = 176160768;
	public static final int ALG_EMAC = 2048;
	/**
	 * EMB is the single bit 24 (MASK_ALG_EMB). Because ALG_EMB1 is 0, any value with that bit
	 * clear reads as EMB1; ALG_EMB_EMB2 is ALG_OTHERS + 16777216 = 0xF1000000.
	 */
	public static final int ALG_EMB1 = 0;
	public static final int ALG_EMB2 = 16777216;
	public static final int ALG_EMB_EMB1 = -268435456;
	public static final int ALG_EMB_EMB2 = -251658240;
	public static final int ALG_EY_HNDSH = 540082176;
	/**
	 * These SSE field values reuse the DEM field bits: FNR and FPE1 are 0x10000, FF1 is 0x20000
	 * and FF3 is 0x30000, the same numbers as ALG_DEM1 to ALG_DEM3. ALG_SSE_FPE1 = ALG_SSE + 65536
	 * = -1610547200.
	 */
	public static final int ALG_FF1 = 131072;
	public static final int ALG_FF3 = 196608;
	public static final int ALG_FNR = 65536;
	public static final int ALG_FPE1 = 65536;
	public static final int ALG_GCMP_AES128 = -536600559;
	public static final int ALG_GMAC = 8192;
	/**
	 * Hash-to-range is the two-bit field at bits 22 and 23 (MASK_ALG_HASH2RANGE, 0x3 << 22). Its
	 * values are 0, 0x400000, 0x800000 and 0xC00000, so H2R1 cannot be told apart from a value
	 * where the field is unset.
	 */
	public static final int ALG_HASH2RANGE1 = 0;
	public static final int ALG_HASH2RANGE2 = 4194304;
	public static final int ALG_HASH2RANGE3 = 8388608;
	public static final int ALG_HASH2RANGE4 = 12582912;
	/**
	 * The standalone H2R codes add the field to ALG_OTHERS: -268435456 + 4194304 = -264241152 for
	 * H2R2.
	 */
	public static final int ALG_HASH2RANGE_H2R2 = -264241152;
	public static final int ALG_HASH2RANGE_H2R3 = -260046848;
	public static final int ALG_HASH2RANGE_H2R4 = -255852544;
	/**
	 * Hash codes fill bits 7 to 10 (MASK_ALG_HASH, 0x780): SHA1 0x80, SHA224 0x100, SHA256 0x180,
	 * SHA384 0x200, SHA512 0x280, MD5 0x300, SM3 0x380, SHA3_256 0x480. They overlap bitwise, so
	 * an SM3 id & ALG_HASH_SHA1 is nonzero. Test with (alg & MASK_ALG_HASH) == ALG_HASH_SHA1.
	 */
	public static final int ALG_HASH_MD5 = 768;
	public static final int ALG_HASH_SHA1 = 128;
	public static final int ALG_HASH_SHA224 = 256;
	public static final int ALG_HASH_SHA256 = 384;
	public static final int ALG_HASH_SHA384 = 512;
	public static final int ALG_HASH_SHA3_256 = 1152;
	public static final int ALG_HASH_SHA3_384 = 1408;
	public static final int ALG_HASH_SHA3_512 = 1664;
	public static final int ALG_HASH_SHA512 = 640;
	public static final int ALG_HASH_SM3 = 896;
	/**
	 * Has the same value as ALG_KDF3 (0xC000), so ALG_KDF_HKDF and ALG_KDF_KDF3 are also equal.
	 */
	public static final int ALG_HKDF = 49152;
	public static final int ALG_HMAC = 6144;
	/**
	 * The IBC category value 0x20000000 also equals ALG_IBE_KEM0 and ALG_IBE_EY_OLD_KEM, because
	 * those add nothing in the KEM field.
	 */
	public static final int ALG_IBC = 536870912;
	/**
	 * ALG_IBC_KGA_IBBE (0x2C000000 = 738197504) + ALG_HASH2RANGE4 (12582912) = 750780416; the SM3
	 * form adds 896.
	 */
	public static final int ALG_IBC_KGA_IBBE_H2R4 = 750780416;
	public static final int ALG_IBC_KGA_IBBE_H2R4_SM3 = 750781312;
	public static final int ALG_IBC_KGA_SK_H2R2 = 608174080;
	/**
	 * ALG_IBC_KGA_SOK (570425344) + EMB1 (0) + H2R2 (4194304) = 574619648; the SHA1 form adds 128.
	 */
	public static final int ALG_IBC_KGA_SOK_EMB1_H2R2 = 574619648;
	public static final int ALG_IBC_KGA_SOK_EMB1_H2R2_SHA1 = 574619776;
	/**
	 * ALG_IBE_KEM3 (538443776) + ALG_KWRAP (327680) = 538771456. The AES128_KDF1_SHA1 form adds 16
	 * + 16384 + 128 = 16528 to give 538787984.
	 */
	public static final int ALG_IBE_BFLMS_KWRAP = 538771456;
	public static final int ALG_IBE_BFLMS_KWRAP_AES128_KDF1_SHA1 = 538787984;
	/**
	 * The base ALG_IBE_CHN_EY_ESBDH_KEM is 0x28080000 (671612928). Adding DEM3 196608, KDF1 16384,
	 * KMAC 12288 and SHA1 128 gives 671838336; the SM3 form uses 896 instead of 128.
	 */
	public static final int ALG_IBE_CHN_EY_ESBDH_KEM_DEM3_KDF1_KMAC_SHA1 = 671838336;
	public static final int ALG_IBE_CHN_EY_ESBDH_KEM_DEM3_KDF1_KMAC_SM3 = 671839104;
	/**
	 * KEM1 (537395200) + DEM1 (65536) = 537460736. The full AES128_CBC_HMAC_SHA1 form adds 16384 +
	 * 6144 + 128 + 17 to give 537483409, and the HMAC_SM3 form uses 896 instead of 128.
	 */
	public static final int ALG_IBE_EY_ESBDH_KEM_DEM1 = 537460736;
	public static final int ALG_IBE_EY_ESBDH_KEM_DEM1_KDF1_AES128_CBC_HMAC_SHA1 = 537483409;
	public static final int ALG_IBE_EY_ESBDH_KEM_DEM1_KDF1_AES128_CBC_HMAC_SM3 = 537484177;
	public static final int ALG_IBE_EY_ESBDH_KEM_DEM2 = 537526272;
	public static final int ALG_IBE_EY_ESBDH_KEM_DEM2_KDF1_AES128_CBC_HMAC_SHA1 = 537548945;
	public static final int ALG_IBE_EY_ESBDH_KEM_DEM2_KDF1_AES128_CBC_HMAC_SM3 = 537549713;
	public static final int ALG_IBE_EY_ESBDH_KEM_DEM2_KDF1_AES128_CBC_KMAC_SHA1 = 537555089;
	public static final int ALG_IBE_EY_ESBDH_KEM_DEM2_KDF1_AES128_CBC_KMAC_SM3 = 537555857;
	/**
	 * 537395200 + 131072 (DEM2) + 16384 (KDF1) + 12288 (KMAC) + 896 (SM3) + 81 (SM4_CBC) =
	 * 537555921.
	 */
	public static final int ALG_IBE_EY_ESBDH_KEM_DEM2_KDF1_SM4_CBC_KMAC_SM3 = 537555921;
	public static final int ALG_IBE_EY_ESBDH_KEM_DEM3 = 537591808;
	public static final int ALG_IBE_EY_ESBDH_KEM_DEM3_KDF1_HMAC_SHA1 = 537614464;
	public static final int ALG_IBE_EY_ESBDH_KEM_DEM3_KDF1_HMAC_SM3 = 537615232;
	public static final int ALG_IBE_EY_ESBDH_KEM_DEM3_KDF1_KMAC_SHA1 = 537620608;
	public static final int ALG_IBE_EY_ESBDH_KEM_DEM3_KDF1_KMAC_SM3 = 537621376;
	/**
	 * Holds KEM1, DEM3, KDF1 and a hash (537395200 + 196608 + 16384 + 384 = 537608576) but no MAC
	 * type bits, so (value & MASK_ALG_MAC) is 0.
	 */
	public static final int ALG_IBE_EY_ESBDH_KEM_DEM3_KDF1_SHA256 = 537608576;
	public static final int ALG_IBE_EY_ESBDH_KEM_DEM3_KDF1_SM3 = 537609088;
	public static final int ALG_IBE_EY_ESBDH_KWRAP = 537722880;
	public static final int ALG_IBE_EY_ESBDH_KWRAP_AES128_KDF1_SHA1 = 537739408;
	public static final int ALG_IBE_EY_ESBDH_KWRAP_AES128_KDF1_SM3 = 537740176;
	public static final int ALG_IBE_EY_OLD_KEM = 536870912;
	public static final int ALG_IBE_EY_OLD_KEM_DEM1 = 536936448;
	public static final int ALG_IBE_EY_OLD_KEM_DEM1_KDF1_AES128_CBC_HMAC_SHA1 = 536959121;
	public static final int ALG_IBE_EY_OLD_KEM_DEM2 = 537001984;
	public static final int ALG_IBE_EY_OLD_KEM_DEM2_KDF1_AES128_CBC_HMAC_SHA1 = 537024657;
	/**
	 * The SSBDH KEM is the KEM field value 2 and equals ALG_IBE_KEM2 (0x20100000); its DEM forms
	 * add 65536, 131072 or 196608 in the same way as the ESBDH ones.
	 */
	public static final int ALG_IBE_EY_SSBDH_KEM = 537919488;
	public static final int ALG_IBE_EY_SSBDH_KEM_DEM1 = 537985024;
	public static final int ALG_IBE_EY_SSBDH_KEM_DEM1_KDF1_AES128_CBC_HMAC_SHA1 = 538007697;
	public static final int ALG_IBE_EY_SSBDH_KEM_DEM2 = 538050560;
	public static final int ALG_IBE_EY_SSBDH_KEM_DEM2_KDF1_AES128_CBC_HMAC_SHA1 = 538073233;
	public static final int ALG_IBE_EY_SSBDH_KEM_DEM3 = 538116096;
	public static final int ALG_IBE_EY_SSBDH_KEM_DEM3_KDF1_HMAC_SHA1 = 538138752;
	public static final int ALG_IBE_EY_SSBDH_KEM_DEM3_KDF1_KMAC_SHA1 = 538144896;
	public static final int ALG_IBE_EY_SSBDH_KWRAP = 538247168;
	public static final int ALG_IBE_EY_SSBDH_KWRAP_AES128_KDF1_SHA1 = 538263696;
	/**
	 * Under ALG_IBC the KEM field occupies bits 19 to 21 (MASK_ALG_IBE_KEM_CTG keeps it with the
	 * category). KEM0 to KEM3 are ALG_IBC plus 0, 0x80000, 0x100000 and 0x180000.
	 */
	public static final int ALG_IBE_KEM0 = 536870912;
	public static final int ALG_IBE_KEM1 = 537395200;
	public static final int ALG_IBE_KEM2 = 537919488;
	public static final int ALG_IBE_KEM3 = 538443776;
	/**
	 * SK codes start from ALG_IBC_KGA_SK (603979776). The CCLMS forms add the KEM3 value 0x180000
	 * (1572864), and the ESBDH forms add KEM1 (524288): 603979776 + 524288 = 604504064 =
	 * ALG_IBE_SK_EY_ESBDH_KEM.
	 */
	public static final int ALG_IBE_SK_CCLMS_KEM_DEM1_KDF1_AES128_CBC_HMAC_SHA1 = 605640849;
	public static final int ALG_IBE_SK_CCLMS_KEM_DEM3_KDF1_HMAC_SHA1 = 605771904;
	public static final int ALG_IBE_SK_CCLMS_KWRAP_AES128_KDF1_SHA1 = 605896848;
	public static final int ALG_IBE_SK_EY_ESBDH_KEM = 604504064;
	public static final int ALG_IBE_SK_EY_ESBDH_KEM_DEM1_KDF1_AES128_CBC_HMAC_SHA1 = 604592273;
	public static final int ALG_IBE_SK_EY_ESBDH_KEM_DEM3_KDF1_HMAC_SHA1 = 604723328;
	public static final int ALG_IBE_SK_EY_ESBDH_KWRAP_AES128_KDF1_SHA1 = 604848272;
	/**
	 * Starts from ALG_IBE_SOK_EY_ESBDH_KEM (0x22080000 = 570949632): + 65536 + 16384 + 6144 + 128
	 * + 17 = 571037841. MASK_ALG_IBE_KGA_KEM_CTG reduces it back to 0x22080000.
	 */
	public static final int ALG_IBE_SOK_EY_ESBDH_KEM_DEM1_KDF1_AES128_CBC_HMAC_SHA1 = 571037841;
	public static final int ALG_IBE_SOK_EY_ESBDH_KEM_DEM2_KDF1_AES128_CBC_HMAC_SHA1 = 571103377;
	public static final int ALG_IBE_SOK_EY_ESBDH_KEM_DEM2_KDF1_AES128_CBC_KMAC_SHA1 = 571109521;
	public static final int ALG_IBE_SOK_EY_ESBDH_KEM_DEM3_KDF1_HMAC_SHA1 = 571168896;
	public static final int ALG_IBE_SOK_EY_ESBDH_KEM_DEM3_KDF1_KMAC_SHA1 = 571175040;
	public static final int ALG_IBE_SOK_EY_ESBDH_KWRAP_AES128_KDF1_SHA1 = 571293840;
	/**
	 * Equal to ALG_IBC_KGA_SOK (0x22000000), since KEM0 adds nothing.
	 */
	public static final int ALG_IBE_SOK_EY_OLD_KEM = 570425344;
	public static final int ALG_IBE_SOK_EY_SSBDH_KEM = 571473920;
	public static final int ALG_IBE_SOK_EY_SSBDH_KEM_DEM1_KDF1_AES128_CBC_HMAC_SHA1 = 571562129;
	public static final int ALG_IBE_SOK_EY_SSBDH_KEM_DEM2_KDF1_AES128_CBC_HMAC_SHA1 = 571627665;
	public static final int ALG_IBE_SOK_EY_SSBDH_KEM_DEM3_KDF1_HMAC_SHA1 = 571693184;
	public static final int ALG_IBE_SOK_EY_SSBDH_KEM_DEM3_KDF1_KMAC_SHA1 = 571699328;
	public static final int ALG_IBE_SOK_EY_SSBDH_KWRAP_AES128_KDF1_SHA1 = 571818128;
	/**
	 * The SHA1 and SM3 signature forms add only the hash code to the base: ALG_IBS_BLMQ_SHA1 =
	 * 539361280 + 128, and ALG_IBS_CHN_SM3 = 539426816 + 896.
	 */
	public static final int ALG_IBS_BLMQ = 539361280;
	public static final int ALG_IBS_BLMQ_SHA1 = 539361408;
	public static final int ALG_IBS_CC = 539230208;
	public static final int ALG_IBS_CC_SHA1 = 539230336;
	public static final int ALG_IBS_CHN = 539426816;
	public static final int ALG_IBS_CHN_SHA1 = 539426944;
	public static final int ALG_IBS_CHN_SM3 = 539427712;
	public static final int ALG_IBS_ECDSA = 540213248;
	public static final int ALG_IBS_HESS = 539295744;
	public static final int ALG_IBS_HESS_SHA1 = 539295872;
	public static final int ALG_IBS_SM2 = 540147712;
	public static final int ALG_IKE_CCCT = 539492352;
	public static final int ALG_IKE_CHN = 540016640;
	public static final int ALG_IKE_ECDH_SIGN = 270532608;
	public static final int ALG_IKE_MB = 539557888;
	public static final int ALG_IKE_SM2 = 271056896;
	public static final int ALG_IKE_SSL = 277872640;
	/**
	 * The KDF field is bits 14 and 15 (MASK_ALG_KDF, 0xc000), with KDF4 0, KDF1 0x4000, KDF2
	 * 0x8000 and KDF3 0xC000. KDF3 equals KDF1 | KDF2, and an id with no KDF bits reads as KDF4.
	 */
	public static final int ALG_KDF1 = 16384;
	public static final int ALG_KDF2 = 32768;
	public static final int ALG_KDF3 = 49152;
	public static final int ALG_KDF4 = 0;
	/**
	 * Standalone KDF codes are ALG_OTHERS + KDF field + hash. For example, ALG_KDF_KDF1_SHA256 =
	 * -268435456 + 16384 + 384 = -268418688, and ALG_KDF_HKDF_SM3 = -268386304 + 896 = -268385408.
	 */
	public static final int ALG_KDF_HKDF = -268386304;
	public static final int ALG_KDF_HKDF_SHA256 = -268385920;
	public static final int ALG_KDF_HKDF_SHA3_256 = -268385152;
	public static final int ALG_KDF_HKDF_SM3 = -268385408;
	public static final int ALG_KDF_KDF1 = -268419072;
	public static final int ALG_KDF_KDF1_SHA1 = -268418944;
	public static final int ALG_KDF_KDF1_SHA256 = -268418688;
	public static final int ALG_KDF_KDF1_SM3 = -268418176;
	public static final int ALG_KDF_KDF2 = -268402688;
	public static final int ALG_KDF_KDF2_SHA1 = -268402560;
	public static final int ALG_KDF_KDF2_SHA256 = -268402304;
	public static final int ALG_KDF_KDF2_SM3 = -268401792;
	public static final int ALG_KDF_KDF3 = -268386304;
	/**
	 * Equals ALG_OTHERS because KDF4 is 0. The 3DES form on the next line adds ALG_CIPHER_3DES
	 * (8), a cipher family that MASK_ALG_KDF_FULL keeps, since that mask takes in bits 3 to 6 but
	 * not the mode bits 0 to 2.
	 */
	public static final int ALG_KDF_KDF4 = -268435456;
	public static final int ALG_KDF_KDF4_3DES = -268435448;
	/**
	 * These ECS options are separate bits (4, 8, 16, 32) and can be ORed together;
	 * ALG_ECS_SIGN_WITH_KEY_PREFIX (176160768) is ALG_KGA_ECS (0xA000000) plus 0x800000.
	 */
	public static final int ALG_KGA_ECS_KGEN_KDF = 4;
	public static final int ALG_KGC_ECS_KEY_ENCODE = 16;
	public static final int ALG_KGC_ECS_KEY_SCHNORR = 32;
	public static final int ALG_KGC_ECS_KGEN_INDEX = 8;
	public static final int ALG_KMAC = 12288;
	public static final int ALG_KWRAP = 327680;
	/**
	 * MAC category 0xC0000000. Composites add a MAC type and then a hash or a cipher:
	 * ALG_MAC_HMAC_SHA256 = -1073741824 + 6144 + 384 = -1073735296. CMAC, EMAC and RMAC carry
	 * cipher families; HMAC, KMAC and TMAC carry hashes.
	 */
	public static final int ALG_MAC = -1073741824;
	public static final int ALG_MAC_CMAC = -1073731584;
	/**
	 * The cipher suffix adds the family code only: 3DES +8, AES128 +16, SCB2 +40 (0x28), SM4 +80.
	 * So ALG_MAC_CMAC_SM4 = -1073731584 + 80 = -1073731504.
	 */
	public static final int ALG_MAC_CMAC_3DES = -1073731576;
	public static final int ALG_MAC_CMAC_AES128 = -1073731568;
	public static final int ALG_MAC_CMAC_SCB2 = -1073731544;
	public static final int ALG_MAC_CMAC_SM4 = -1073731504;
	public static final int ALG_MAC_EMAC = -1073739776;
	public static final int ALG_MAC_EMAC_3DES = -1073739768;
	public static final int ALG_MAC_EMAC_AES128 = -1073739760;
	public static final int ALG_MAC_EMAC_SCB2 = -1073739736;
	public static final int ALG_MAC_EMAC_SM4 = -1073739696;
	public static final int ALG_MAC_GMAC = -1073733632;
	public static final int ALG_MAC_HMAC = -1073735680;
	public static final int ALG_MAC_HMAC_SHA1 = -1073735552;
	public static final int ALG_MAC_HMAC_SHA256 = -1073735296;
	public static final int ALG_MAC_HMAC_SHA3_256 = -1073734528;
	public static final int ALG_MAC_HMAC_SHA3_384 = -1073734272;
	public static final int ALG_MAC_HMAC_SHA3_512 = -1073734016;
	public static final int ALG_MAC_HMAC_SM3 = -1073734784;
	public static final int ALG_MAC_KMAC = -1073729536;
	public static final int ALG_MAC_KMAC_SHA1 = -1073729408;
	public static final int ALG_MAC_KMAC_SM3 = -1073728640;
	public static final int ALG_MAC_RMAC = -1073737728;
	public static final int ALG_MAC_RMAC_3DES = -1073737720;
	public static final int ALG_MAC_RMAC_AES128 = -1073737712;
	public static final int ALG_MAC_RMAC_SCB2 = -1073737688;
	public static final int ALG_MAC_RMAC_SM4 = -1073737648;
	/**
	 * ALG_MAC + TMAC (14336) = -1073727488; SHA3_512 adds 1664 to give -1073725824.
	 */
	public static final int ALG_MAC_TMAC = -1073727488;
	public static final int ALG_MAC_TMAC_SHA256 = -1073727104;
	public static final int ALG_MAC_TMAC_SHA3_256 = -1073726336;
	public static final int ALG_MAC_TMAC_SHA3_384 = -1073726080;
	public static final int ALG_MAC_TMAC_SHA3_512 = -1073725824;
	public static final int ALG_MAC_TMAC_SM3 = -1073726592;
	/**
	 * Holds the same bits as MASK_ALG_IBC_CTG (0xF03F0000). On ALG_AKE_CHN_KDF1_SHA1_BOTH_KCF
	 * (0x21B04080) it keeps 0x20300000 = ALG_IKE_CHN, dropping the KCF, KDF and hash bits.
	 */
	public static final int ALG_MASK_AKE = -264306688;
	public static final int ALG_OPE1 = 524288;
	/**
	 * Has all four category bits set, so it equals MASK_ALG_CATEGORY, ALG_KDF_KDF4 and
	 * ALG_EMB_EMB1 (-268435456), and (id & MASK_ALG_CATEGORY) == ALG_OTHERS tests for this
	 * category.
	 */
	public static final int ALG_OTHERS = -268435456;
	/**
	 * PBC category 0xB0000000; ALG_PBC_PBES2 adds 0x100000, ALG_PBC_PBKDF2 adds 0x180000, and
	 * ALG_PBC_ECSRP5 adds 0x80000.
	 */
	public static final int ALG_PBC = -1342177280;
	public static final int ALG_PBC_ECSRP5 = -1341652992;
	public static final int ALG_PBC_PBES2 = -1341128704;
	public static final int ALG_PBC_PBKDF2 = -1340604416;
	public static final int ALG_PBES2 = 1048576;
	/**
	 * ALG_PBC + ALG_PBKDF2_PRF1_SHA1 (1579136) + ALG_CIPHER_AES128_CBC (17) = -1340598127. The
	 * PBES2 bit 0x100000 already lies inside ALG_PBKDF2 (0x180000), so ORing both gives the PBKDF2
	 * value, and MASK_ALG_PBC_FULL maps this code to ALG_PBC_PBKDF2.
	 */
	public static final int ALG_PBES2_PBKDF2_PRF1_SHA1_AES128_CBC = -1340598127;
	public static final int ALG_PBKDF2 = 1572864;
	/**
	 * ALG_PBKDF2 (1572864) + 6144, the same value as ALG_HMAC, = 1579008; the SHA1 form adds 128.
	 */
	public static final int ALG_PBKDF2_PRF1 = 1579008;
	public static final int ALG_PBKDF2_PRF1_SHA1 = 1579136;
	public static final int ALG_PKE_ECSRP5 = -267911168;
	/**
	 * Holds the same value as ALG_RSA_PKCS1_SHA1, which is ALG_RSA_PKCS1 (0x10080000) + 128; the
	 * SHA256 pair likewise match.
	 */
	public static final int ALG_PKE_RSA_PKCS1_SHA1 = 268959872;
	public static final int ALG_PKE_RSA_PKCS1_SHA256 = 268960128;
	public static final int ALG_PKE_UNAUTH = -267386880;
	public static final int ALG_PKI = 268435456;
	public static final int ALG_RMAC = 4096;
	public static final int ALG_RSA_OAEP = 275775488;
	public static final int ALG_RSA_PKCS1 = 268959744;
	public static final int ALG_RSA_PKCS1_SHA1 = 268959872;
	public static final int ALG_RSA_PKCS1_SHA256 = 268960128;
	/**
	 * Has the same value as ALG_SM2_SIGN (ALG_PKI + 0x300000); ALG_SM2_SM3 adds 896.
	 */
	public static final int ALG_SM2 = 271581184;
	public static final int ALG_SM2_ENCR = 272105472;
	public static final int ALG_SM2_SIGN = 271581184;
	public static final int ALG_SM2_SM3 = 271582080;
	public static final int ALG_SM2_THRESHOLD_KEY = 272629760;
	/**
	 * 0x12000000 = ALG_PKI | ALG_KGA_SOK, the same layout as ALG_SK_SS and ALG_CHN_SS near the
	 * end; the three hash forms add 128, 384 and 896.
	 */
	public static final int ALG_SOK_SS = 301989888;
	public static final int ALG_SOK_SS_SHA1 = 301990016;
	public static final int ALG_SOK_SS_SHA256 = 301990272;
	public static final int ALG_SOK_SS_SM3 = 301990784;
	/**
	 * SSE category 0xA0000000. Composites add a field value (FPE1 0x10000, FF1 0x20000, FF3
	 * 0x30000, OPE1 0x80000) and then ECB ciphers 19 (AES128) or 83 (SM4): ALG_SSE_FF1_SM4_ECB =
	 * -1610481664 + 83. ALG_SSE_FPE2 holds the same value as ALG_SSE_FF1.
	 */
	public static final int ALG_SSE = -1610612736;
	public static final int ALG_SSE_FF1 = -1610481664;
	public static final int ALG_SSE_FF1_AES128_ECB = -1610481645;
	public static final int ALG_SSE_FF1_SM4_ECB = -1610481581;
	public static final int ALG_SSE_FF3 = -1610416128;
	public static final int ALG_SSE_FF3_AES128_ECB = -1610416109;
	public static final int ALG_SSE_FF3_SM4_ECB = -1610416045;
	public static final int ALG_SSE_FPE1 = -1610547200;
	public static final int ALG_SSE_FPE1_AES128_ECB = -1610547181;
	public static final int ALG_SSE_FPE1_SM4_ECB = -1610547117;
	public static final int ALG_SSE_FPE2 = -1610481664;
	public static final int ALG_SSE_OPE1 = -1610088448;
	/**
	 * Threshold composites are ALG_THRESHOLD plus one THRESHOLD_ALG_* bit: ALG_THRESHOLD_SM9_DEC =
	 * 0x40000000 + 0x400000 = 1077936128, and ALG_THRESHOLD_SM9 = 0x40000000 + 0x8000000. The _SM3
	 * forms add 896.
	 */
	public static final int ALG_THRESHOLD = 1073741824;
	public static final int ALG_THRESHOLD_SM2 = 1074790400;
	public static final int ALG_THRESHOLD_SM2_DEC = 1073807360;
	public static final int ALG_THRESHOLD_SM2_SM3 = 1074791296;
	public static final int ALG_THRESHOLD_SM9 = 1207959552;
	public static final int ALG_THRESHOLD_SM9_2IBS = 1073872896;
	public static final int ALG_THRESHOLD_SM9_2IBS_SM3 = 1073873792;
	public static final int ALG_THRESHOLD_SM9_DEC = 1077936128;
	public static final int ALG_THRESHOLD_SM9_DEC_LITE = 1082130432;
	public static final int ALG_THRESHOLD_SM9_PCS = 1075838976;
	public static final int ALG_THRESHOLD_SM9_PCS_SM3 = 1075839872;
	public static final int ALG_THRESHOLD_SM9_SM3 = 1207960448;
	public static final int ALG_TMAC = 14336;
	/**
	 * Attribute selectors, not flags: ISSUERNAME (3) equals COMMONNAME | NAME_BYTES, so compare
	 * with == rather than testing bits.
	 */
	public static final int CERT_ATTR_COMMONNAME = 2;
	public static final int CERT_ATTR_EMAIL = 8;
	public static final int CERT_ATTR_ISSUERNAME = 3;
	public static final int CERT_ATTR_NAME_BYTES = 1;
	public static final int CERT_ATTR_SERIAL = 4;
	public static final int CERT_ATTR_SUBJECTNAME = 7;
	public static final int CERT_ATTR_VALIDEND = 6;
	public static final int CERT_ATTR_VALIDSTART = 5;
	/**
	 * CHN_HID_ENC and CHN_HID_EXCH hold the same value, 2, so code comparing values cannot tell
	 * them apart.
	 */
	public static final int CHN_HID_ENC = 2;
	public static final int CHN_HID_ENC_STD = 3;
	public static final int CHN_HID_EXCH = 2;
	public static final int CHN_HID_PLCY = 16;
	public static final int CHN_HID_SIGN = 1;
	/**
	 * Options 1, 2, 4, 8 and 16 are separate bits and can be ORed. GEN_CIPHER_NO_IV, NO_SECRET and
	 * NO_SALT below reuse 2, 4 and 8, the same positions as the GEN_IV, GEN_KEY and GEN_SALT
	 * masks.
	 */
	public static final int CIPHER_FLAGS_GEN_IV_MASK = 2;
	public static final int CIPHER_FLAGS_GEN_KEY_MASK = 4;
	public static final int CIPHER_FLAGS_GEN_SALT_MASK = 8;
	public static final int CIPHER_FLAGS_PADDING_MASK = 1;
	public static final int CIPHER_NO_IV_OUTPUT = 16;
	public static final int CLEAN_RAW_KEY = 256;
	public static final int CLEPUBKEY_ATTR_PUBKEYDATA = 11;
	public static final int CLEPUBKEY_ATTR_PUBKEYDATAANDPREC = 13;
	public static final int COMPRESSION_ALG_FASTZP = 2;
	public static final int COMPRESSION_ALG_ZIP = 1;
	/**
	 * Sequential selectors 0 to 5, with CONTAINER_ATTR_BASE at 0; compare with ==.
	 */
	public static final int CONTAINER_ATTR_ALGTYPE = 2;
	public static final int CONTAINER_ATTR_BASE = 0;
	public static final int CONTAINER_ATTR_BASICID = 5;
	public static final int CONTAINER_ATTR_DNSERIAL = 4;
	public static final int CONTAINER_ATTR_NAME = 1;
	public static final int CONTAINER_ATTR_SUBJECT = 3;
	public static final int DEM_MAC_ATTR_SECRET = 1;
	public static final int DEM_SECKEY_ATTR_DEVICE = 4;
	public static final int DEV_ADMIN_PIN = 2;
	public static final int DEV_USER_PIN = 1;
	/**
	 * Configuration selectors are plain codes (1 to 12, and 15), not bits;
	 * LORLERO_CONFIG_CHN_RAW_INF_STD_FORM (4) and the rest must be matched exactly.
	 */
	public static final int LORLERO_CONFIG_APP_PATH = 1;
	public static final int LORLERO_CONFIG_CHN_CODE_METHOD = 3;
	public static final int LORLERO_CONFIG_CHN_OID = 2;
	public static final int LORLERO_CONFIG_CHN_RAW_INF_STD_FORM = 4;
	public static final int LORLERO_CONFIG_ECC_PRECOMP = 7;
	public static final int LORLERO_CONFIG_ECS = 6;
	public static final int LORLERO_CONFIG_ECS_PREC_MAX = 9;
	public static final int LORLERO_CONFIG_FPE_CONF = 11;
	public static final int LORLERO_CONFIG_FPE_PREC = 12;
	public static final int LORLERO_CONFIG_PREC_ITEM = 10;
	public static final int LORLERO_CONFIG_PSKF_SO = 15;
	public static final int LORLERO_CONFIG_SM9_PREC_MAX = 8;
	public static final int LORLERO_CONFIG_XC = 5;
	public static final int FORMAT_PEM = 3;
	/**
	 * FPE key attribute selectors numbered 1 to 14; like the other *_ATTR_* groups they are codes,
	 * not flags.
	 */
	public static final int FPEKEY_ATTR_BIRTHDAY_OPE_KEY = 14;
	public static final int FPEKEY_ATTR_DATE_MAX = 12;
	public static final int FPEKEY_ATTR_DIFF_PLAIN = 13;
	public static final int FPEKEY_ATTR_DOBULE_MAX = 9;
	public static final int FPEKEY_ATTR_DOUBLE_SCALE = 8;
	public static final int FPEKEY_ATTR_INPUT_LENGTH = 4;
	public static final int FPEKEY_ATTR_INPUT_RADIX = 5;
	public static final int FPEKEY_ATTR_INPUT_TYPE = 3;
	public static final int FPEKEY_ATTR_INT64_MAX = 11;
	public static final int FPEKEY_ATTR_PREC_TYPE = 10;
	public static final int FPEKEY_ATTR_SECRET = 1;
	public static final int FPEKEY_ATTR_SEGT_PREC = 6;
	public static final int FPEKEY_ATTR_SEGT_SIZE = 7;
	public static final int FPEKEY_ATTR_TWEAK = 2;
	/**
	 * Separate bits 1, 2 and 4 that may be combined, for example FPE_FIXED_TWEAK | FPE_FIXED_SGMT
	 * = 5.
	 */
	public static final int FPE_FIXED_INLEN = 2;
	public static final int FPE_FIXED_SGMT = 4;
	public static final int FPE_FIXED_TWEAK = 1;
	/**
	 * Input type codes ranging from 1 to 125 that are not bit flags (FPE_INPUT_STR_BASE62 is 8 and
	 * FPE_INPUT_ENCODED is 10), so a type is matched by equality only.
	 */
	public static final int FPE_INPUT_2BASE62 = 98;
	public static final int FPE_INPUT_2DIGITS = 92;
	public static final int FPE_INPUT_3BASE62 = 99;
	public static final int FPE_INPUT_3DIGITS = 93;
	public static final int FPE_INPUT_4DIGITS = 94;
	public static final int FPE_INPUT_5DIGITS = 95;
	public static final int FPE_INPUT_6DIGITS = 96;
	public static final int FPE_INPUT_7DIGITS = 97;
	public static final int FPE_INPUT_ACCOUNT_SPEC = 103;
	public static final int FPE_INPUT_CHARSET_SET = 87;
	public static final int FPE_INPUT_CHINESE_SET = 86;
	public static final int FPE_INPUT_DATE = 14;
	public static final int FPE_INPUT_DATE_MAX = 37;
	public static final int FPE_INPUT_DOUBLE_MAX = 34;
	public static final int FPE_INPUT_ELEVATION = 33;
	public static final int FPE_INPUT_EMAIL_822 = 17;
	public static final int FPE_INPUT_EMAIL_822_LOWC = 16;
	public static final int FPE_INPUT_ENCODED = 10;
	public static final int FPE_INPUT_ENCODE_EXT = 35;
	public static final int FPE_INPUT_FORENAME_SPEC = 85;
	public static final int FPE_INPUT_GBK_CN_SEARCH = 122;
	public static final int FPE_INPUT_GBK_CN_SPEC = 110;
	public static final int FPE_INPUT_GBK_SEARCH = 125;
	public static final int FPE_INPUT_GBK_SPEC = 113;
	public static final int FPE_INPUT_IDCARD = 15;
	public static final int FPE_INPUT_IDCARD_DATE = 82;
	public static final int FPE_INPUT_IDCARD_DATE_ORDER = 88;
	public static final int FPE_INPUT_IDCARD_DATE_SEQ = 83;
	public static final int FPE_INPUT_IDCARD_ORDER = 117;
	public static final int FPE_INPUT_IDCARD_PINGAN = 100;
	public static final int FPE_INPUT_IDCARD_SPEC = 101;
	public static final int FPE_INPUT_IDCARD_ZONE = 81;
	public static final int FPE_INPUT_IDCARD_ZONE_SEQ = 118;
	public static final int FPE_INPUT_IEEE754_B32 = 27;
	public static final int FPE_INPUT_IEEE754_B32_NORM = 29;
	public static final int FPE_INPUT_IEEE754_B64 = 28;
	public static final int FPE_INPUT_IEEE754_B64_NORM = 30;
	public static final int FPE_INPUT_INT32 = 21;
	public static final int FPE_INPUT_INT64 = 22;
	public static final int FPE_INPUT_INT64_MAX = 36;
	public static final int FPE_INPUT_IPV4 = 3;
	public static final int FPE_INPUT_IPV6 = 4;
	public static final int FPE_INPUT_LATITUDE_NINETY = 31;
	public static final int FPE_INPUT_LONGITUDUE_ONEEIGHTY = 32;
	public static final int FPE_INPUT_MOBILE_SPEC = 102;
	public static final int FPE_INPUT_NAME_GBK_SPEC = 107;
	public static final int FPE_INPUT_NAME_UNICODE_SPEC = 106;
	public static final int FPE_INPUT_NAME_UTF8_SPEC = 105;
	public static final int FPE_INPUT_NUMBER = 1;
	public static final int FPE_INPUT_STRING = 2;
	public static final int FPE_INPUT_STR_BASE10 = 6;
	public static final int FPE_INPUT_STR_BASE36_SPEC = 116;
	public static final int FPE_INPUT_STR_BASE52 = 7;
	public static final int FPE_INPUT_STR_BASE52_SPEC = 115;
	public static final int FPE_INPUT_STR_BASE62 = 8;
	public static final int FPE_INPUT_STR_BASE62_SPEC = 114;
	public static final int FPE_INPUT_STR_BASE95 = 9;
	public static final int FPE_INPUT_STR_GBK = 11;
	public static final int FPE_INPUT_STR_GBK_CN = 18;
	public static final int FPE_INPUT_STR_UNICODE = 12;
	public static final int FPE_INPUT_STR_UNICODE_CN = 19;
	public static final int FPE_INPUT_STR_UTF8 = 13;
	public static final int FPE_INPUT_STR_UTF8_CN = 20;
	public static final int FPE_INPUT_SURNAME_SPEC = 84;
	public static final int FPE_INPUT_TELE_SPEC = 104;
	public static final int FPE_INPUT_TIMESP_MAX = 38;
	public static final int FPE_INPUT_TIMESTAMP = 5;
	public static final int FPE_INPUT_UNICODE_CN_SEARCH = 121;
	public static final int FPE_INPUT_UNICODE_CN_SPEC = 109;
	public static final int FPE_INPUT_UNICODE_SEARCH = 124;
	public static final int FPE_INPUT_UNICODE_SPEC = 112;
	public static final int FPE_INPUT_UTF8_CN_SEARCH = 120;
	public static final int FPE_INPUT_UTF8_CN_SPEC = 108;
	public static final int FPE_INPUT_UTF8_SEARCH = 123;
	public static final int FPE_INPUT_UTF8_SPEC = 111;
	public static final int GEN_CIPHER_NO_IV = 2;
	public static final int GEN_CIPHER_NO_SALT = 8;
	public static final int GEN_CIPHER_NO_SECRET = 4;
	/**
	 * Device kind codes 1 to 10, compared by value.
	 */
	public static final int GM_DEVICE_BJCA = 7;
	public static final int GM_DEVICE_CNSTD = 1;
	public static final int GM_DEVICE_CRYPTOAPI = 3;
	public static final int GM_DEVICE_PKCS11 = 2;
	public static final int GM_DEVICE_SDF = 9;
	public static final int GM_DEVICE_SJY = 4;
	public static final int GM_DEVICE_SKF = 10;
	public static final int GM_DEVICE_USERDEFINE = 8;
	public static final int GM_DEVICE_VIRT = 5;
	public static final int GM_DEVICE_XENGINE = 6;
	/**
	 * Error codes are negative; GM_SUCCESS further down is +1, so a result of 0 is neither the
	 * success code nor one of these errors.
	 */
	public static final int GM_ERROR_AUTH_ATTR_UNSUPPORTED = -89;
	public static final int GM_ERROR_DEVICE_COMM = -504;
	public static final int GM_ERROR_DEVICE_LOCKED = -95;
	public static final int GM_ERROR_LOADING_CERTIFICATE = -71;
	public static final int GM_ERROR_NET_LENGTHERROR = -223;
	public static final int GM_ERROR_PRVKEY_REVOKED = -107;
	/**
	 * A three-way result: 1 verified, 0 not verified, -1 no key. The -1 value also equals
	 * GM_ERROR_MEMORY_FAILURE, so the caller must know which kind of result it holds.
	 */
	public static final int GM_SIGNATURE_VERIFY_FAILURE = 0;
	public static final int GM_SIGNATURE_VERIFY_FAILURE_MISSING_KEY = -1;
	public static final int GM_SIGNATURE_VERIFY_SUCCESS = 1;
	/**
	 * The S/MIME mail flags use the top byte: COMP 0x80000000 (negative as an int), F64
	 * 0x40000000, and B64, ZDM, SD, PD and IBC further down. Test them with (flags & X) != 0, not
	 * with a sign or > 0 check.
	 */
	public static final int GM_SMAIL_COMP = -2147483648;
	public static final int GM_SMAIL_F64 = 1073741824;
	/**
	 * Selectors for private-key attributes, numbered 1 to 15 and 21 to 29; equality only.
	 */
	public static final int IBCPRVKEY_ATTR_ACTIVIATIONID = 13;
	public static final int IBCPRVKEY_ATTR_ACTVKEY = 12;
	public static final int IBCPRVKEY_ATTR_ACTVPOLICY = 11;
	public static final int IBCPRVKEY_ATTR_ALG = 8;
	public static final int IBCPRVKEY_ATTR_BASICID = 1;
	public static final int IBCPRVKEY_ATTR_CLPRVKEY = 22;
	public static final int IBCPRVKEY_ATTR_DNANDSERIAL = 4;
	public static final int IBCPRVKEY_ATTR_ECS_KEY = 27;
	public static final int IBCPRVKEY_ATTR_ENCODEDID = 3;
	public static final int IBCPRVKEY_ATTR_GROUP = 23;
	public static final int IBCPRVKEY_ATTR_IDTAG = 2;
	public static final int IBCPRVKEY_ATTR_KEYELEMENT = 24;
	public static final int IBCPRVKEY_ATTR_KEYINDEX = 26;
	public static final int IBCPRVKEY_ATTR_KEYVALUE = 21;
	public static final int IBCPRVKEY_ATTR_KGA = 7;
	public static final int IBCPRVKEY_ATTR_PAIRING = 25;
	public static final int IBCPRVKEY_ATTR_PRVKEY = 14;
	public static final int IBCPRVKEY_ATTR_PRVKEYDATA = 28;
	public static final int IBCPRVKEY_ATTR_PUBKEYDATA = 29;
	public static final int IBCPRVKEY_ATTR_SCHEMA = 5;
	public static final int IBCPRVKEY_ATTR_STATUS = 9;
	public static final int IBCPRVKEY_ATTR_SYSPARAM = 15;
	public static final int IBCPRVKEY_ATTR_USAGE = 10;
	public static final int IBCPRVKEY_ATTR_VALIDTIME = 6;
	/**
	 * IBC private-key status uses 1 and 2, while GM_ID_STATUS_* further down uses 0 and 1, so the
	 * two sets are not interchangeable.
	 */
	public static final int IBCPRVKEY_STATUS_ACTIVIATED = 1;
	public static final int IBCPRVKEY_STATUS_DEACTIVIATED = 2;
	public static final int IBCPUBKEY_ATTR_BASICID = 1;
	public static final int IBCPUBKEY_ATTR_DNANDSERIAL = 4;
	public static final int IBCPUBKEY_ATTR_ENCODEDID = 3;
	public static final int IBCPUBKEY_ATTR_IDTAG = 2;
	public static final int IBCPUBKEY_ATTR_KEYINDEX = 10;
	public static final int IBCPUBKEY_ATTR_PAIRING = 8;
	public static final int IBCPUBKEY_ATTR_SCHEMA = 5;
	/**
	 * Application ids are single bits (1 to 32), so several can be ORed into one mask.
	 */
	public static final int IBC_APPID_EMAIL = 1;
	public static final int IBC_APPID_ESMS = 32;
	public static final int IBC_APPID_GTFE = 2;
	public static final int IBC_APPID_GTFS = 4;
	public static final int IBC_APPID_OA = 16;
	public static final int IBC_APPID_SSL = 8;
	/**
	 * Each usage mask is the union of two KEYUSAGE bits: EMAIL is 0x80000000 | 0x40000000 =
	 * 0xC0000000 (negative as an int), GTFE is 0x20000000 | 0x10000000, and GTFS is 0x8000000 |
	 * 0x4000000. SSLVPN equals KEYUSAGE_SSLVPN and LOGIN equals KEYUSAGE_OA_DEC_SIGN (0x8000).
	 */
	public static final int IBC_APP_USAGE_EMAIL = -1073741824;
	public static final int IBC_APP_USAGE_GTFE = 805306368;
	public static final int IBC_APP_USAGE_GTFS = 201326592;
	public static final int IBC_APP_USAGE_LOGIN = 32768;
	public static final int IBC_APP_USAGE_SSLVPN = 33554432;
	/**
	 * These initialisation options combine by OR with INIT_LORLERO_HARDRND; for example
	 * HEALTH_CHECK | HARDWARE_MISSING_QUIT = 10.
	 */
	public static final int INIT_LORLERO_HARDWARE_MISSING_QUIT = 8;
	public static final int INIT_LORLERO_HEALTH_CHECK = 2;
	public static final int INIT_LORLERO_HEALTH_CHECK_QUIT = 4;
	public static final int LIBCTX_ATTR_AUTHSERVER = 7;
	public static final int LIBCTX_ATTR_ZDMTEMPL = 12;
	/**
	 * Lightweight-encryption options spread over separate bits, from 0x1000 (IGN_POS) up to
	 * 0x80000000 (INTPUT_FPEHANDLE, negative as an int), and can be ORed with the low
	 * output-format bits.
	 */
	public static final int LITE_ENC_COMPRESS = 536870912;
	public static final int LITE_ENC_IGN_POS = 4096;
	public static final int LITE_ENC_INTPUT_FPEHANDLE = -2147483648;
	public static final int LITE_ENC_INTPUT_HANDLE = 8192;
	/**
	 * ENC is 0 and DEC is 1. DEC has the same value as LITE_ENC_OUTPUT_BASE64, so a mode and an
	 * output format ORed into one int could not be told apart.
	 */
	public static final int LITE_ENC_MODE_DEC = 1;
	public static final int LITE_ENC_MODE_ENC = 0;
	public static final int LITE_ENC_NOHASH = 1073741824;
	/**
	 * Output forms use bits 1, 2, 4 and 8; STRING_TERM (0x4000) and TLV (0x8000) sit in separate
	 * higher bits and can be added to them.
	 */
	public static final int LITE_ENC_OUTPUT_BASE64 = 1;
	public static final int LITE_ENC_OUTPUT_BASE64_HEX = 4;
	public static final int LITE_ENC_OUTPUT_HEX = 2;
	public static final int LITE_ENC_OUTPUT_HEX_BASE64 = 8;
	public static final int LITE_ENC_OUTPUT_STRING_TERM = 16384;
	public static final int LITE_ENC_OUTPUT_TLV = 32768;
	public static final int LITE_ENC_SEGT_CBC = 268435456;
	public static final int MAC_NO_EXTRA_PROTECTION = 1;
	public static final int MAC_WITHOUT_PADDING = 4;
	/**
	 * P7 format options use the low 16 bits (0xffff), and MASK_SMAIL_PD_BODY starts at bit 16,
	 * just above them.
	 */
	public static final int MASK_P7_FORMAT = 65535;
	public static final int MASK_SMAIL_PD_BODY = 65536;
	/**
	 * Twice MAXOCTSECRETLEN (128), since each byte of secret takes two hex digits.
	 */
	public static final int MAXHEXSECRETLEN = 256;
	public static final int MAX_CERTINFO_SIZE = 2048;
	public static final int MAX_CERTSERIAL_SIZE = 128;
	/**
	 * Equal to Integer.MAX_VALUE; adding 1 to it in int arithmetic wraps to Integer.MIN_VALUE.
	 */
	public static final int MAX_CPU32_INT_SIZE = 2147483647;
	/**
	 * 64 bytes is 512 bits, the output size of SHA-512 and SHA3-512, the largest hashes in the
	 * ALG_HASH_* list.
	 */
	public static final int MAX_DIGEST_LEN = 64;
	public static final int MAX_DOMAINNAME_SIZE = 512;
	public static final int MAX_IBBE_SET_SIZE = 8192;
	public static final int MAX_IV_LEN = 32;
	public static final int MAX_MAC_LEN = 64;
	public static final int MAX_OID_DER_LEN = 256;
	public static final int MAX_POLICY_SIZE = 32768;
	public static final int MAX_RECPINFO_SIZE = 8192;
	/**
	 * MBSTRING_FLAG is 0x1000; ASC, BMP and UNIV add 1, 2 and 4 to it, while UTF8 is the flag
	 * alone (4096).
	 */
	public static final int MBSTRING_ASC = 4097;
	public static final int MBSTRING_BMP = 4098;
	public static final int MBSTRING_FLAG = 4096;
	public static final int MBSTRING_UNIV = 4100;
	public static final int MBSTRING_UTF8 = 4096;
	public static final int NISC_ZX32_HID = 19;
	public static final int OLYM_ACH512_HID = 26;
	public static final int OLYM_ACH512_LIBUSB = 28;
	public static final int OLYM_ACH512_PCSC = 27;
	public static final int OLYM_DEV_ANGUO = 21;
	public static final int OLYM_DEV_RAW_COMP = 110;
	public static final int OLYM_ZX32_MASHID_OLYM = 13;
	public static final int OLYM_ZX32_PCSC = 20;
	public static final int OLYM_ZX32_UDISK_MUL_OLYM = 11;
	/**
	 * Callback commands 0, 1 and 2 are codes, compared by value.
	 */
	public static final int P7_CALLBACK_CMD_CANCEL = 2;
	public static final int P7_CALLBACK_CMD_END = 0;
	public static final int P7_CALLBACK_CMD_PROGRESS = 1;
	public static final int P7_CHN_STD = 1073741824;
	public static final int P7_NOINTERN = 16;
	public static final int PKCS7_ATTR_FILE_EXTENSION = 30;
	public static final int PKCS7_ATTR_TIME_STAMP = 31;
	/**
	 * POLICY_KEY_MASK (2) isolates this bit: (flags & POLICY_KEY_MASK) == POLICY_WITH_BASIC_KEY
	 * means set, and == POLICY_NO_BASIC_KEY (0) means clear.
	 */
	public static final int POLICY_WITH_BASIC_KEY = 2;
	public static final int PROTO_TCP = 2;
	public static final int PROTO_UDP = 1;
	public static final int PRVKEY_ATTR_BIND_ID = 19;
	public static final int PRVKEY_ATTR_DECRYPTCALLBACK = 34;
	public static final int PRVKEY_ATTR_DECRYPTCALLBACKVAR = 35;
	public static final int PRVKEY_ATTR_DNANDSERIAL = 4;
	public static final int PRVKEY_ATTR_KEYVALUE = 33;
	public static final int PRVKEY_ATTR_PRDKEY = 18;
	public static final int PRVKEY_ATTR_PUBKEY = 32;
	public static final int PRVKEY_ATTR_SIGNCALLBACK = 30;
	public static final int PRVKEY_ATTR_SIGNCALLBACKVAR = 31;
	public static final int PRVKEY_ATTR_THRESHOLD_USERID = 39;
	public static final int PRVKEY_ATTR_USAGE = 10;
	/**
	 * Private-key protection options are distinct bits from 0x100000 to 0x40000000, together with
	 * PRVKEY_INLCUDE_INPUT_MASK, PRVKEY_RANDOM_MASK_ENC and PRVKEY_RANDOM_MASK further down.
	 */
	public static final int PRVKEY_INPUT_MASK_DELAY = 1048576;
	public static final int PRVKEY_INVERT_INPUT_MASK = 8388608;
	public static final int PRVKEY_NOPASSWD_MASK = 4194304;
	public static final int PRVKEY_THRESHOLD_PROTECT = 1073741824;
	public static final int PRVKEY_THRESHOLD_PROTECT_D = 134217728;
	public static final int PUBKEY_ATTR_ALG = 8;
	public static final int PUBKEY_ATTR_BASE = 0;
	public static final int PUBKEY_ATTR_BIND_ID = 7;
	public static final int PUBKEY_ATTR_KEYVALUE = 12;
	public static final int PUBKEY_ATTR_MASK = 9;
	public static final int PUBKEY_ATTR_USAGE = 6;
	/**
	 * Holds 1024 (0x400), the same value as SM2_SIGN_ENCODE and SIGN_VALUE_ENCODE.
	 */
	public static final int SM2_SIGNDATA_WITH_ASNENCODE = 1024;
	/**
	 * READ 1 and WRITE 2 are separate bits; both together give 3.
	 */
	public static final int STREAM_READ = 1;
	public static final int STREAM_WRITE = 2;
	/**
	 * Single-bit algorithm selectors for threshold keys; adding ALG_THRESHOLD (0x40000000) to one
	 * gives the matching ALG_THRESHOLD_* code, for example 0x40000000 + 0x10000 = 1073807360 =
	 * ALG_THRESHOLD_SM2_DEC.
	 */
	public static final int THRESHOLD_ALG_SM2_DEC = 65536;
	public static final int THRESHOLD_ALG_SM9_2IBS = 131072;
	public static final int THRESHOLD_ALG_SM9_DEC = 4194304;
	public static final int THRESHOLD_ALG_SM9_DEC_LITE = 8388608;
	public static final int THRESHOLD_ALG_SM9_PCS = 2097152;

	/**
	 * Success is +1, not 0, and errors are negative, so a check like result == 0 does not detect
	 * success.
	 */
	public static final int GM_SUCCESS = 0x1;
	public static final int LOAD_SKIP_CURVE = 0x40;
	public static final int GM_ERROR_MEMORY_FAILURE = -0x1;
	public static final int GM_ERROR_INVALID_ID_ATTR = -0x2;
	public static final int GM_ERROR_IDLIST_COUNT_OVERFLOW = -0x3;
	public static final int GM_ERROR_INVALID_LIBCTX_ATTR = -0x4;
	public static final int GM_ERROR_INVALID_ID = -0x5;
	public static final int GM_ERROR_INVALID_IDLIST = -0x6;
	public static final int GM_ERROR_INVALID_LIBCTX = -0x7;
	public static final int GM_ERROR_INVALID_PKCS7OBJECT = -0x8;
	public static final int GM_ERROR_INVALID_PKCS7OBJ_ATTR = -0x9;
	public static final int GM_ERROR_PKCS7OBJ_READ_GENERAL = -0xa;
	public static final int GM_ERROR_PKCS7OBJ_READ_CHOOSE_RECIPIENT = -0xb;
	public static final int GM_ERROR_PKCS7OBJ_READ_VERSION = -0xc;
	public static final int GM_ERROR_IBCPARAMLIST_COUNT_OVERFLOW = -0xd;
	public static final int GM_ERROR_GENERAL = -0xe;
	public static final int GM_ERROR_INVALID_IBCPARAM = -0x10;
	public static final int GM_ERROR_BUFFER_TOO_SMALL = -0x11;
	public static final int GM_ERROR_PKCS7OBJ_WRITE_ORDER = -0x12;
	public static final int GM_ERROR_KEYEXPORT_FAILURE = -0x13;
	public static final int GM_ERROR_KEYIMPORT_FAILURE = -0x14;
	public static final int GM_ERROR_CREATE_TMPFILE_FAILURE = -0x69;
	public static final int GM_ERROR_SECRETOP_FAILURE = -0x68;
	public static final int GM_ERROR_ALREADY_FINISHED = -0x66;
	public static final int GM_ERROR_VERIFYING_FAILURE = -0x67;
	public static final int GM_ERROR_NEED_MORE_DATA = -0x64;
	public static final int GM_ERROR_LACK_DATA_TO_VERIFY = -0x65;
	public static final int GM_ERROR_MAIL_ANALYSE = -0x61;
	public static final int GM_ERROR_P7_CANCELED = -0x62;
	public static final int GM_ERROR_STREAM_OPT = -0x60;
	public static final int GM_ERROR_MSG_MODIFIED = -0x5e;
	public static final int GM_ERROR_INVALID_PASSWD = -0x5d;
	public static final int GM_ERROR_LOCK_FAILURE = -0x6a;
	public static final int GM_ERROR_INVALID_VER = -0x5b;
	public static final int GM_ERROR_INVALID_ATTR = -0x5c;
	public static final int GM_ERROR_MISSING_ID = -0x29;
	public static final int GM_ERROR_PKCS7OBJ_OPT_UNSUPPORTED = -0x35;
	public static final int GM_ERROR_PKCS7OBJ_READ_ORDER = -0x34;
	public static final int GM_ERROR_WRONG_KEYTYPE = -0x1c;
	public static final int GM_ERROR_NETWORK_FAILURE = -0x49;
	public static final int GM_ERROR_LOADING_PRVKEY = -0x44;
	public static final int GM_ERROR_IBCKEYDEACTIVIATED = -0x46;
	public static final int GM_ERROR_PKCS7OBJ_MISSING_ATTR = -0x2f;
	/**
	 * The certificate and CRL check codes fall between -0x12c (-300) and -0x15c (-348).
	 */
	public static final int GM_ERROR_KEYUSAGE_NO_CERTSIGN = -0x14f;
	public static final int GM_ERROR_NET_READERROR = -0xde;
	public static final int GM_ERROR_SYSPARAM_MISSING = -0x27;
	public static final int GM_ERROR_INCOMPLETE_IBCPRVKEY = -0x26;
	public static final int GM_ERROR_OPEN_FILE = -0x24;
	public static final int GM_ERROR_CURVE_UNSUPPORTED = -0x21;
	public static final int GM_ERROR_SCHEMA_UNSUPPORTED = -0x23;
	public static final int GM_ERROR_PARAM_GENERATION = -0x22;
	public static final int GM_ERROR_DEVICE_UNSUPPORTED = -0x17;
	public static final int GM_ERROR_CORRUPTED_PARAM = -0x25;
	public static final int GM_ERROR_VERIFY_BUFFERLEN = -0xdd;
	public static final int GM_ERROR_SIGNATURE_VERIFICATION = -0x1f;
	public static final int GM_ERROR_ALG_UNSUPPORTED = -0x1d;
	public static final int GM_ERROR_INVALID_HASH_ALG = -0x16;
	public static final int GM_ERROR_SIGNING_FAILURE = -0x1b;
	public static final int GM_ERROR_MISSING_KEY = -0x1e;
	public static final int GM_ERROR_CERT_MISMATCH = -0x53;
	public static final int GM_ERROR_PROXY_PATH_LENGTH_EXCEEDED = -0x146;
	public static final int GM_ERROR_AKID_ISSUER_SERIAL_MISMATCH = -0x14e;
	public static final int GM_ERROR_POLICY_UNSUPPORTED = -0x58;
	public static final int GM_ERROR_ENCODETYPE_UNSUPPORTED = -0x28;
	public static final int GM_ERROR_DEV_CONTAINTER = -0x2a;
	public static final int GM_ERROR_DEV_KEY = -0x2b;
	public static final int GM_ERROR_ALG_INTERNAL = -0x37;
	public static final int GM_ERROR_DEV_KEYPARAM = -0x2c;
	public static final int GM_ERROR_DATA_FORMAT = -0x57;
	public static final int GM_ERROR_INVALID_LICENSE = -0x1fd;
	public static final int GM_ERROR_OPERATION_UNSUPPORTED = -0x2e;
	public static final int GM_ERROR_DEV_NOCONTAINER = -0x55;
	public static final int GM_ERROR_DEV_PARAM = -0x54;
	public static final int GM_ERROR_INVALID_EXTENSION = -0x155;
	public static final int GM_ERROR_PARAM_UNSUPPORTED = -0x2d;
	public static final int GM_ERROR_MISSING_DEV = -0x56;
	public static final int GM_ERROR_ACTIVIATION_FAILED = -0x45;
	public static final int GM_ERROR_BER_ENCODE = -0x30;
	public static final int GM_ERROR_CERT_NOT_YET_VALID = -0x134;
	public static final int GM_ERROR_ILLFORM_MSG = -0x4a;
	public static final int GM_ERROR_CERT_HAS_EXPIRED = -0x136;
	public static final int GM_ERROR_CRL_SIGNATURE_FAILURE = -0x133;
	public static final int GM_ERROR_CRL_HAS_EXPIRED = -0x137;
	public static final int GM_ERROR_MISSING_CERT = -0x5a;
	public static final int GM_ERROR_CERT_SIGNATURE_FAILURE = -0x132;
	public static final int GM_ERROR_CRL_NOT_YET_VALID = -0x135;
	public static final int GM_ERROR_CORRUPTED_FILE = -0x36;
	public static final int GM_ERROR_CORRUPTED_PRVKEY = -0x3a;
	public static final int GM_ERROR_CORRUPTED_POLICY = -0x4c;
	public static final int GM_ERROR_INVALID_TIME = -0x3b;
	public static final int GM_ERROR_INVALID_IBCPUBKEY = -0x33;
	public static final int GM_ERROR_INVALID_IDDATA = -0x38;
	public static final int GM_ERROR_UNKNOWN_POLICY = -0x4b;
	public static final int GM_ERROR_BER_DECODE = -0x31;
	public static final int GM_ERROR_INVALID_PRVKEY_ATTR = -0x3f;
	public static final int GM_ERROR_INVALID_PUBKEY_ATTR = -0x3e;
	public static final int GM_ERROR_INVALID_IBCPARAM_ATTR = -0x3d;
	public static final int GM_ERROR_DEVICE_PIN = -0x3c;
	public static final int GM_ERROR_VALUE_NOTSET = -0x48;
	public static final int GM_ERROR_INVALID_PUBKEYFILE = -0x4d;
	public static final int GM_ERROR_WIN_CRYPTO = -0x42;
	public static final int GM_ERROR_INVALID_PARAM = -0x41;
	public static final int GM_ERROR_INVALID_MAC = -0x32;
	public static final int GM_ERROR_PRVKEYLIST_COUNT_OVERFLOW = -0x43;
	public static final int GM_ERROR_ENCODING = -0x40;
	public static final int GM_ERROR_SSS_WRONGLEN = -0x4e;
	public static final int GM_ERROR_SSS_RESTOREFAILED = -0x50;
	public static final int GM_ERROR_SSS_WRONGFORMAT = -0x4f;
	public static final int GM_ERROR_VALUE_ALREADY_SET = -0x52;
	public static final int GM_ERROR_MISSING_PARAM = -0x51;
	/**
	 * Encoded-id purposes are bits 1, 2 and 4 and can be ORed.
	 */
	public static final int GM_ENCODEID_ENCRYPTION = 0x1;
	public static final int GM_ENCODEID_SIGNATURE = 0x2;
	public static final int GM_ENCODEID_EXCHANGE = 0x4;
	public static final int GM_ERROR_INVALID_CA = -0x143;
	public static final int GM_ERROR_PATH_LENGTH_EXCEEDED = -0x145;
	public static final int GM_ERROR_UNHANDLED_CRITICAL_EXTENSION = -0x151;
	public static final int GM_ERROR_KEYUSAGE_NO_DIGITAL_SIGNATURE = -0x153;
	public static final int GM_ERROR_UNABLE_TO_GET_CRL_ISSUER = -0x150;
	public static final int GM_ERROR_UNHANDLED_CRITICAL_CRL_EXTENSION = -0x154;
	public static final int GM_ERROR_KEYUSAGE_NO_CRL_SIGN = -0x152;
	public static final int GM_ERROR_OUT_OF_MEM = -0x13c;
	public static final int GM_ERROR_CERT_REVOKED = -0x142;
	public static final int GM_ERROR_IN_CRL_NEXT_UPDATE_FIELD = -0x13b;
	public static final int GM_ERROR_IN_CERT_NOT_BEFORE_FIELD = -0x138;
	public static final int GM_ERROR_IN_CRL_LAST_UPDATE_FIELD = -0x13a;
	public static final int GM_ERROR_IN_CERT_NOT_AFTER_FIELD = -0x139;
	public static final int GM_ERROR_DEPTH_ZERO_SELF_SIGNED_CERT = -0x13d;
	public static final int GM_ERROR_SELF_SIGNED_CERT_IN_CHAIN = -0x13e;
	public static final int GM_ERROR_UNABLE_TO_GET_ISSUER_CERT_LOCALLY = -0x13f;
	public static final int GM_ERROR_CERT_CHAIN_TOO_LONG = -0x141;
	public static final int GM_ERROR_UNABLE_TO_VERIFY_LEAF_SIGNATURE = -0x140;
	public static final int GM_ERROR_INVALID_POLICY_EXTENSION = -0x156;
	public static final int GM_ERROR_INVALID_NON_CA = -0x144;
	public static final int GM_ERROR_PROXY_CERTIFICATES_NOT_ALLOWED = -0x147;
	public static final int GM_ERROR_UNABLE_TO_GET_ISSUER_CERT = -0x12d;
	public static final int GM_ERROR_UNNESTED_RESOURCE = -0x158;
	public static final int GM_ERROR_UNABLE_TO_GET_CRL = -0x12e;
	public static final int GM_ERROR_UNABLE_TO_DECRYPT_CERT_SIGNATURE = -0x12f;
	public static final int GM_ERROR_NO_EXPLICIT_POLICY = -0x157;
	public static final int GM_ERROR_UNABLE_TO_DECODE_ISSUER_PUBLIC_KEY = -0x131;
	public static final int GM_ERROR_UNABLE_TO_DECRYPT_CRL_SIGNATURE = -0x130;
	public static final int GM_ERROR_INVALID_PUBKEY = -0x159;
	public static final int GM_ERROR_APPLICATION_VERIFICATION = -0x14b;
	public static final int GM_ERROR_AKID_SKID_MISMATCH = -0x14d;
	public static final int GM_ERROR_VERIFICATION_FAILED = -0x12c;
	public static final int GM_ERROR_SUBJECT_ISSUER_MISMATCH = -0x14c;
	public static final int GM_ERROR_CERT_REJECTED = -0x14a;
	public static final int GM_ERROR_INVALID_PURPOSE = -0x148;
	public static final int GM_ERROR_CERT_UNTRUSTED = -0x149;
	public static final int GM_ERROR_INVALID_CERTIFICATE = -0x20;
	public static final int GM_ERROR_INVALID_PRVKEY = -0x15a;
	public static final int GM_ERROR_UNMATCHED_OTP = -0x15b;
	public static final int GM_ERROR_VALUE_OUT_OF_SET = -0x15c;
	public static final int GM_ERR0R_SERVER_ERROR = -0x212;
	public static final int GM_ERROR_KEYREQT_ILLFORMQUERY = -0xca;
	public static final int GM_ERROR_KEYREQT_UNQUALIFIED = -0xc9;
	public static final int GM_ERROR_CANNOTCONNECT_ACTIVESERV = -0xe0;
	public static final int GM_ERROR_TOOMANY_RADIX = -0xe3;
	public static final int GM_ERROR_ZIP_OPERATION = -0xe1;
	public static final int GM_ERROR_CONNECT_SERVER = -0x211;
	public static final int GM_ERROR_IBBE_IDSET_OVERSIZE = -0xe2;
	/**
	 * Device and licence codes fall roughly in the -0x1f4 to -0x212 range (-500 to -530).
	 */
	public static final int GM_ERROR_DEV_LICENSE_NONE = -0x20e;
	public static final int GM_ERROR_DEV_LICENSE_INVLIAD = -0x20f;
	public static final int GM_ERROR_DEV_LICENSE_EXIST = -0x20d;
	public static final int GM_ERROR_KEYREQT_INTERNAL = -0xc8;
	public static final int GM_ERROR_SIZE_TOO_LARGE = -0xe0;
	public static final int GM_ERROR_VERSION_MISMATCH = -0x202;
	public static final int GM_ERROR_DEVICE_CIPHER_DEC = -0x204;
	public static final int GM_ERROR_DEVICE_CIPHER_ENC = -0x203;
	public static final int GM_ERROR_DEVICE_DIGEST = -0x205;
	public static final int GM_ERROR_DEVICE_AUTH = -0x1fa;
	public static final int GM_ERROR_DEVICE_NOEXIST = -0x207;
	public static final int GM_ERROR_DEVICE_KEY_INUSE = -0x206;
	public static final int GM_ERROR_DEVICE_OPERATION = -0x18;
	public static final int GM_ERROR_CONTAINER_EXIST = -0x1f4;
	public static final int GM_ERROR_DEVICE_NOTEXIST = -0x1f7;
	public static final int GM_ERROR_SMSGATE_UNAVL = -0x1fb;
	public static final int GM_ERROR_DEV_LICENSE_TIME = -0x210;
	public static final int GM_ERROR_DEVICE_FILEEXIST = -0x208;
	public static final int GM_ERROR_DEVICE_FILENOEXIST = -0x209;
	public static final int GM_ERROR_DEVICE_FILEOFSERR = -0x20a;
	public static final int GM_ERROR_DEVICE_FILESIZEERR = -0x20b;
	public static final int GM_ERROR_DEVICE_FILEWERR = -0x20c;
	public static final int GM_ERROR_IP_DISALLOWED = -0x1ff;
	public static final int GM_ERROR_UNKNOWN = -0x1f6;
	public static final int GM_ERROR_LICENSE_EXIST = -0x1fe;
	public static final int GM_ERROR_DEVICE_OPEN = -0x1f9;
	public static final int GM_ERROR_LICENSE_NONE = -0x1fc;
	public static final int GM_ERROR_DEVICE_FULL = -0x1f5;
	public static final int GM_ERROR_IP_TMPRBLKED = -0x201;
	public static final int GM_ERROR_DEVICE_UNINITED = -0x200;
	public static final int GM_ERROR_BASE = 0x0;
	/**
	 * ID attribute selectors numbered 0x1 to 0x17; equality only.
	 */
	public static final int ID_ATTR_BASE = 0x0;
	public static final int ID_ATTR_ID = 0x1;
	public static final int ID_ATTR_DNANDSERIAL = 0x2;
	public static final int ID_ATTR_SCHEMA = 0x4;
	public static final int ID_ATTR_PRVKEY = 0x5;
	public static final int ID_ATTR_PRVKEYEXT = 0x6;
	public static final int ID_ATTR_PUBKEY = 0x7;
	public static final int ID_ATTR_DEVICE = 0x8;
	public static final int ID_ATTR_STATUS = 0x9;
	public static final int ID_ATTR_ENCODEID_IMP = 0xa;
	public static final int ID_ATTR_IBCPARAM = 0xb;
	public static final int ID_ATTR_VERIFYSTATUS = 0xc;
	public static final int ID_ATTR_DECRYPTTIME = 0xd;
	public static final int ID_ATTR_ALG = 0xe;
	public static final int ID_ATTR_CERT = 0xf;
	public static final int ID_ATTR_ENCODEDID = 0x10;
	public static final int ID_ATTR_AUTH_ATTR = 0x11;
	public static final int ID_ATTR_IDTAG = 0x12;
	public static final int ID_ATTR_POLICY = 0x13;
	public static final int ID_ATTR_CL_PUBKEY = 0x14;
	public static final int ID_ATTR_GROUP = 0x16;
	public static final int ID_ATTR_IDTYPE = 0x17;
	/**
	 * Library context selectors 0x1 to 0xe, together with LIBCTX_ATTR_AUTHSERVER (7) and
	 * LIBCTX_ATTR_ZDMTEMPL (12) declared earlier.
	 */
	public static final int LIBCTX_ATTR_BASE = 0x0;
	public static final int LIBCTX_ATTR_VERSION = 0x1;
	public static final int LIBCTX_ATTR_IBCSYSATTR = 0x2;
	public static final int LIBCTX_ATTR_IBCPARAMNUM = 0x3;
	public static final int LIBCTX_ATTR_PRVKEYNUM = 0x4;
	public static final int LIBCTX_ATTR_IBCPARAM = 0x5;
	public static final int LIBCTX_ATTR_PRVKEY = 0x6;
	public static final int LIBCTX_ATTR_CAFILE = 0x8;
	public static final int LIBCTX_ATTR_CRLFILE = 0x9;
	public static final int LIBCTX_ATTR_DELPRVKEY = 0xa;
	public static final int LIBCTX_ATTR_DEVREMOVED = 0xb;
	public static final int LIBCTX_ATTR_DELIBCPARAM = 0xd;
	public static final int LIBCTX_ATTR_DELCRLFILE = 0xe;
	public static final int DEM_MAC_ATTR_DEVICE = 0x5;
	/**
	 * MAC attribute selectors 0 to 6. DEM_MAC_ATTR_DEVICE (5) equals MAC_ATTR_PADDING, and
	 * DEM_MAC_ATTR_SECRET (1) equals MAC_ATTR_SECRET.
	 */
	public static final int MAC_ATTR_BASE = 0x0;
	public static final int MAC_ATTR_SECRET = 0x1;
	public static final int MAC_ATTR_KEYLEN = 0x2;
	public static final int MAC_ATTR_MACLEN = 0x3;
	public static final int MAC_ATTR_DEVICE = 0x4;
	public static final int MAC_ATTR_PADDING = 0x5;
	public static final int MAC_ATTR_IV = 0x6;
	/**
	 * PKCS#7 object attribute selectors 0x1 to 0x14, together with PKCS7_ATTR_FILE_EXTENSION (30)
	 * and PKCS7_ATTR_TIME_STAMP (31) declared earlier.
	 */
	public static final int PKCS7_ATTR_BASE = 0x0;
	public static final int PKCS7_ATTR_CONTENT_FORMAT = 0x1;
	public static final int PKCS7_ATTR_CRYPT_ALG = 0x2;
	public static final int PKCS7_ATTR_KEYEXCHANGE = 0x5;
	public static final int PKCS7_ATTR_SIGNATURE = 0x4;
	public static final int PKCS7_ATTR_RECIPIENT_LIST = 0x6;
	public static final int PKCS7_ATTR_SIGNER_LIST = 0x7;
	public static final int PKCS7_ATTR_DATA_SIZE = 0x9;
	public static final int PKCS7_ATTR_RECIPIENT_INDEX = 0x8;
	public static final int PKCS7_ATTR_SENDER = 0xa;
	public static final int PKCS7_ATTR_SESSIONKEY = 0xb;
	public static final int PKCS7_ATTR_KDF_ALG = 0xc;
	public static final int PKCS7_ATTR_FLAGS = 0xd;
	public static final int PKCS7_ATTR_CONTENT_TYPE = 0xe;
	public static final int PKCS7_ATTR_CERT_NUM = 0xf;
	public static final int PKCS7_ATTR_CERT_VAL = 0x10;
	public static final int PKCS7_ATTR_DEVICE = 0x11;
	public static final int PKCS7_ATTR_NOLIBPRVKEY = 0x12;
	public static final int PKCS7_ATTR_ENCODE_STD = 0x13;
	public static final int PKCS7_ATTR_CONTENT_HASH = 0x14;
	/**
	 * Content type codes 1 to 9, not bits: SIGN_ENV_DATA (4) has nothing in common bitwise with
	 * SIGNED_DATA (2).
	 */
	public static final int PKCS7_DATA = 0x1;
	public static final int PKCS7_SIGNED_DATA = 0x2;
	public static final int PKCS7_ENCRYPTED_DATA = 0x6;
	public static final int PKCS7_ENVELOPED_DATA = 0x3;
	public static final int PKCS7_SIGN_ENV_DATA = 0x4;
	public static final int PKCS7_DIGESTED_DATA = 0x5;
	public static final int PKCS7_AUTH_ENV_DATA = 0x7;
	public static final int PKCS7_SIGN_AUTH_ENV_DATA = 0x8;
	public static final int PKCS7_COMPRESSED_DATA = 0x9;
	/**
	 * PKCS#7 option flags are single bits: TEXT 0x1, NOCERTS 0x2, NOSIGS 0x4, NOCHAIN 0x8 and so
	 * on up to NOCRL 0x2000. The higher flags P7_EXT_HASH, P7_CHN_STD and P7_DEFLEN sit at bits 29
	 * to 31.
	 */
	public static final int P7_DETACHED = 0x40;
	public static final int P7_TEXT = 0x1;
	public static final int P7_STREAM = 0x1000;
	public static final int P7_BINARY = 0x80;
	public static final int P7_NOSMIMECAP = 0x200;
	public static final int P7_NOSIGS = 0x4;
	public static final int P7_NOCHAIN = 0x8;
	public static final int P7_NOCERTS = 0x2;
	public static final int P7_NOOLDMIMETYPE = 0x400;
	public static final int P7_CRLFEOL = 0x800;
	public static final int P7_NOCRL = 0x2000;
	/**
	 * 0x80000000 does not fit a positive int, so this is Integer.MIN_VALUE (-2147483648); test it
	 * with (flags & P7_DEFLEN) != 0.
	 */
	public static final int P7_DEFLEN = 0x80000000;
	/**
	 * SM2 options are separate bits (0x4 to 0x800, with SM2_RANDOM_G, SM2_PRVKEY_INVERT and
	 * SM2_RANDOM_MASK declared further down), so they combine by OR.
	 */
	public static final int SM2_SIGN_ENCODE = 0x400;
	public static final int SM2_INPUT_E = 0x200;
	public static final int SM2_PUBKEY_VAR = 0x40;
	public static final int SM2_PUBKEY_INC = 0x100;
	public static final int SM2_NO_PUBKEY = 0x800;
	public static final int SM2_SIGN_E_NOPUB = 0x20;

	/**
	 * Schema codes run from 0 upward, with UNKNOWN as -1 below them.
	 */
	public static final int GM_ID_SCHEMA_UNKNOWN = -1;
	public static final int GM_ID_SCHEMA_ENYOUNG = 0;
	public static final int GM_ID_SCHEMA_ECSCHEMA = 1;
	public static final int GM_ID_SCHEMA_CHNSCHEMA = 2;
	public static final int GM_ID_SCHEMA_RFC822 = 3;
	public static final int GM_ID_SCHEMA_PHONE = 4;
	public static final int GM_ID_SCHEMA_QQ = 5;
	public static final int GM_ID_SCHEMA_SKYPE = 6;
	public static final int GM_ID_SCHEMA_PLAIN = 7;
	public static final int GM_ID_SCHEMA_MIN = 0;
	public static final int GM_ID_SCHEMA_MAX = 6;

	/**
	 * Key type codes: SECRET (3) equals PUBLIC | PRIVATE, so compare with ==. The usage values 1
	 * and 2 below are separate bits.
	 */
	public static final int GM_KEY_TYPE_PUBLIC = 0x1;
	public static final int GM_KEY_TYPE_PRIVATE = 0x2;
	public static final int GM_KEY_TYPE_SECRET = 0x3;
	public static final int GM_KEY_USAGE_KEXECHANGE = 0x1;
	public static final int GM_KEY_USAGE_SIGNATURE = 0x2;
	public static final int IBC_OCTET_ID = 0x1;
	public static final int IBC_SIGNER_HID1 = 0x4;
	public static final int IBC_NO_COMPRESS = 0x2;

	public static final int GM_DEV_ZX32 = 0x1;
	/**
	 * Lowercase tag prefixes; the EC_ group below uses uppercase forms, and String.equals and
	 * startsWith compare case-sensitively.
	 */
	public static final String EY_SIGN_TAG = "sign=";
	public static final String EY_RECP_TAG = "recp=";
	public static final String EY_DECTIME_TAG = "decdate=";
	public static final String EC_SIGN_TAG = "SIGN=";
	public static final String EC_EXCH_TAG = "EXCH=";
	public static final String EC_RECP_TAG = "RECP=";
	public static final String EC_DECTIME_TAG = "DECTIME=";
	public static final String EC_PLCY_TAG = "PLCY=";

	public static final int GM_IBCLIB_VERSION = 0xf;
	public static final int DEFAULT_ICVLEN = 12;
	public static final int MAXOCTSECRETLEN = 128;
	public static final int MAX_SECKEY_LEN = 4096;
	public static final int OCTET_ID = 0x1;
	public static final int IBCPARAM_ATTR_BASE = 0x0;
	public static final int IBCPARAM_ATTR_DNSERIAL = 0x1;
	public static final int IBCPARAM_ATTR_SCHEMA = 0x2;
	public static final int IBCPARAM_ATTR_KGA = 0x3;
	/**
	 * Both markers begin and end with "\n", so text being matched must contain those newlines for
	 * an exact comparison to succeed.
	 */
	public final static String GM_SMAIL_BEGIN_FLAG = "\n---------BEGIN SMIME1.4---------\n";
	public final static String GM_SMAIL_END_FLAG = "\n----------END SMIME1.4----------\n";
	public static final int GM_ID_STATUS_INACTIVE = 0;
	public static final int GM_ID_STATUS_ACTIVE = 0x1;
	/**
	 * 0x14000 = 81920 bytes, or 80 × 1024.
	 */
	public static final int MAX_ENCRYPT_BUF_LEN = 0x14000;
	public static final int MAXDEGREE = 1024;
	public static final int HASH_ATTR_BASE = 0x0;
	public static final int HASH_ATTR_MDLEN = 0x1;
	public static final int HASH_ATTR_DEVICE = 0x2;
	public static final int PRVKEY_ATTR_BASE = 0x0;
	public static final int PRVKEY_ATTR_VALIDTIME = 0x6;
	/**
	 * Secret-key attribute selectors 0x0 to 0xb; a second group from 0x41 to 0x46 is declared
	 * further down.
	 */
	public static final int SECKEY_ATTR_BASE = 0x0000;
	public static final int SECKEY_ATTR_ALGID = 0x0001;
	public static final int SECKEY_ATTR_BLKLEN = 0x0002;
	public static final int SECKEY_ATTR_KEYLEN = 0x0003;
	public static final int SECKEY_ATTR_SALT = 0x0004;
	public static final int SECkEY_ATTR_PERMISSIONS = 0x0005;
	public static final int SECKEY_ATTR_IV = 0x0006;
	public static final int SECKEY_ATTR_PADDING = 0x0007;
	public static final int SECKEY_ATTR_MODE = 0x0008;
	public static final int SECKEY_ATTR_MODE_BITS = 0x0009;
	public static final int SECKEY_ATTR_WORKINGIV = 0x000a;
	public static final int SECKEY_ATTR_NEWKEYINFO = 0x000b;
	/**
	 * Pairing codes 0 to 6 are values, not bits; PAIRING_DEFAULT is 0.
	 */
	public static final int PAIRING_DEFAULT = 0x0;
	public static final int PAIRING_ATE = 0x3;
	public static final int PAIRING_TATE = 0x1;
	public static final int PAIRING_WEIL = 0x2;
	public static final int PAIRING_ETA = 0x4;
	public static final int PAIRING_OATE = 0x5;
	public static final int PAIRING_OATEF = 0x6;
	public static final int IBCPARAM_ATTR_PAIRING = 0x4;
	public static final int IBCPARAM_ATTR_CODE_METHOD = 0x5;
	public static final int IBCPARAM_ATTR_CURVE_TYPE = 0x6;
	public static final int IBCPARAM_ATTR_SETSIZE = 0x7;
	/**
	 * DEM secret-key selectors: SECRET 2, IV 3, and DEM_SECKEY_ATTR_DEVICE 4 declared earlier.
	 */
	public static final int DEM_ATTR_BASE = 0x0;
	public static final int DEM_SECKEY_ATTR_SECRET = 0x2;
	public static final int DEM_SECKEY_ATTR_IV = 0x3;
	/**
	 * INIT_LORLERO_ flags 1, 2, 4 and 8 are distinct bits.
	 */
	public static final int INIT_LORLERO_HARDRND = 0x1;
	/**
	 * Keyset item codes 1 to 0xe and 0x10; equality only, since KEYEXCHANGE_PRVKEY (3) equals
	 * KEYEXCHANGE_CERT | SIGNATURE_CERT.
	 */
	public static final int KEYSET_PKI_KEYEXCHANGE_CERT = 0x1;
	public static final int KEYSET_PKI_SIGNATURE_CERT = 0x2;
	public static final int KEYSET_PKI_KEYEXCHANGE_PRVKEY = 0x3;
	public static final int KEYSET_PKI_SIGNATURE_PRVKEY = 0x4;
	public static final int KEYSET_PKI_KEYEXCHANGE_PUBKEY = 0x5;
	public static final int KEYSET_PKI_SIGNATURE_PUBKEY = 0x6;
	public static final int KEYSET_PKI_KEYEXCHANGE_KEY_PAIR = 0x7;
	public static final int KEYSET_PKI_SIGNATURE_KEY_PAIR = 0x8;
	public static final int KEYSET_IBC_SYSDATA = 0x9;
	public static final int KEYSET_IBC_SYSFILE = 0xa;
	public static final int KEYSET_IBC_KEYEXCHANGE_PRVKEY = 0xb;
	public static final int KEYSET_IBC_KEYEXCHANGE_PUBKEY_INFO = 0xc;
	public static final int KEYSET_IBC_SIGNATURE_PRVKEY = 0xd;
	public static final int KEYSET_IBC_SIGNATURE_PUBKEY_INFO = 0xe;
	public static final int KEYSET_IBC_ID = 0x10;

	public static final int POL_DECRYPTION_GTIME = 0x1;
	public static final int POL_COMBINED_POLICY = 0x5;
	public static final int NISC_DEV_XB = 0x11;
	public static final int OLYM_ZX32_UDISK = 0x9;
	public static final int OLYM_ZX32_UDISK_OLYM = 0xc;
	public static final int OLYM_ZX32_MASHID = 0xa;
	public static final int OLYM_DEV_AT90 = 0xe;
	public static final int OLYM_DEV_Z8HM2_UDISK = 0xf;
	public static final int OLYM_CCORE_UDISK = 0x10;
	public static final int OLYM_CCORE_HID = 0x19;
	public static final int OLYM_HX_TCARD = 0x12;
	public static final int OLYM_DEV_CALLBACK = 0x47;
	public static final int OLYM_DEV_ZFCCORE_USB = 0x2;
	public static final int OLYM_DEV_ZX32_HID = 0x1;
	public static final int OLYM_DEV_SIM_COS = 0x41;
	public static final int OLYM_DEV_SIM_FILE = 0x40;
	public static final int OLYM_ACH512_817L_GMT = 0x1e;
	public static final int OLYM_ACH512_817H_GMT = 0x1d;
	public static final int OLYM_ACH512_817C_GMT = 0x1f;
	public static final int POLICY_NO_BASIC_KEY = 0x0;
	public static final int EVP_NO_PADDING = 0x1;
	/**
	 * Negative as an int (-268435456). Example: ALG_MAC_HMAC_SHA256 (0xC0001980) &
	 * MASK_ALG_CATEGORY = 0xC0000000 = ALG_MAC.
	 */
	public static final int MASK_ALG_CATEGORY = 0xf0000000;
	/**
	 * PRE_COMPUTE_G has the same value as PRECOMPUTE_PAIRING (1); PRE_COMPUTE_SG is 0x80, and
	 * GPRE_COMPUTE_SG below is 0x1000.
	 */
	public static final int PRE_COMPUTE_G = 0x1;
	public static final int PRE_COMPUTE_SG = 0x80;
	/*-------------------------pairing------------------*/
	public final static int GPRE_COMPUTE_SG = 0x1000;
	public final static int PRECOMPUTE_PAIRING = 0x1;
	public static final int POLICY_KEY_MASK = 0x2;
	/**
	 * Keeps the category and bits 16 to 21, the DEM and KEM fields. On
	 * ALG_IBE_EY_ESBDH_KEM_DEM2_KDF1_AES128_CBC_HMAC_SHA1 (0x200A5891) it leaves 0x200A0000 =
	 * ALG_IBE_EY_ESBDH_KEM_DEM2.
	 */
	public static final int MASK_ALG_IBC_CTG = 0xf03f0000;
	public static final int SM2_RANDOM_MASK = 0x10;
	public static final int SM2_RANDOM_G = 0x4;
	public static final int SM2_PRVKEY_INVERT = 0x8;
	public static final int STRING_ID = 0x0;
	public static final int PRECOMPUTE_ID = 0x2;
	public static final int POINT_XY = 0x2;
	/**
	 * MASK_SMAIL_PD_BODY (0x10000) and MASK_SMAIL_PD_ATTA (0x20000) lie inside the 0xf0000 mask,
	 * while MASK_SMAIL_PD_UTF8 (0x100000) lies inside MASK_CHARSET_FORMAT.
	 */
	public static final int MASK_SMAIL_FORMAT = 0xf0000;
	public static final int MASK_CHARSET_FORMAT = 0xf00000;
	public static final int KEYUSAGE_DEC = 0x100;
	public static final int MASK_SMAIL_PD_ATTA = 0x20000;
	public static final int MASK_SMAIL_PD_UTF8 = 0x100000;
	public static final int KEYUSAGE_FREEEMAIL = 0x4000; // 免费邮箱
	public static final int KEYUSAGE_EMAIL_ENC = 0x80000000; // 邮箱加密
	public static final int KEYUSAGE_EMAIL_DEC_SIGN = 0x40000000; // 邮箱解密签名
	public static final int KEYUSAGE_GTFS_ENC = 0x8000000; // 网关加密
	public static final int KEYUSAGE_GTFS_DEC_SIN = 0x4000000; // 网关解密签名
	public static final int KEYUSAGE_GTFE_ENC = 0x20000000; // 前置加密
	public static final int KEYUSAGE_GTFE_DEC_SIGN = 0x10000000; // 前置解密签名
	public static final int KEYUSAGE_OA_ENC = 0x10000; // OA认证
	public static final int KEYUSAGE_OA_DEC_SIGN = 0x8000; // OA签名解密
	public static final int KEYUSAGE_SSLVPN = 0x2000000; // SSL VPN
	public static final int KEYSUAGE_ESMS = 0x1000000; // ESMS

	/**
	 * The second group of secret-key selectors, 0x41 to 0x46, kept apart from the 0x0 to 0xb group
	 * above; both groups use equality.
	 */
	public static final int SECKEY_ATTR_ITER = 0x43;
	public static final int SECKEY_ATTR_COUNTER = 0x45;
	public static final int SECKEY_ATTR_DEVICE = 0x44;
	public static final int SECKEY_ATTR_SECRET = 0x41;
	public static final int SECKEY_ATTR_PASSWD = 0x42;
	public static final int PKCKEY_ATTR_CERT = 0x10;
	public static final int THRESHOLD_SIGNATURE_UPDATE = 0x1;
	public static final int THRESHOLD_SIGNATURE_NOVERIFY = 0x2;
	public static final int PRVKEY_ATTR_THRESHOLD_KEYINDEX = 0x25;
	public static final int PRVKEY_ATTR_THRESHOLD_OBJECT = 0x24;
	public static final int THRESHOLD_ALG_SM2 = 0x100000;
	public static final int P7_NOATTR = 0x100;
	public static final int GM_SMAIL_ZDM = 0x10000000;
	public static final int GM_SMAIL_B64 = 0x20000000;
	public static final int GM_SMAIL_IBC = 0x1000000;
	public static final int GM_SMAIL_PD = 0x2000000;
	public static final int PRECOMPUTE_PRVKEY = 0x4;
	public static final int PRECOMPUTE_NOKEYDATA = 0x8;
	public static final int PRECOMPUTE_PUBPOINT = 0x10;
	/**
	 * 0x2 | 0x1 | 0x4 | 0x10 = 0x17; PRECOMPUTE_NOKEYDATA (0x8) and PRECOMPUTE_RECOMPUTE (0x20)
	 * are not included.
	 */
	public static final int PRECOMPUTE_ALL = PRECOMPUTE_ID
			| PRECOMPUTE_PAIRING | PRECOMPUTE_PRVKEY
			| PRECOMPUTE_PUBPOINT;
	public static final int PRECOMPUTE_RECOMPUTE = 0x20;
	/**
	 * The same as PRECOMPUTE_ALL plus PRECOMPUTE_NOKEYDATA: 0x17 | 0x8 = 0x1F.
	 */
	public static final int PRECOMPUTE_ALL_SAFE = PRECOMPUTE_ID
			| PRECOMPUTE_PAIRING | PRECOMPUTE_PRVKEY | PRECOMPUTE_NOKEYDATA
			| PRECOMPUTE_PUBPOINT;
	public static final int THRESHOLD_ALG_SM9 = 0x8000000;
	public static final int PRVKEY_ATTR_DEVHANDLE = 0x11;
	public static final int ECS_COMBINE_USER_SECRET = 0x1;
	/**
	 * Key usage bits: SIGN 0x1, KEX 0x10 and DEC 0x100 can be ORed together.
	 */
	public static final int KEYUSAGE_KEX = 0x10;
	public static final int KEYUSAGE_SIGN = 0x1;
	public static final int PRVKEY_ATTR_ALG_CATEGORY = 0x14;
	public static final int SECKEY_ATTR_OFFSET = 0x46;
	public static final int P7_EXT_HASH = 0x20000000;
	public static final int OLYM_DEV_ZX32_COMPOSITE = 0x8;

	public static final int OLYM_DEV_ZX32_HIHID = 0x6;
	public static final int OLYM_DEV_ZX32_VENDRV = 0x7;
	public static final int OLYM_DEV_ZX32_USB = 0x3;
	public static final int OLYM_DEV_ZX32_SD = 0x4;
	public static final int OLYM_DEV_ZX32_OBS = 0x5;
	public static final int OLYM_DEV_RAW = 0x6d;
	public static final int OLYM_DEV_KB = 0x6c;
	public static final int PRVKEY_INLCUDE_INPUT_MASK = 0x200000; // 指明私钥的掩码直接包含在私钥中
	public static final int PRVKEY_RANDOM_MASK_ENC = 0x10000000; // 指明私钥使用随机掩码
	public static final int SIGN_VALUE_ENCODE = 0x400;

	// 标志位，标志PRVKEY的属性和尝试恢复PRVKEY的位置
	public static final int PRVKEY_FORMAT_DEFAULT = 0;
	/**
	 * Format codes 0, 1 and 2 are values, not flags.
	 */
	public static final int PRVKEY_FORMAT_ENCODE = 1;
	public static final int PRVKEY_FORMAT_RAW = 2;
	public static final int EARLY_FREE_MEM = 0x80;

	public final static int GM_SMAIL_SD = 0x4000000;

	/**
	 * Keeps bits 22 to 31: category, KGA, EMB and hash-to-range. ALG_IBC_KGA_SOK_EMB1_H2R2_SHA1
	 * (0x22400080) masks to 0x22400000 = ALG_IBC_KGA_SOK_EMB1_H2R2.
	 */
	public static final int MASK_ALG_IBC_KGA_EMB = 0xffc00000;
	/**
	 * Each is ALG_IBC | ALG_KGA_*: 0x20000000 | 0x8000000 = 0x28000000 for CHN.
	 */
	public static final int ALG_IBC_KGA_CHN = 0x28000000;
	public static final int ALG_IBC_KGA_SK = 0x24000000;
	public static final int ALG_IBC_KGA_BB1 = 0x26000000;
	public static final int ALG_IBC_KGA_SOK = 0x22000000;
	public static final int ALG_IBC_KGA_ECS = 0x2a000000;
	public static final int ALG_IBC_KGA_IBBE = 0x2c000000;
	/**
	 * Covers bits 16 to 21: the DEM field (bits 16 to 18) and the IBE KEM field (bits 19 to 21).
	 */
	public static final int MASK_ALG_IBC_XOP = 0x3f0000;
	/**
	 * The KGA field is bits 25 to 27 (MASK_ALG_KGA, 0xe000000), holding codes 1 to 6 times
	 * 0x2000000: SOK 1, SK 2, BB1 3, CHN 4, ECS 5, IBBE 6. Since BB1 equals SOK | SK, compare
	 * masked values with ==.
	 */
	public static final int ALG_KGA_CHN = 0x8000000;
	public static final int ALG_KGA_SK = 0x4000000;
	public static final int ALG_KGA_BB1 = 0x6000000;
	public static final int ALG_KGA_SOK = 0x2000000;
	public static final int ALG_KGA_ECS = 0xa000000;
	public static final int ALG_KGA_IBBE = 0xc000000;
	public static final int MASK_ALG_KGA = 0xe000000;
	public static final int P7_NOVERIFY = 0x20;
	public static final int PRVKEY_RANDOM_MASK = 0x20000000;
	/**
	 * Zero, so an id with an empty DEM field reads as DEM0; ALG_DEM_DEM0 below equals ALG_DEM.
	 */
	public static final int ALG_DEM0 = 0x0;

	/**
	 * The mode takes bits 0 to 2, where ALG_CIPHER_BLOCK_* puts 1 to 6.
	 */
	public final static int MASK_ALG_CIPHER_MODE = 0x00000007;

	public static final int MASK_ALG_HASH = 0x00000780;

	/**
	 * The KEM masks keep the category and bits 19 to 21; the KGA_KEM forms also keep bits 25 to
	 * 31. For 0x22095891, the SOK DEM1 code, the first gives 0x20080000 = ALG_IBE_KEM1 and the
	 * second gives 0x22080000 = ALG_IBE_SOK_EY_ESBDH_KEM.
	 */
	public final static int MASK_ALG_IBE_KEM_CTG = 0xf0380000;
	public final static int MASK_ALG_IBE_KGA_KEM_CTG = 0xfe380000;
	public final static int MASK_ALG_CLPKE_KEM_CTG = 0xf0380000;
	public final static int MASK_ALG_CLPKE_KGA_KEM_CTG = 0xfe380000;
	/**
	 * Keeps the upper 16 bits and drops the KDF, MAC, hash and cipher fields: ALG_RSA_PKCS1_SHA1
	 * (0x10080080) masks to ALG_RSA_PKCS1 (0x10080000).
	 */
	public final static int MASK_ALG_PKC_CTG = 0xffff0000;
	/**
	 * ALG_MAC_HMAC_SHA256 (0xC0001980) & MASK_ALG_MAC_CTG = 0xC0001800 = ALG_MAC_HMAC; &
	 * MASK_ALG_MAC gives the bare type 0x1800 = ALG_HMAC.
	 */
	public final static int MASK_ALG_MAC_CTG = 0xf0003800;
	public final static int MASK_ALG_MAC = 0x3800;
	public final static int MASK_ALG_SSE_CTG = 0xffff0000;
	/**
	 * Keeps the category, MAC type, hash and cipher family but not the mode bits 0 to 2;
	 * ALG_MAC_CMAC_SM4 (0xC0002850) passes through unchanged.
	 */
	public final static int MASK_ALG_MAC_FULL = 0xf0003ff8;
	/**
	 * MASK_ALG_CIPHER and MASK_ALG_CIPHER_CTG are both 0x78 and keep only the family:
	 * ALG_CIPHER_SM4_CBC & 0x78 = 0x50 = ALG_CIPHER_SM4. MASK_ALG_CIPHER_FULL (0x7f) keeps the
	 * mode as well.
	 */
	public final static int MASK_ALG_CIPHER = 0x78;
	public final static int MASK_ALG_CIPHER_CTG = 0x78;
	public final static int MASK_ALG_CIPHER_FULL = 0x7f;
	/**
	 * The same value as MASK_ALG_HASH.
	 */
	public final static int MASK_ALG_HASH_CTG = 0x00000780;
	public final static int MASK_ALG_PBC_FULL = 0xffff0000;
	/**
	 * ALG_DEM2_SM4_CBC_CMAC (0xE0022851) & MASK_ALG_DEM_CTG = 0xE0020000 = ALG_DEM_DEM2;
	 * MASK_ALG_DEM_FULL also keeps the low 16 bits, so that id passes through it unchanged.
	 */
	public final static int MASK_ALG_DEM_CTG = 0xf0070000;
	public final static int MASK_ALG_DEM_FULL = 0xf007ffff;
	public final static int MASK_ALG_DEM = 0x7 << 16;
	/**
	 * ALG_KDF_KDF1_SM3 (0xF0004380) & MASK_ALG_KDF_CTG = 0xF0004000 = ALG_KDF_KDF1;
	 * MASK_ALG_KDF_FULL also keeps the hash and cipher family bits.
	 */
	public final static int MASK_ALG_KDF_CTG = 0xf000c000;
	public final static int MASK_ALG_KDF = 0xc000;
	public final static int MASK_ALG_KDF_FULL = 0xf000c7f8;
	/**
	 * ALG_HASH2RANGE_H2R3 (0xF0800000) passes through MASK_ALG_HASH2RANGE_CTG unchanged;
	 * MASK_ALG_HASH2RANGE alone gives 0x800000 = ALG_HASH2RANGE3.
	 */
	public final static int MASK_ALG_HASH2RANGE_CTG = 0xf0c00000;
	public final static int MASK_ALG_HASH2RANGE = 0x3 << 22;
	/**
	 * Both keep the category and KGA bits: ALG_CLPKE_CHN_EY_ESBDH_KEM (0x38080000) masks to
	 * 0x38000000 = ALG_CLPKC_KGA_CHN, and ALG_IBC_KGA_CHN_H2R4_SM3 masks to ALG_IBC_KGA_CHN.
	 */
	public final static int MASK_ALG_CLPKC_KGA_CTG = 0xfe000000;
	public final static int MASK_ALG_IBC_KGA_CTG = 0xfe000000;
	public final static int MASK_ALG_EMB_CTG = 0xf1000000;
	public final static int MASK_ALG_EMB = 0x1 << 24;
	/**
	 * Covers bits 16 to 27 without the category: ALG_SSE_FF3_SM4_ECB (0xA0030053) masks to 0x30000
	 * = ALG_FF3, while MASK_ALG_SSE_CTG gives 0xA0030000 = ALG_SSE_FF3.
	 */
	public final static int MASK_ALG_SSE = 0xfff << 16;

	/**
	 * UNKNOWN and RANDKEY are both 0, as is ALG_BULK, so these three cannot be told apart by
	 * value.
	 */
	public final static int ALG_CIPHER_UNKNOWN = 0x0000;
	public final static int ALG_CIPHER_RANDKEY = 0x0000;

	/**
	 * The mode codes that follow (CBC 1, CTR 2, ECB 3, OFB 4, CFB 5, XTS 6) are values, not bits:
	 * ECB equals CBC | CTR, so compare (id & MASK_ALG_CIPHER_MODE) with ==.
	 */
	public final static int ALG_BULK = 0x00000000;// Bulk Encryption modes
	// Bulk Encryption
	public final static int ALG_CIPHER_BLOCK_CBC = 0x00000001;
	public final static int ALG_CIPHER_BLOCK_CTR = 0x00000002;
	public final static int ALG_CIPHER_BLOCK_ECB = 0x00000003;
	public final static int ALG_CIPHER_BLOCK_OFB = 0x00000004;
	public final static int ALG_CIPHER_BLOCK_CFB = 0x00000005;
	public final static int ALG_CIPHER_BLOCK_XTS = 0x00000006;
	// Symmetric cipher algorithms
	public final static int ALG_CIPHER_3DES = 0x00000008;
	/**
	 * 3DES family 0x08 plus modes 1 to 5 give 0x09 to 0x0d.
	 */
	public final static int ALG_CIPHER_3DES_CBC = 0x00000009;
	public final static int ALG_CIPHER_3DES_CTR = 0x0000000a;
	public final static int ALG_CIPHER_3DES_ECB = 0x0000000b;
	public final static int ALG_CIPHER_3DES_OFB = 0x0000000c;
	public final static int ALG_CIPHER_3DES_CFB = 0x0000000d;
	/**
	 * AES128 family 0x10; the mode forms 0x11 to 0x16 include XTS (6).
	 */
	public final static int ALG_CIPHER_AES128 = 0x00000010;
	public final static int ALG_CIPHER_AES128_CBC = 0x00000011;
	public final static int ALG_CIPHER_AES128_CTR = 0x00000012;
	public final static int ALG_CIPHER_AES128_ECB = 0x00000013;
	public final static int ALG_CIPHER_AES128_OFB = 0x00000014;
	public final static int ALG_CIPHER_AES128_CFB = 0x00000015;
	public final static int ALG_CIPHER_AES128_XTS = 0x00000016;

	/**
	 * RC4 is 0x18 and CAMILLIA 0x20; RC2 (0x38), RC4X (0x48) and CHACHA (0x58) use other family
	 * values in the same 0x78 field.
	 */
	public final static int ALG_CIPHER_RC4 = 0x00000018;
	public final static int ALG_CIPHER_CAMILLIA = 0x00000020;
	// SCB2
	public final static int ALG_CIPHER_SCB2 = 0x00000028;
	/**
	 * Written with + rather than |, which gives the same result because 0x28 has no mode bits set:
	 * 0x29 for CBC and 0x2b for ECB.
	 */
	public final static int ALG_CIPHER_SCB2_CBC = (ALG_CIPHER_SCB2 + ALG_CIPHER_BLOCK_CBC);
	public final static int ALG_CIPHER_SCB2_ECB = (ALG_CIPHER_SCB2 + ALG_CIPHER_BLOCK_ECB);
	/**
	 * ZUC256 (0x68) differs from ZUC (0x60) by one family step of 0x08, so the two are separate
	 * families under MASK_ALG_CIPHER.
	 */
	public final static int ALG_CIPHER_ZUC256 = 0x68;
	// ZUC
	public static final int ALG_CIPHER_ZUC = 0x60;

	// chacha
	public final static int ALG_CIPHER_CHACHA = 0x58;
	// ssf33
	public final static int ALG_CIPHER_SSF33_CBC = 0x31;
	/**
	 * The SSF33 modes are written as literals: 0x31 and 0x33 equal ALG_CIPHER_SSF33 (0x30) plus
	 * CBC and ECB.
	 */
	public final static int ALG_CIPHER_SSF33_ECB = 0x33;

	/********************* SSF well defined algoriths *******************************************************/
	public final static int ALG_CIPHER_SSF33 = 0x30;

	/******************* OTP Algorithms ******************************************************/
	public final static int ALG_CIPHER_OTP = 0x70;

	// SK-SS
	public final static int ALG_SK_SS_SHA1 = (LorleroConstants.ALG_SK_SS | ALG_HASH_SHA1);
	public final static int ALG_SK_SS_SHA256 = (LorleroConstants.ALG_SK_SS | ALG_HASH_SHA256);
	public final static int ALG_SK_SS_SM3 = (LorleroConstants.ALG_SK_SS | ALG_HASH_SM3);
	/**
	 * This is declared after ALG_SK_SS_SHA1..SM3, which refer to it as LorleroConstants.ALG_SK_SS.
	 * Java rejects a forward reference by simple name in an initializer but allows the qualified
	 * form. Because this is a constant expression, those three get the folded value 0x14000000 and
	 * never 0. ALG_SK_SS_SHA1 is 0x14000080.
	 */
	public final static int ALG_SK_SS = (ALG_PKI | ALG_KGA_SK);

	/**
	 * ALG_CHN_SS resolves to 0x10000000 | 0x8000000 = 0x18000000 under the same
	 * qualified-reference rule as ALG_SK_SS, so ALG_CHN_SS_SHA1 is 0x18000080 and ALG_CHN_SS_SM3
	 * is 0x18000380.
	 */
	public final static int ALG_CHN_SS_SHA1 = (LorleroConstants.ALG_CHN_SS | ALG_HASH_SHA1);
	public final static int ALG_CHN_SS_SHA256 = (LorleroConstants.ALG_CHN_SS | ALG_HASH_SHA256);
	public final static int ALG_CHN_SS_SM3 = (LorleroConstants.ALG_CHN_SS | ALG_HASH_SM3);
	public final static int ALG_CHN_SS = (ALG_PKI | ALG_KGA_CHN);

	// KWRAP
	public final static int ALG_KWRAP_AES128 = (ALG_DEM | ALG_KWRAP
			| ALG_CIPHER_AES128);

	// DEM
	public final static int ALG_DEM_KWRAP = (ALG_DEM | (0x5 << 16));
	/**
	 * Each DEMn is ALG_DEM with n in bits 16 to 18: ALG_DEM_DEM0 equals ALG_DEM, ALG_DEM_DEM2 is
	 * 0xE0020000, ALG_DEM_KWRAP above is 0xE0050000, and ALG_KWRAP_AES128 adds family 0x10 to give
	 * 0xE0050010.
	 */
	public final static int ALG_DEM_DEM0 = (ALG_DEM | (0x0 << 16));
	public final static int ALG_DEM_DEM1 = (ALG_DEM | (0x1 << 16));
	public final static int ALG_DEM_DEM2 = (ALG_DEM | (0x2 << 16));
	public final static int ALG_DEM_DEM3 = (ALG_DEM | (0x3 << 16));
	public final static int ALG_DEM_DEM4 = (ALG_DEM | (0x4 << 16));

	/**
	 * DEM0 has field value 0, so these are ALG_DEM plus a cipher: 3DES_CBC 0xE0000009, DES_CBC
	 * 0xE0000041, RC4 0xE0000018, SCB2_CBC 0xE0000029.
	 */
	public final static int ALG_DEM0_3DES_CBC = (ALG_DEM_DEM0 | ALG_CIPHER_3DES_CBC);
	public final static int ALG_DEM0_AES128_CBC = (ALG_DEM_DEM0 | ALG_CIPHER_AES128_CBC);
	public final static int ALG_DEM0_DES_CBC = (ALG_DEM_DEM0 | ALG_CIPHER_DES_CBC);
	public final static int ALG_DEM0_RC4 = (ALG_DEM_DEM0 | ALG_CIPHER_RC4);
	public final static int ALG_DEM0_RC4X = (ALG_DEM_DEM0 | ALG_CIPHER_RC4X);
	public final static int ALG_DEM0_SCB2_CBC = (ALG_DEM_DEM0 | ALG_CIPHER_SCB2_CBC);

	public final static int ALG_DEM0_SM4_CBC = (ALG_DEM_DEM0 | ALG_CIPHER_SM4_CBC);
	/**
	 * These carry a hash code but no MAC type bits: AES128_CBC_SHA1 is 0xE0000091 and SM4_CBC_SM3
	 * is 0xE00003D1, so (value & MASK_ALG_MAC) is 0.
	 */
	public final static int ALG_DEM0_AES128_CBC_SHA1 = (ALG_DEM_DEM0 | (ALG_CIPHER_AES128_CBC | ALG_HASH_SHA1));
	public final static int ALG_DEM0_SM4_CBC_SM3 = (ALG_DEM_DEM0 | (ALG_CIPHER_SM4_CBC | ALG_HASH_SM3));
	public final static int ALG_DEM0_AES128_CBC_SHA256 = (ALG_DEM_DEM0 | (ALG_CIPHER_AES128_CBC | ALG_HASH_SHA256));
	/**
	 * KDF1 adds 0x4000 to the DEM0 forms: SM4_CBC_SM3 0xE00003D1 becomes 0xE00043D1, and
	 * AES128_CBC_SHA256 0xE0000191 becomes 0xE0004191.
	 */
	public final static int ALG_DEM0_KDF1_SM4_CBC_SM3 = (ALG_DEM0_SM4_CBC_SM3  | ALG_KDF1);
	public final static int ALG_DEM0_KDF1_AES128_CBC_SHA256 = (ALG_DEM0_AES128_CBC_SHA256 | ALG_KDF1);
	/**
	 * CTR mode (2) replaces CBC: 0xE0000000 | 0x52 | 0x380 | 0x4000 = 0xE00043D2.
	 */
	public final static int ALG_DEM0_KDF1_SM4_CTR_SM3 = (ALG_DEM_DEM0 | ALG_CIPHER_SM4_CTR | ALG_HASH_SM3 | ALG_KDF1);
	public final static int ALG_DEM0_KDF1_AES128_CTR_SHA256 = (ALG_DEM_DEM0 | ALG_CIPHER_AES128_CTR | ALG_HASH_SHA256
			| ALG_KDF1);

    /**
     * 0x28000000 | 0xC00000 | 0x380 = 0x28C00380; the SHA256 form ends in 0x180, and the H2R4 form
     * without a hash is 0x28C00000.
     */
    public final static int ALG_IBC_KGA_CHN_H2R4_SM3 = (ALG_IBC_KGA_CHN | ALG_HASH2RANGE4 | ALG_HASH_SM3);
    public final static int ALG_IBC_KGA_CHN_H2R4_SHA256 = (ALG_IBC_KGA_CHN | ALG_HASH2RANGE4 | ALG_HASH_SHA256);
    public final static int ALG_IBC_KGA_CHN_H2R4 = (ALG_IBC_KGA_CHN | ALG_HASH2RANGE4);	
    
    /**
     * 0x28000000 | 0x800000 | 0x80 = 0x28800080.
     */
    public final static int ALG_IBC_KGA_CHN_H2R3_SHA1 = (ALG_IBC_KGA_CHN | ALG_HASH2RANGE3 | ALG_HASH_SHA1);
    public final static int ALG_IBC_KGA_CHN_H2R3 = (ALG_IBC_KGA_CHN | ALG_HASH2RANGE3);
    
    /**
     * 0x24000000 | 0x400000 | 0x80 = 0x24400080, which is ALG_IBC_KGA_SK_H2R2 (608174080) + 128.
     */
    public final static int ALG_IBC_KGA_SK_H2R2_SHA1 = (ALG_IBC_KGA_SK | ALG_HASH2RANGE2 | ALG_HASH_SHA1);

    // IB-KEM
    public final static int ALG_IBE_EY_ESBDH_KEM = (ALG_IBE_KEM1);
    /**
     * ALG_IBE_EY_ESBDH_KEM is KEM1 (0x20080000); ORing in the KGA field gives 0x28080000 for CHN
     * and 0x22080000 for SOK.
     */
    public final static int ALG_IBE_CHN_EY_ESBDH_KEM = (ALG_IBE_EY_ESBDH_KEM | ALG_KGA_CHN);
    public final static int ALG_IBE_SOK_EY_ESBDH_KEM = (ALG_IBE_EY_ESBDH_KEM | ALG_KGA_SOK);

    // IBE_BFLMS KEM
    public final static int ALG_IBE_BFLMS_KEM = (ALG_IBE_KEM3);
    /**
     * BFLMS uses the KEM3 value: KEM3 | DEM1 is 0x20190000, and the full form adds KDF1, HMAC,
     * SHA1 and AES128_CBC to give 0x20195891 (538531985).
     */
    public final static int ALG_IBE_BFLMS_KEM_DEM1 = (ALG_IBE_BFLMS_KEM | ALG_DEM1);
    public final static int ALG_IBE_BFLMS_KEM_DEM1_KDF1_AES128_CBC_HMAC_SHA1 = (ALG_IBE_BFLMS_KEM_DEM1 | ALG_KDF1 | ALG_HMAC | ALG_HASH_SHA1 | ALG_CIPHER_AES128_CBC);

    /**
     * DEM2 puts 2 in bits 16 to 18: 0x201A0000, and 0x201A5891 with KDF1, HMAC, SHA1 and
     * AES128_CBC.
     */
    public final static int ALG_IBE_BFLMS_KEM_DEM2 = (ALG_IBE_BFLMS_KEM | ALG_DEM2);
    public final static int ALG_IBE_BFLMS_KEM_DEM2_KDF1_AES128_CBC_HMAC_SHA1 = (ALG_IBE_BFLMS_KEM_DEM2 | ALG_KDF1 | ALG_HMAC | ALG_HASH_SHA1 | ALG_CIPHER_AES128_CBC);
    /**
     * DEM3 gives 0x201B0000; its KDF1_HMAC_SHA1 form is 0x201B5880 and carries no cipher bits.
     */
    public final static int ALG_IBE_BFLMS_KEM_DEM3 = (ALG_IBE_BFLMS_KEM | ALG_DEM3);
    public final static int ALG_IBE_BFLMS_KEM_DEM3_KDF1_HMAC_SHA1 = (ALG_IBE_BFLMS_KEM_DEM3 | ALG_KDF1 | ALG_HMAC | ALG_HASH_SHA1);


}
