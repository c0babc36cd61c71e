/*
 * Runs key operations of the key manager SDK on keys downloaded from a KeyServer that knows the
 * ids "alice" and "bob", both with the password PW. start launches the server, registers
 * PMContentProvider and initialises the PMFileEngine singleton with the server URL and the app's
 * files directory; stop shuts the server and calls AppHost.newProcess. login sets the engine's key
 * type before each load, so a test can mix SM2 and SM9 keys. Tests check round trips, failures
 * with the wrong key, stream error reporting, and PMException status codes.
 */
package com.galvenia.smw.keymanager.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.galvenia.smw.algorithm.Cipher;
import com.galvenia.smw.algorithm.SecretKey;
import com.galvenia.smw.algorithm.Signature;
import com.galvenia.smw.algorithm.sdk.SM9ParameterSpec;
import com.galvenia.smw.algorithm.sdk.SMAlgorithmParameters;
import com.galvenia.smw.algorithm.sdk.SignParameterSpec;
import com.galvenia.smw.keymanager.ENVELOP_TYPE;
import com.galvenia.smw.keymanager.PMEMAIL_FORMAT_TYPE;
import com.galvenia.smw.keymanager.PMEMAIL_OPERATION_TYPE;
import com.galvenia.smw.keymanager.PMKEYDATA_TYPE;
import com.galvenia.smw.keymanager.PMKEYTYPE;
import com.galvenia.smw.keymanager.sdk.cipher.PMEmailCipher;
import com.galvenia.smw.keymanager.sdk.cipher.PMEnvelopCipher;
import com.galvenia.smw.keymanager.sdk.engine.PMContentProvider;
import com.galvenia.smw.keymanager.sdk.engine.PMFileEngine;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.keymanager.sdk.index.PMKeyIndex;
import com.galvenia.smw.keymanager.sdk.key.PMKey;
import com.galvenia.smw.keymanager.sdk.key.PMPrivateKey;
import com.galvenia.smw.keymanager.sdk.key.PMPublicKey;
import com.galvenia.smw.keymanager.sdk.key.PMSm2Key;
import com.galvenia.smw.keymanager.sdk.keydata.PMKeyData;
import com.galvenia.smw.keymanager.sdk.keydata.SM9DecapData;
import com.galvenia.smw.keymanager.sdk.threshold.PMThresholdService;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.signers.SM2Signer;
import host.AppHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import host.server.KeyServer;

