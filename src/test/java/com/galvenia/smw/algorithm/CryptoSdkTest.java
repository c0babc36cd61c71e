/*
 * Exercises the algorithm package's own MessageDigest, Mac, SymCipher, Cipher, KeyPair and
 * Provider classes, which resolve from this package rather than java.security or javax.crypto
 * since none of them is imported. Each test builds its objects fresh, so nothing is shared but the
 * two constant inputs. Results are checked against fixed hex values, round trips, or an
 * independent BouncyCastle computation, and failure cases check which exception or null result
 * comes back.
 */
package com.galvenia.smw.algorithm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.galvenia.smw.algorithm.utils.LocalStorageLorleroLoader;
import com.galvenia.smw.algorithm.utils.SM2CipherBean;
import com.galvenia.smw.algorithm.utils.Util;

import host.natives.NativeHandles;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.fpe.FPEFF3_1Engine;
import org.bouncycastle.crypto.params.FPEParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.List;

import javax.crypto.spec.IvParameterSpec;

/** The crypto SDK's jobs through its public entry points, on the LORLERO stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CryptoSdkTest {
    /**
     * The three ASCII bytes used as input by most tests.
     */
    private static final byte[] ABC = "abc".getBytes(StandardCharsets.US_ASCII);
    /**
     * A 16-byte key parsed from hex, used for SM4 and AES and, extended to 24 bytes, for DESede.
     */
    private static final byte[] K16 = Util.hexStringToBytes("0123456789abcdeffedcba9876543210");

    /**
     * Feeds data through the SDK digest in one update and hex-encodes the result; digest names
     * work in either case here, as "SM3" and "sm3" both appear, unlike Mac names.
     */
    private static String digestHex(String alg, byte[] data) {
        MessageDigest md = MessageDigest.getInstance(alg);
        md.update(data);
        return Util.byteToHex(md.digest());
    }

    @Test
    public void digestsGiveTheStandardValues() {
        assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0", digestHex("SM3", ABC));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", digestHex("sha256", ABC));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", digestHex("sha1", ABC));
        // Only a prefix of the SHA-512 output is compared.
        assertTrue(digestHex("sha512", ABC).startsWith("ddaf35a193617aba"));

        // Data fed before reset must be discarded: after reset and "abc" the result equals a fresh
        // digest of "abc".
        MessageDigest md = MessageDigest.getInstance("sha256");
        md.update(K16);
        md.reset();
        md.update(ABC);
        assertEquals(digestHex("sha256", ABC), Util.byteToHex(md.digest()));
    }

    @Test(expected = UnsupportedAlgorithmException.class)
    public void unknownDigestNameThrows() {
        // An algorithm the SDK does not offer throws UnsupportedAlgorithmException, which is
        // unchecked since this method declares no throws.
        MessageDigest.getInstance("md5");
    }

    private static String macHex(String alg, byte[] key, String data) throws Exception {
        Mac mac = Mac.getInstance(alg);
        // SecretKey takes the raw bytes, how many of them to use, and the algorithm name; here the
        // whole array is used.
        mac.init(new SecretKey(key, key.length, alg));
        return Util.byteToHex(mac.doFinal(data.getBytes(StandardCharsets.US_ASCII)));
    }

    @Test
    public void hmacsGiveTheKnownValuesAndResetKeepsTheKey() throws Exception {
        byte[] jefe = "Jefe".getBytes(StandardCharsets.US_ASCII);
        String sha256 = "5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843";
        // Compares HMAC-SHA256 and HMAC-SM3 with fixed expected outputs; the SM3 case uses a
        // 20-byte key filled with 0x0b.
        assertEquals(sha256, macHex("HmacSHA256", jefe, "what do ya want for nothing?"));
        byte[] k20 = new byte[20];
        Arrays.fill(k20, (byte) 0x0b);
        assertEquals("51b00d1fb49832bfb01c3ce27848e59f871d9ba938dc563b338ca964755cce70", macHex("HmacSM3", k20, "Hi There"));

        // reset drops buffered data but keeps the key from init, so doFinal over the message alone
        // matches the one-shot result.
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKey(jefe, 4, "HmacSHA256"));
        mac.update(ABC);
        mac.reset();
        assertEquals(sha256, Util.byteToHex(mac.doFinal("what do ya want for nothing?".getBytes(StandardCharsets.US_ASCII))));
    }

    @Test(expected = UnsupportedAlgorithmException.class)
    public void macNamesAreCaseSensitive() {
        // Lower-case "hmacsha256" is rejected though "HmacSHA256" works.
        Mac.getInstance("hmacsha256");
    }

    /**
     * With iv null the key-only init is used, which the ECB cases rely on; either way init must
     * report true.
     */
    private static SymCipher sym(String mode, SecretKey key, byte[] iv) {
        SymCipher c = new SymCipher();
        c.setMode(mode);
        assertTrue(iv == null ? c.init(key) : c.init(key, new IvParameterSpec(iv)));
        return c;
    }

    @Test
    public void sm4AndAesRoundTripAndAWrongKeyFails() throws Exception {
        // 32 ASCII bytes, exactly two SM4 blocks.
        byte[] plain = "thirty-two bytes of device token".getBytes(StandardCharsets.US_ASCII);
        SymCipher sm4 = sym("ecb", new SecretKey(K16, 16, "SM4"), null);
        byte[] enc = sm4.encrypt(plain);
        assertArrayEquals(plain, sm4.decrypt(enc));
        // The String overloads of encrypt and decrypt round-trip non-ASCII text as well.
        assertEquals("秘密 text", sm4.decrypt(sm4.encrypt("秘密 text")));

        byte[] wrong = K16.clone();
        // Flipping one bit of the first key byte makes decryption fail, reported as null rather
        // than an exception.
        wrong[0] ^= 1;
        assertNull(sym("ecb", new SecretKey(wrong, 16, "SM4"), null).decrypt(enc));

        // AES and DESede take IVs of their block sizes, 16 and 8 bytes.
        SymCipher aes = sym("cbc", new AesSecretKey(K16, 16), new byte[16]);
        assertArrayEquals(plain, aes.decrypt(aes.encrypt(plain)));
        SymCipher des3 = sym("cbc", new SecretKey(new byte[24], 24, "DESede"), new byte[8]);
        assertArrayEquals(ABC, des3.decrypt(des3.encrypt(ABC)));
    }

    @Test
    public void cbcWithoutAnIvFails() throws Exception {
        // CBC with no IV: SymCipher.init still succeeds, as sym asserts, but encrypt returns null,
        // while Cipher.init for "aes/cbc" already returns false.
        assertNull(sym("cbc", new Sm4SecretKey(K16, 0), null).encrypt(ABC));
        assertFalse(Cipher.getInstance("aes/cbc").init(new AesSecretKey(K16, 16)));
    }

    @Test
    public void streamsRoundTrip() throws Exception {
        SymCipher c = sym("cbc", new Sm4SecretKey(K16, 0), new byte[16]);
        byte[] big = new byte[3000];
        // A nonzero last byte makes a truncated or shifted result show in the comparison.
        big[2999] = 7;
        ByteArrayOutputStream enc = new ByteArrayOutputStream();
        c.encrypt(new ByteArrayInputStream(big), enc);
        // 3000 bytes are 187.5 blocks of 16, so padding adds 8 bytes to reach 188 blocks, 3008 in
        // all.
        assertEquals(3008, enc.size());
        ByteArrayOutputStream dec = new ByteArrayOutputStream();
        c.decrypt(new ByteArrayInputStream(enc.toByteArray()), dec);
        assertArrayEquals(big, dec.toByteArray());
    }

    /** Gives size zero bytes, then fails as a broken file would. */
    private static final class BrokenStream extends InputStream {
        /**
         * Bytes still to give; read returns 0 until the count runs out.
         */
        private int left;

        BrokenStream(int size) {
            left = size;
        }

        @Override
        public int read() throws IOException {
            // Post-decrement: with size 1500 the first 1500 reads return 0 and the 1501st throws.
            if (left-- <= 0) {
                throw new IOException("read failed");
            }
            return 0;
        }
    }

    @Test
    public void streamReadErrorsReachTheCaller() throws Exception {
        // Each stream method must surface the IOException as InvalidParameterException rather than
        // return partial output; 1500 good bytes put the failure mid-stream, not on the first
        // read.
        SymCipher c = sym("cbc", new Sm4SecretKey(K16, 0), new byte[16]);
        try {
            c.encrypt(new BrokenStream(1500), new ByteArrayOutputStream());
            fail("encrypt hid the error");
        } catch (InvalidParameterException expected) {
        }
        try {
            c.decrypt(new BrokenStream(1500), new ByteArrayOutputStream());
            fail("decrypt hid the error");
        } catch (InvalidParameterException expected) {
        }
        try {
            // The digest's stream update reports failures the same way as the ciphers.
            MessageDigest.getInstance("sm3").update(new BrokenStream(1500));
            fail("digest hid the error");
        } catch (InvalidParameterException expected) {
        }
    }

    @Test
    public void digestReleasesItsNativeObject() throws Throwable {
        // The difference between the live Digest lists before and after construction isolates the
        // one object this digest created.
        List<Digest> before = NativeHandles.all(Digest.class);
        LorleroMessageDigest md = new LorleroMessageDigest();
        List<Digest> mine = NativeHandles.all(Digest.class);
        mine.removeAll(before);
        assertEquals(1, mine.size());
        // finalize is called directly instead of waiting for garbage collection; afterwards that
        // object is no longer among the live ones.
        md.finalize();
        mine.retainAll(NativeHandles.all(Digest.class));
        assertTrue(mine.isEmpty());
    }

    @Test
    public void sm2CipherBeanTakesOnlyTheGivenLength() throws Exception {
        // Markers at 0 and 99 lie inside the 100-byte length and one at 110 beyond it, so the
        // export must equal exactly the first 100 bytes.
        byte[] buffer = new byte[120];
        buffer[0] = 4;
        buffer[99] = 9;
        buffer[110] = 1;
        SM2CipherBean bean = new SM2CipherBean();
        bean.importFromRawData(buffer, 100);
        assertArrayEquals(Arrays.copyOf(buffer, 100), bean.exportToRawData());
    }

    @Test
    public void keymanagerCipherRoundTripsInEcbAnd3des() throws Exception {
        Cipher sm4 = Cipher.getInstance("sm4");
        assertTrue(sm4.init(new SecretKey(K16, 16, "SM4")));
        byte[] enc = sm4.encrypt(ABC);
        // A 3-byte input comes out as one 16-byte block, so this cipher pads to the block size.
        assertEquals(16, enc.length);
        assertArrayEquals(ABC, sm4.decrypt(enc));
        Cipher des3 = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        // Arrays.copyOf extends the 16-byte key with zero bytes to the 24 DESede needs.
        assertTrue(des3.init(new SecretKey(Arrays.copyOf(K16, 24), 24, "DESede"), new IvParameterSpec(new byte[8])));
        assertArrayEquals(ABC, des3.decrypt(des3.encrypt(ABC)));
    }

    @Test
    public void sm2KeyPairGeneratesAndReimports() {
        KeyPair pair = new KeyPair();
        // 65 bytes beginning with 4 is the uncompressed point form of two 32-byte coordinates; the
        // private key is 32 bytes.
        assertEquals(65, pair.getPubKeyLength());
        assertEquals(4, pair.getPubKey()[0]);
        assertEquals(32, pair.getPriKey().length);
        // Two fresh pairs differ, so each construction generates new keys.
        assertFalse(Arrays.equals(pair.getPubKey(), new KeyPair().getPubKey()));

        // Rebuilding from the hex strings must give back the same key bytes.
        KeyPair imported = new KeyPair(pair.getPriKeyHexString(), pair.getPubKeyHexString());
        assertArrayEquals(pair.getPriKey(), imported.getPriKey());
        assertArrayEquals(pair.getPubKey(), imported.getPubKey());
    }

    @Test
    public void providerRefusesEveryLicence() {
        try {
            // This key string must be rejected with NoLicenseException; reaching fail means it was
            // accepted.
            Provider.setLicense("00112233445566778899aabbccddeeff");
            fail("licence accepted");
        } catch (NoLicenseException expected) {
        }
    }

    @Test
    public void loaderWithoutLibraryFilesPrintsItsErrorAndGoesOn() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer so the loader's message can be read, and restored in
        // finally even if the assertion fails.
        System.setOut(new PrintStream(printed, true));
        try {
            // Without library files deployAndLoad still returns true and only prints its error.
            assertTrue(LocalStorageLorleroLoader.deployAndLoad());
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("can't load system lorlero4j"));
    }

    @Test
    public void fpeIsFf31OverSm4AndKeepsTheShape() throws Exception {
        SymCipher c = new SymCipher();
        c.setMode("fpe");
        // FPE mode takes a format spec where other modes take an IV; the mobile format matches the
        // dashed number below.
        assertTrue(c.init(new Sm4SecretKey(K16, 0), new FpeFormatTypeAlgorithmParameterSpec(
                FpeFormatTypeAlgorithmParameterSpec.FPE_INPUT_MOBILE_SPEC)));
        // Format-preserving: the 11 digits are encrypted and the dashes stay where they were.
        String enc = c.encrypt("138-0013-8000");
        // The expected text is computed independently with BouncyCastle's FF3-1 over SM4, radix 10
        // and a 7-byte tweak, on the digits alone.
        FPEFF3_1Engine ff3 = new FPEFF3_1Engine(new SM4Engine());
        ff3.init(true, new FPEParameters(new KeyParameter(K16), 10, new byte[7]));
        byte[] digits = new byte[11];
        // The digits of "138-0013-8000" as values 0 to 9, dashes left out.
        ff3.processBlock(new byte[]{1, 3, 8, 0, 0, 1, 3, 8, 0, 0, 0}, 0, 11, digits, 0);
        StringBuilder expected = new StringBuilder();
        for (byte d : digits) {
            // A dash goes in when the builder holds 3 or 8 characters, that is after 3 digits and
            // after 3 + 1 + 4, giving the 3-4-4 shape.
            expected.append(expected.length() == 3 || expected.length() == 8 ? "-" : "").append(d);
        }
        assertEquals(expected.toString(), enc);
        // Decrypting restores the original string, dashes included.
        assertEquals("138-0013-8000", c.decrypt(enc));
    }
}
