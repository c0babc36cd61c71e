/*
 * Part of the STAND-IN for libproxy4j: the crypto of the keymanager's key jobs (sign / verify,
 * asymmetric cipher, P7 envelope, mail), reached through the "key crypto" section of
 * ShadowKeyManagerJNI.
 *
 * SM2 is real, with BouncyCastle: signatures are SM2 over SM3 with the user id 1234567812345678
 * (PMSm2Key's default id), DER-encoded r,s; encryption is SM2Engine, ciphertext C1||C3||C2; a
 * certificate request is PKCS#10 (PEM) for the key's SM2 public key, signed SM2-with-SM3 by it.
 *
 * SM9, the envelope and the mail formats have no served implementation. What stands in here is a
 * PLAIN STAND-IN, not SM9 and not secure: an identity's key is HMAC-SM3 over the identity under a
 * fixed "master" value known to this file. What one side makes, the other opens only with a loaded
 * key of the right identity (the natives check that), which is what the SDK's callers can see:
 *  - SM9 "signature": HMAC-SM3(idKey("sign", signer), SM3(data)), 32 bytes.
 *  - SM9 raw ciphertext: u16 id length | id | 12-byte IV | AES-128-GCM(idKey("enc", id), data).
 *  - Envelope: "SIE1" | u32 header length | JSON header {type, recipients, signer, keys, iv} |
 *    u32 body length | body | signature. The body is AES-128-GCM under a random content key
 *    (wrapped per recipient under idKey("enc", recipient)) for enveloped types, the data as it is
 *    for signed-only ones; signed types end with the SM9 stand-in signature over the data.
 *  - Mail: a MIME text "Content-Type: application/x-standin-envelope", base64 of an envelope.
 * Identities in lists are "user:domain:version" (SM9KeyInfo), each ended by ';'; a bare user gets
 * ":standin:1".
 */