/** Key jobs on a key loaded through the key-server stand-in, through the SDK's entry points. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyJobsTest {
    /**
     * The password both ids have on the server, used for every load.
     */
    private static final String PW = "secret1";
    /**
     * Message signed and sealed in most tests; 14 bytes in UTF-8.
     */
    private static final byte[] DATA = "pay 100 to bob".getBytes(StandardCharsets.UTF_8);
    /**
     * The JCE mode constants, reused for the SDK's own Cipher.init.
     */
    private static final int ENC = javax.crypto.Cipher.ENCRYPT_MODE, DEC = javax.crypto.Cipher.DECRYPT_MODE;
    /**
     * A typed null passed as the parameter spec when an algorithm needs none; its declared type
     * fixes which init overload the null selects.
     */
    private static final java.security.spec.AlgorithmParameterSpec NONE = null;
    private KeyServer server;
    /**
     * The PMFileEngine singleton, initialised afresh in start for each test.
     */
    private PMFileEngine engine;

    @Before
    public void start() throws Exception {
        server = KeyServer.startTrusted(Map.of("alice", PW, "bob", PW));
        Robolectric.setupContentProvider(PMContentProvider.class);
        engine = PMFileEngine.getInstance();
        // Server URL, the directory key files are stored in, and the literals "phone" and "dev-1"
        // passed as given.
        engine.init(server.url(), RuntimeEnvironment.getApplication().getFilesDir().getPath(), "phone", "dev-1");
    }

    @After
    public void stop() throws Exception {
        server.stop();
        AppHost.newProcess();
    }

    private PMKey login(PMKEYTYPE type, String id) throws PMException {
        // The key type is set on the shared engine before each load, so a test can load SM2 and
        // SM9 keys one after another.
        engine.setKeyType(type);
        return engine.load(id, PW);
    }

    private static boolean verifies(PMKey key, byte[] data, byte[] signature) throws Exception {
        // Verifies with the public side only, wrapped in PMPublicKey with a null second argument.
        Signature verifier = Signature.getInstance("sm3withsm2");
        verifier.initVerify(new PMPublicKey(key, null));
        verifier.update(data, 0, data.length);
        return verifier.verify(signature);
    }

    private static ArrayList<String> list(String... ids) {
        return new ArrayList<>(List.of(ids));
    }

    /** Gives data, then fails as a broken file or socket does. */
    private static InputStream breaksAfter(byte[] data) {
        // SequenceInputStream yields all of data first, then moves to the second stream, whose
        // first read throws.
        return new SequenceInputStream(new ByteArrayInputStream(data), new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("read failed");
            }
        });
    }

    private static Cipher sm4(int opmode) throws Exception {
        Cipher c = Cipher.getInstance("sm4");
        // Encrypter and decrypter get the same 16-byte key, so what one seals the other opens.
        c.init(opmode, new SecretKey(new byte[16], 16, "SM4"), NONE, null);
        return c;
    }

    @Test
    public void sm4CountsWhatItWritesAtAnOutputOffset() throws Exception {
        // 28 bytes: one full SM4 block plus 12 left over.
        byte[] plain = "pay 100 to bob, 200 to carol".getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[64];
        Cipher enc = sm4(ENC);
        // update emits only whole blocks, so 16 of the 28 bytes are written from offset 4 and
        // counted in the return value; the other 12 stay buffered.
        assertEquals(16, enc.update(plain, 0, plain.length, out, 4));
        ByteArrayOutputStream sealed = new ByteArrayOutputStream();
        sealed.write(out, 4, 16);
        // doFinal flushes the 12 buffered bytes padded to a full block, giving 32 sealed bytes in
        // all.
        sealed.write(enc.doFinal());
        assertArrayEquals(plain, sm4(DEC).doFinal(sealed.toByteArray()));
        // One-shot at offset 8: 28 bytes pad to 32, returned as the count and written to out[8]
        // through out[39].
        assertEquals(32, sm4(ENC).doFinal(plain, 0, plain.length, out, 8));
        assertArrayEquals(plain, sm4(DEC).doFinal(Arrays.copyOfRange(out, 8, 40)));
    }

    @Test
    public void streamErrorsReachTheCaller() throws Exception {
        // A valid ciphertext of DATA, so the decrypter's failure can come only from the stream
        // breaking after it.
        byte[] sealed = sm4(ENC).doFinal(DATA);
        final Cipher enc = sm4(ENC), dec = sm4(DEC);
        // A read failure must come out of the stream methods as PMException.
        assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                enc.encrypt(breaksAfter(DATA), new ByteArrayOutputStream());
            }
        });
        assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                dec.decrypt(breaksAfter(sealed), new ByteArrayOutputStream());
            }
        });
        PMKey alice = login(PMKEYTYPE.PMKEYTYPE_SM9_FULL, "alice");
        PMEnvelopCipher envelope = new PMEnvelopCipher(engine.getEngine());
        // Seals with the loaded key's public context to the id "bob" as an enveloped message; the
        // zeros are passed as given.
        envelope.initSM9Encrypt(alice.getPubKeyCtx(), 0, "bob", ENVELOP_TYPE.ENVELOP_ENVELOPED,
                0, 0);
        assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                // The envelope's stream path must report the read failure as PMException too.
                envelope.doFinal(DATA.length, breaksAfter(DATA), new ByteArrayOutputStream());
            }
        });
    }

    @Test
    public void sm2KeySignsWithTheDefaultIdAndAlteredDataFails() throws Exception {
        PMKey alice = login(PMKEYTYPE.PMKEYTYPE_SM2_THRESHOLD, "alice");
        // Threshold SM2 keys load as PMSm2Key instances.
        assertTrue(alice instanceof PMSm2Key);
        assertTrue(alice.isSM2());
        Signature signer = Signature.getInstance("sm3withsm2");
        signer.initSign(new PMPrivateKey(alice));
        signer.update(DATA, 0, DATA.length);
        byte[] signature = signer.sign();
        assertTrue(verifies(alice, DATA, signature));
        // Altering the amount from 100 to 900 makes verify return false rather than throw.
        assertFalse(verifies(alice, "pay 900 to bob".getBytes(StandardCharsets.UTF_8), signature));
        // an SM2 signature over SM3 with PMSm2Key's default id, as BouncyCastle checks it with the
        // public key of the certificate the load got for the key
        String pem = alice.getCertificateData().replaceAll("-----[A-Z ]+-----", "");
        byte[] pub = org.bouncycastle.asn1.x509.Certificate.getInstance(
                java.util.Base64.getMimeDecoder().decode(pem)).getSubjectPublicKeyInfo()
                .getPublicKeyData().getBytes();
        // The SM2 curve from BouncyCastle's GM named curves, used to decode the certificate's
        // public point.
        X9ECParameters c = GMNamedCurves.getByName("sm2p256v1");
        ECDomainParameters domain = new ECDomainParameters(c.getCurve(), c.getG(), c.getN(), c.getH());
        SM2Signer bc = new SM2Signer();
        // false selects verification; the id bytes must equal the id the SDK signs with, or the
        // check fails.
        bc.init(false, new ParametersWithID(new ECPublicKeyParameters(c.getCurve().decodePoint(pub),
                domain), "1234567812345678".getBytes(StandardCharsets.US_ASCII)));
        bc.update(DATA, 0, DATA.length);
        // Passing means BouncyCastle's SM2Signer accepts the SDK's signature unchanged.
        assertTrue(bc.verifySignature(signature));
    }

    @Test
    public void keyEndingIn5DaysReports5AndIsRenewedOnLoad() throws Exception {
        // Out-parameter: downloadPrivate writes the new key object's handle into handle[0].
        long[] handle = new long[1];
        // The 5 before the handle asks for a key valid for 5 days, as the first assertion
        // confirms.
        new PMThresholdService(engine.getEngine(), server.url())
                .downloadPrivate("", "alice", PW, PMKEYTYPE.PMKEYTYPE_SM9_FULL, 5, handle);
        PMKey ending = PMKey.create(PMKEYTYPE.PMKEYTYPE_SM9_FULL);
        ending.setKeyObjectHandle(handle[0]);
        // Stores the short-lived key in the engine's file device so findPrivate finds it; the 2 is
        // passed as given.
        engine.getFileDevice().importKey(ending, 2);
        assertEquals(5, engine.findPrivate("alice").getValidDays());
        // Loading through the server returns a key valid for 365 days, and findPrivate then finds
        // that renewed key in place of the 5-day one.
        assertEquals(365, login(PMKEYTYPE.PMKEYTYPE_SM9_FULL, "alice").getValidDays());
        assertEquals(365, engine.findPrivate("alice").getValidDays());
    }

    @Test
    public void loginKeyEndingSoonIsRenewedAtTheNextLoginAndRevokes() throws Exception {
        // The server now issues keys valid for 5 days, so the first login gets a key close to
        // ending.
        server.keyDays(5);
        assertEquals(5, login(PMKEYTYPE.PMKEYTYPE_SM9_FULL, "alice").getValidDays());
        // The second login returns a key with 365 days although the server setting is unchanged.
        PMKey renewed = login(PMKEYTYPE.PMKEYTYPE_SM9_FULL, "alice");
        assertEquals(365, renewed.getValidDays());
        // Revoking the renewed key with a reason must not throw; no assertion follows.
        engine.getUnityService().revokeKey(renewed, "alice", "lost");
    }

    @Test
    public void rceKeyImportsUnderTheNewPassword() throws Exception {
        engine.setKeyType(PMKEYTYPE.PMKEYTYPE_SM2_THRESHOLD);
        // downloadKey returns the key object, and importRCEKeyData stores it under "pw2" with the
        // hint text.
        PMKey rce = engine.getUnityService().downloadKey("alice", PW,
                PMKEYTYPE.PMKEYTYPE_SM2_THRESHOLD);
        engine.importRCEKeyData(rce, PW, "pw2", "hint: river");
        PMKey stored = engine.findPrivate("alice");
        // Throughout this file, status -49 is what each load or password change with the wrong
        // password gives; the hint is not accepted as a password.
        assertEquals(-49, assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                stored.load("hint: river", 0);
            }
        }).getStatus());
        stored.load("pw2", 0);
        assertArrayEquals(rce.getPubKeyData(), stored.getPubKeyData());
        // Importing again with PW as the new password restores the stored key to PW, which the
        // next load confirms.
        engine.importRCEKeyData(rce, PW, PW, "hint: river");
        engine.findPrivate("alice").load(PW, 0);
    }

    @Test
    public void generatedSm2KeyPairSigns() throws Exception {
        // A locally generated pair, not from the server, wrapped with the engine as a PMSm2Key.
        PMSm2Key generated = new PMSm2Key(engine.getEngine(), PMSm2Key.generateSM2KeyPair());
        Signature signer = Signature.getInstance("sm3withsm2");
        signer.initSign(new PMPrivateKey(generated));
        signer.update(DATA, 0, DATA.length);
        assertTrue(verifies(generated, DATA, signer.sign()));
    }

    @Test
    public void sm2EncryptsToAPublicKeyAndOnlyItsPrivateKeyDecrypts() throws Exception {
        PMKey alice = login(PMKEYTYPE.PMKEYTYPE_SM2_THRESHOLD, "alice");
        PMKeyData publicOnly = new PMKeyData(PMKEYTYPE.PMKEYTYPE_SM2);
        // Neither half is set yet, so getPubKeyData fails with -2106; after the public half is
        // set, getPrvKeyData still fails with the same status.
        assertEquals(-2106, assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                publicOnly.getPubKeyData();
            }
        }).getStatus());
        publicOnly.setPubKeyData(alice.getPubKeyData());
        assertEquals(-2106, assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                publicOnly.getPrvKeyData();
            }
        }).getStatus());
        // Built from public data alone, this key can encrypt but has nothing to decrypt with.
        PMSm2Key alicePublic = new PMSm2Key(engine.getEngine(), publicOnly);
        Cipher enc = Cipher.getInstance("sm2");
        enc.init(ENC, alicePublic, NONE, null);
        byte[] sealed = enc.doFinal(DATA);
        Cipher dec = Cipher.getInstance("sm2");
        dec.init(DEC, alice, NONE, null);
        assertArrayEquals(DATA, dec.doFinal(sealed));
        Cipher other = Cipher.getInstance("sm2");
        // bob's key is a different private key, so opening data sealed for alice fails.
        other.init(DEC, login(PMKEYTYPE.PMKEYTYPE_SM2_THRESHOLD, "bob"), NONE, null);
        // The one-argument doFinal reports the failure as InvalidParameterException, the
        // three-argument form as IllegalBlockSizeException.
        assertThrows(java.security.InvalidParameterException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                other.doFinal(sealed);
            }
        });
        assertThrows(javax.crypto.IllegalBlockSizeException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                other.doFinal(sealed, 0, sealed.length);
            }
        });
    }

    @Test
    public void sm9EncryptsToAnIdentityThatAloneDecrypts() throws Exception {
        PMKey bob = login(PMKEYTYPE.PMKEYTYPE_SM9_FULL, "bob");
        Cipher enc = Cipher.getInstance("sm9");
        // SM9 encrypts to an identity string, so bob's key can seal data for "carol", an id the
        // server does not know.
        enc.init(ENC, bob, new SM9ParameterSpec(list("bob"), 0), null);
        byte[] toBob = enc.doFinal(DATA);
        enc.init(ENC, bob, new SM9ParameterSpec(list("carol"), 0), null);
        byte[] toCarol = enc.doFinal(DATA);
        Cipher dec = Cipher.getInstance("sm9");
        // For decryption the recipient list is null; the loaded key decides which ciphertexts
        // open.
        dec.init(DEC, bob, new SM9ParameterSpec(null, 0), null);
        assertArrayEquals(DATA, dec.doFinal(toBob));
        assertThrows(java.security.InvalidParameterException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                dec.doFinal(toCarol);
            }
        });
    }

    @Test
    public void keyObjectsExportImportIndexPasswordAndBinding() throws Exception {
        PMKey alice = login(PMKEYTYPE.PMKEYTYPE_SM2_THRESHOLD, "alice");
        // importData gets the UTF-8 bytes with exported.length() as the count; the two agree only
        // while the export has no non-ASCII characters.
        String exported = new PMKeyData(alice.getKeyDataObject()).exportData(PMKEYDATA_TYPE.PMKEYDATA_TYPE_RAW);
        PMKeyData imported = new PMKeyData(PMKEYTYPE.PMKEYTYPE_SM2_THRESHOLD);
        imported.importData(PMKEYDATA_TYPE.PMKEYDATA_TYPE_RAW, exported.getBytes(StandardCharsets.UTF_8), exported.length());
        assertEquals("alice", imported.getID());
        PMSm2Key same = new PMSm2Key(engine.getEngine(), imported);
        // "sm2" is accepted as a signature name besides "sm3withsm2", and the result verifies with
        // the originally loaded key.
        Signature signer = Signature.getInstance("sm2");
        signer.initSign(new PMPrivateKey(same));
        signer.update(DATA, 0, DATA.length);
        assertTrue(verifies(alice, DATA, signer.sign()));
        PMKeyData sm9 = new PMKeyData(PMKEYTYPE.PMKEYTYPE_SM9_FULL);
        // Raw SM2 data imported into an SM9 PMKeyData fails with status -2104.
        assertEquals(-2104, assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                sm9.importData(PMKEYDATA_TYPE.PMKEYDATA_TYPE_RAW,
                        exported.getBytes(StandardCharsets.UTF_8), exported.length());
            }
        }).getStatus());
        PMKeyIndex index = new PMKeyIndex(PMKEYTYPE.PMKEYTYPE_SM9_FULL, "alice");
        index.setSm9Domain("example.org");
        index.setKeyUsage(1);
        PMKeyIndex back = new PMKeyIndex(PMKEYTYPE.PMKEYTYPE_SM9_FULL);
        // The JSON round trip carries id, SM9 domain and key usage.
        back.importFromJson(index.exportToJson());
        assertEquals("alice", back.getID());
        assertEquals("example.org", back.getSm9Domain());
        assertEquals(1, back.getKeyUsage());
        assertEquals(-49, assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                // modifyPassword on the key object checks the old password first.
                alice.modifyPassword("wrong", "new-secret");
            }
        }).getStatus());
        // Changing through the engine updates the stored copy: findPrivate returns a key that
        // rejects PW, opens with the new password and has the same public data.
        engine.modifyPassword(alice, PW, "new-secret");
        PMKey stored = engine.findPrivate("alice");
        assertEquals(-49, assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                stored.load(PW, 0);
            }
        }).getStatus());
        stored.load("new-secret", 0);
        assertArrayEquals(alice.getPubKeyData(), stored.getPubKeyData());
        PMKey owner = login(PMKEYTYPE.PMKEYTYPE_SM2_THRESHOLD, "bob");
        // bob's key is the binding owner; unBind fails with a made-up index and succeeds with the
        // index the binding produced.
        alice.bindSecret(owner, 0);
        assertTrue(alice.getIsBinded());
        assertThrows(PMException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                alice.unBind("not-the-index", owner, 0);
            }
        });
        alice.unBind(alice.getBindIndex(), owner, 0);
        assertFalse(alice.getIsBinded());
    }

    @Test
    public void signedEnvelopeStreamsAndOpensOnlyForARecipient() throws Exception {
        PMKey alice = login(PMKEYTYPE.PMKEYTYPE_SM9_FULL, "alice");
        PMKey bob = login(PMKEYTYPE.PMKEYTYPE_SM9_FULL, "bob");
        Cipher enc = Cipher.getInstance("sm9/p7signandenveloped");
        // SignParameterSpec gets the recipient list, 0 and the total input length, which the two
        // updates add up to: 5 + 9 = 14.
        enc.init(ENC, alice, new SignParameterSpec(list("bob"), 0, DATA.length), null);
        java.io.ByteArrayOutputStream stream = new java.io.ByteArrayOutputStream();
        // Output from each update is kept along with doFinal's, since all of it forms the
        // envelope.
        stream.write(enc.update(DATA, 0, 5));
        stream.write(enc.update(DATA, 5, DATA.length - 5));
        stream.write(enc.doFinal());
        byte[] envelope = stream.toByteArray();
        Cipher dec = Cipher.getInstance("sm9/p7signandenveloped");
        // No recipients are named for decryption; 4096 is passed as given.
        dec.init(DEC, bob, new SM9ParameterSpec(null, 4096), null);
        dec.update(envelope, 0, envelope.length);
        assertArrayEquals(DATA, dec.doFinal());
        // After decryption getParameters lists who signed.
        assertEquals("alice", ((SMAlgorithmParameters) dec.getParameters()).getSignerList().get(0).getUserID());
        Cipher oneShot = Cipher.getInstance("sm9/p7signandenveloped");
        oneShot.init(DEC, bob, new SM9ParameterSpec(null, 4096), null);
        // The one-shot decrypt fills the signer and recipient lists too.
        oneShot.decrypt(envelope, new byte[envelope.length]);
        SMAlgorithmParameters named = (SMAlgorithmParameters) oneShot.getParameters();
        assertEquals("alice", named.getSignerList().get(0).getUserID());
        assertEquals("bob", named.getRecipientList().get(0).getUserID());
        // The static form opens the same envelope through the engine and reports the same ids.
        SM9DecapData opened = PMEnvelopCipher.SM9P7Decrypt(engine.getEngine(), envelope,
                new byte[0]);
        assertEquals("alice", opened.signerList.get(0).getUserID());
        assertEquals("bob", opened.recpList.get(0).getUserID());
        // Plain "sm9/p7" without signing, sealed to "carol"; bob's decrypter takes the update but
        // doFinal throws IllegalBlockSizeException.
        Cipher toCarol = Cipher.getInstance("sm9/p7");
        toCarol.init(ENC, alice, new SM9ParameterSpec(list("carol"), 0), null);
        toCarol.update(DATA, 0, DATA.length);
        byte[] sealed = toCarol.doFinal();
        Cipher carolDec = Cipher.getInstance("sm9/p7");
        carolDec.init(DEC, bob, new SM9ParameterSpec(null, 4096), null);
        carolDec.update(sealed, 0, sealed.length);
        assertThrows(javax.crypto.IllegalBlockSizeException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                carolDec.doFinal();
            }
        });
    }

    @Test
    public void mailEncryptedAndSignedDecryptsAndVerifies() throws Exception {
        PMKey alice = login(PMKEYTYPE.PMKEYTYPE_SM9_FULL, "alice");
        PMKey bob = login(PMKEYTYPE.PMKEYTYPE_SM9_FULL, "bob");
        PMEmailCipher mail = new PMEmailCipher(engine.getEngine(), "");
        // Recipient handle comes before sender handle; the result is a MIME string, signed and
        // encrypted in the ZDM format.
        String mime = mail.encryptSignData(PMEMAIL_OPERATION_TYPE.PMEMAIL_OPERATION_SIGNANDENCRYPT,
                PMEMAIL_FORMAT_TYPE.PMEMAIL_FORMAT_ZDM, bob.getKeyObjectHandle(), alice.getKeyObjectHandle(), "Hello Bob");
        SM9DecapData opened = mail.decryptVerifyData(mime);
        assertTrue(opened.result);
        assertEquals("Hello Bob", opened.strData);
        assertEquals("alice", opened.signerList.get(0).getUserID());
        assertEquals("bob", opened.recpList.get(0).getUserID());
        // lastIndexOf finds the first CR of the last blank line, the body starts 4 further on, so
        // "at" is the body's seventh character; swapping it between A and B always changes it.
        int at = mime.lastIndexOf("\r\n\r\n") + 10;
        String altered = mime.substring(0, at) + (mime.charAt(at) == 'A' ? 'B' : 'A') + mime.substring(at + 1);
        // A changed body makes result false rather than throwing.
        assertFalse(mail.decryptVerifyData(altered).result);
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File in = new File(dir, "mail.txt"), out = new File(dir, "mail.eml"), back = new File(dir, "mail.back");
        Files.write(in.toPath(), DATA);
        // The file form takes input and output paths and writes the MIME message to mail.eml.
        mail.encryptSignFile(PMEMAIL_OPERATION_TYPE.PMEMAIL_OPERATION_SIGNANDENCRYPT, PMEMAIL_FORMAT_TYPE.PMEMAIL_FORMAT_ZDM,
                bob.getKeyObjectHandle(), alice.getKeyObjectHandle(), in.getPath(), out.getPath());
        // Decrypting the file writes the recovered bytes to mail.back, which must equal DATA.
        assertTrue(mail.decryptVerifyFile(out.getPath(), back.getPath()).result);
        assertArrayEquals(DATA, Files.readAllBytes(back.toPath()));
    }
}