package host.natives;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class KeyCrypto {
    /** Return codes: a signature that does not verify; data no loaded key can open (or altered). */
    static final int BAD_SIGNATURE = -81, CANNOT_DECRYPT = -82;
    static final byte[] SM2_ID = "1234567812345678".getBytes(StandardCharsets.US_ASCII);
    static final String DOMAIN = "standin";
    /** Envelope types, ENVELOP_TYPE order. */
    static final int ENVELOPED = 0, SIGNED = 1, SIGNED_DETACH = 2, SIGNED_AND_ENVELOPED = 3;

    private static final X9ECParameters CURVE = GMNamedCurves.getByName("sm2p256v1");
    private static final ECDomainParameters SM2 =
            new ECDomainParameters(CURVE.getCurve(), CURVE.getG(), CURVE.getN(), CURVE.getH());
    private static final byte[] MASTER = "SM9 stand-in master value, NOT SECRET".getBytes(StandardCharsets.UTF_8);
    private static final SecureRandom RANDOM = new SecureRandom();

    private KeyCrypto() {
    }

    static final class Failure extends Exception {
        final int code;

        Failure(int code) {
            super("native code " + code);
            this.code = code;
        }
    }

    static boolean isSm2(int keyType) {
        return keyType == 1 || keyType == 2 || (keyType >= 9 && keyType <= 11);
    }

    // ---- SM2 key pair ----

    private static BigInteger scalar(KeyStandIn.Key key) {
        BigInteger d = new BigInteger(1, key.secret), n = SM2.getN();
        if (d.signum() == 0 || d.compareTo(n.subtract(BigInteger.ONE)) >= 0) {
            d = d.mod(n.subtract(BigInteger.TWO)).add(BigInteger.ONE);
        }
        return d;
    }

    /** 04||X||Y, from the private scalar when there is one; null for a non-SM2 key. */
    static byte[] publicKey(KeyStandIn.Key key) {
        if (!isSm2(key.keyType)) {
            return null;
        }
        return key.secret != null ? SM2.getG().multiply(scalar(key)).normalize().getEncoded(false) : key.pub;
    }

    private static ECPublicKeyParameters sm2Public(KeyStandIn.Key key) throws Failure {
        byte[] pub = publicKey(key);
        if (pub == null) {
            throw new Failure(KeyStandIn.NO_DATA);
        }
        return new ECPublicKeyParameters(SM2.getCurve().decodePoint(pub), SM2);
    }

    private static ECPrivateKeyParameters sm2Private(KeyStandIn.Key key) throws Failure {
        return new ECPrivateKeyParameters(scalar(loaded(key)), SM2);
    }

    static KeyStandIn.Key loaded(KeyStandIn.Key key) throws Failure {
        if (key == null || key.secret == null) {
            throw new Failure(KeyStandIn.NOT_LOADED);
        }
        return key;
    }

    // ---- sign / verify ----

    static byte[] sign(KeyStandIn.Key key, byte[] data) throws Failure {
        if (!isSm2(key.keyType)) {
            return sm9Sign(loaded(key).id, data);
        }
        SM2Signer signer = new SM2Signer();
        signer.init(true, new ParametersWithID(new ParametersWithRandom(sm2Private(key), RANDOM), SM2_ID));
        signer.update(data, 0, data.length);
        try {
            return signer.generateSignature();
        } catch (CryptoException e) {
            throw new Failure(KeyStandIn.NO_DATA);
        }
    }

    /** id: the signer an SM9 signature is checked against (null: the key's own identity). */
    static boolean verify(KeyStandIn.Key key, String id, byte[] data, byte[] signature) throws Failure {
        if (!isSm2(key.keyType)) {
            return MessageDigest.isEqual(sm9Sign(id != null ? id : key.id, data), signature);
        }
        SM2Signer signer = new SM2Signer();
        signer.init(false, new ParametersWithID(sm2Public(key), SM2_ID));
        signer.update(data, 0, data.length);
        return signer.verifySignature(signature);
    }

    private static byte[] sm9Sign(String id, byte[] data) {
        return hmac(idKey("sign", id), sm3(data));
    }

    /**
     * A PKCS#10 request (PEM) for the key's SM2 public key, signed by it. subject: "/cn=alice/o=x/"
     * (as PMKey.getCSRSubject gives it) or an X.500 name "CN=alice, O=x".
     */
    static String csr(KeyStandIn.Key key, String subject) throws Failure {
        byte[] pub = publicKey(key);
        if (pub == null) {
            throw new Failure(KeyStandIn.NO_DATA);
        }
        String dn = !subject.startsWith("/") ? subject
                : String.join(",", subject.replaceAll("^/+|/+$", "").split("/"));
        try {
            AlgorithmIdentifier sm2 = new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey,
                    GMObjectIdentifiers.sm2p256v1);
            CertificationRequestInfo info = new CertificationRequestInfo(new X500Name(dn),
                    new SubjectPublicKeyInfo(sm2, pub), new DERSet());
            byte[] signature = sign(key, info.getEncoded(ASN1Encoding.DER));
            byte[] der = new CertificationRequest(info,
                    new AlgorithmIdentifier(GMObjectIdentifiers.sm2sign_with_sm3),
                    new DERBitString(signature)).getEncoded(ASN1Encoding.DER);
            return "-----BEGIN CERTIFICATE REQUEST-----\n"
                    + Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(der)
                    + "\n-----END CERTIFICATE REQUEST-----\n";
        } catch (java.io.IOException | IllegalArgumentException e) {
            throw new Failure(KeyStandIn.PARAMETER);
        }
    }

    // ---- raw asymmetric cipher ----

    static byte[] sm2Encrypt(KeyStandIn.Key key, byte[] data) throws Failure {
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(true, new ParametersWithRandom(sm2Public(key), RANDOM));
        try {
            return engine.processBlock(data, 0, data.length);
        } catch (InvalidCipherTextException e) {
            throw new Failure(KeyStandIn.PARAMETER);
        }
    }

    static byte[] sm2Decrypt(KeyStandIn.Key key, byte[] data) throws Failure {
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(false, sm2Private(key));
        try {
            return engine.processBlock(data, 0, data.length);
        } catch (RuntimeException | InvalidCipherTextException e) {
            throw new Failure(CANNOT_DECRYPT);
        }
    }

    static byte[] sm9Encrypt(String recipient, byte[] data) throws Failure {
        String id = user(recipient);
        byte[] idBytes = id.getBytes(StandardCharsets.UTF_8), iv = random(12);
        byte[] body = gcm(true, idKey("enc", id), iv, idBytes, data);
        return ByteBuffer.allocate(2 + idBytes.length + 12 + body.length).putShort((short) idBytes.length)
                .put(idBytes).put(iv).put(body).array();
    }

    static byte[] sm9Decrypt(KeyStandIn.Key key, byte[] data) throws Failure {
        loaded(key);
        try {
            ByteBuffer in = ByteBuffer.wrap(data);
            byte[] idBytes = new byte[in.getShort()], iv = new byte[12];
            in.get(idBytes).get(iv);
            byte[] body = new byte[in.remaining()];
            in.get(body);
            if (!key.id.equals(new String(idBytes, StandardCharsets.UTF_8))) {
                throw new Failure(CANNOT_DECRYPT);
            }
            return gcm(false, idKey("enc", key.id), iv, idBytes, body);
        } catch (RuntimeException e) {
            throw new Failure(CANNOT_DECRYPT);
        }
    }

    // ---- envelope ----

    /** What an opened envelope gives: data, recipient and signer lists (entries end in ';'). */
    static final class Opened {
        byte[] data;
        String recipients = "", signers = "";
    }

    static byte[] seal(int type, String recipients, KeyStandIn.Key signer, byte[] data) throws Failure {
        boolean enveloped = type == ENVELOPED || type == SIGNED_AND_ENVELOPED;
        JSONObject header = new JSONObject();
        byte[] body = data, signature = new byte[0];
        try {
            header.put("type", type);
            JSONArray list = new JSONArray();
            JSONObject keys = new JSONObject();
            if (enveloped) {
                byte[] cek = random(16), iv = random(12);
                for (String r : recipients == null ? new String[0] : recipients.split(";")) {
                    if (r.trim().isEmpty()) {
                        continue;
                    }
                    list.put(entry(r));
                    byte[] wrapIv = random(12);
                    keys.put(user(r), b64(concat(wrapIv, gcm(true, idKey("enc", user(r)), wrapIv, new byte[0], cek))));
                }
                if (list.length() == 0) {
                    throw new Failure(KeyStandIn.PARAMETER);
                }
                header.put("iv", b64(iv));
                body = gcm(true, cek, iv, new byte[0], data);
            }
            header.put("recipients", list).put("keys", keys);
            if (type != ENVELOPED) {
                header.put("signer", entry(loaded(signer).id));
                signature = sm9Sign(signer.id, data);
            }
        } catch (org.json.JSONException e) {
            throw new Failure(KeyStandIn.PARAMETER);
        }
        byte[] head = header.toString().getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(12 + head.length + body.length + signature.length)
                .put("SIE1".getBytes(StandardCharsets.US_ASCII)).putInt(head.length).put(head)
                .putInt(body.length).put(body).put(signature).array();
    }

    /** Opens with whichever loaded key is a recipient; checks the signature of signed types. */
    static Opened open(byte[] envelope, List<KeyStandIn.Key> keys) throws Failure {
        try {
            ByteBuffer in = ByteBuffer.wrap(envelope);
            byte[] magic = new byte[4];
            in.get(magic);
            if (!"SIE1".equals(new String(magic, StandardCharsets.US_ASCII))) {
                throw new Failure(KeyStandIn.PARAMETER);
            }
            byte[] head = new byte[in.getInt()];
            in.get(head);
            byte[] body = new byte[in.getInt()];
            in.get(body);
            byte[] signature = new byte[in.remaining()];
            in.get(signature);
            JSONObject header = new JSONObject(new String(head, StandardCharsets.UTF_8));
            int type = header.getInt("type");
            Opened opened = new Opened();
            opened.data = body;
            JSONArray list = header.getJSONArray("recipients");
            List<String> names = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                names.add(list.getString(i));
            }
            opened.recipients = names.isEmpty() ? "" : String.join(";", names) + ";";
            if (type == ENVELOPED || type == SIGNED_AND_ENVELOPED) {
                opened.data = null;
                JSONObject wrapped = header.getJSONObject("keys");
                for (KeyStandIn.Key key : keys) {
                    if (key.secret != null && wrapped.has(key.id)) {
                        byte[] w = unb64(wrapped.getString(key.id));
                        byte[] cek = gcm(false, idKey("enc", key.id), java.util.Arrays.copyOf(w, 12), new byte[0],
                                java.util.Arrays.copyOfRange(w, 12, w.length));
                        opened.data = gcm(false, cek, unb64(header.getString("iv")), new byte[0], body);
                        break;
                    }
                }
                if (opened.data == null) {
                    throw new Failure(CANNOT_DECRYPT);
                }
            }
            if (type != ENVELOPED) {
                String signer = header.getString("signer");
                if (!MessageDigest.isEqual(sm9Sign(user(signer), opened.data), signature)) {
                    throw new Failure(BAD_SIGNATURE);
                }
                opened.signers = signer + ";";
            }
            return opened;
        } catch (RuntimeException | org.json.JSONException e) {
            throw new Failure(CANNOT_DECRYPT);
        }
    }

    // ---- mail ----

    private static final String MAIL_HEAD = "MIME-Version: 1.0\r\nContent-Type: application/x-standin-envelope\r\n"
            + "Content-Transfer-Encoding: base64\r\n\r\n";

    static String mail(byte[] envelope) {
        return MAIL_HEAD + Base64.getMimeEncoder().encodeToString(envelope) + "\r\n";
    }

    static byte[] unmail(String mail) throws Failure {
        int at = mail.indexOf("\r\n\r\n");
        if (!mail.startsWith(MAIL_HEAD) || at < 0) {
            throw new Failure(KeyStandIn.PARAMETER);
        }
        return Base64.getMimeDecoder().decode(mail.substring(at + 4).trim());
    }

    // ---- helpers ----

    static String user(String entry) {
        int colon = entry.indexOf(':');
        return (colon < 0 ? entry : entry.substring(0, colon)).trim();
    }

    static String entry(String id) {
        return id.split(":").length == 3 ? id.trim() : user(id) + ":" + DOMAIN + ":1";
    }

    static byte[] sm3(byte[] data) {
        SM3Digest d = new SM3Digest();
        d.update(data, 0, data.length);
        byte[] out = new byte[32];
        d.doFinal(out, 0);
        return out;
    }

    private static byte[] hmac(byte[] key, byte[] data) {
        HMac mac = new HMac(new SM3Digest());
        mac.init(new KeyParameter(key));
        mac.update(data, 0, data.length);
        byte[] out = new byte[32];
        mac.doFinal(out, 0);
        return out;
    }

    private static byte[] idKey(String purpose, String id) {
        return java.util.Arrays.copyOf(hmac(MASTER, (purpose + ":" + id).getBytes(StandardCharsets.UTF_8)), 16);
    }

    private static byte[] gcm(boolean encrypt, byte[] key, byte[] iv, byte[] aad, byte[] data) throws Failure {
        try {
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new GCMParameterSpec(128, iv));
            c.updateAAD(aad);
            return c.doFinal(data);
        } catch (Exception e) {
            throw new Failure(CANNOT_DECRYPT);
        }
    }

    static byte[] random(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    static String b64(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }

    static byte[] unb64(String s) {
        return Base64.getDecoder().decode(s);
    }

    static byte[] bytes(ByteArrayOutputStream out) {
        return out.toByteArray();
    }
}
