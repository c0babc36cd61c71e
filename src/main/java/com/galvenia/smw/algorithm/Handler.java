/*
 * Keeps one shared registry that maps algorithm names to implementation classes for ciphers,
 * digests and signatures, and maps MAC names to a class, type and length triple. The constructor
 * fills the registry, and getHandler hands out the one instance. Each factory method looks up the
 * name, creates the class by reflection and configures it. Ciphers get mode and padding, digests
 * and MACs get int constructor arguments, and signatures get the name through setParameter. An
 * unknown cipher name yields null, while unknown digest, MAC or signature names throw
 * UnsupportedAlgorithmException. The register methods replace any entry already held under the
 * same name.
 */
package com.galvenia.smw.algorithm;

import com.galvenia.smw.algorithm.utils.Triple;
import com.galvenia.smw.keymanager.sdk.cipher.SM2Cipher;
import com.galvenia.smw.keymanager.sdk.cipher.SM9Cipher;
import com.galvenia.smw.keymanager.sdk.cipher.SymmetricCipher;
import com.galvenia.smw.keymanager.sdk.sign.PMSMSignature;
import com.galvenia.smw.lorlero.LorleroConstants;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * 用于处理算法生成和管理的类
 */
public class Handler {
    /**
     * Created eagerly when the class loads. The constructor is package-private, so code outside
     * this package reaches the registry only through getHandler.
     */
    static Handler handler = new Handler();
    /**
     * Keys are the lower-case names registered in the constructor, because the one-argument
     * getCipherInstance lowercases the algorithm part before looking it up.
     */
    Map<String, Class<?>> cipherMap = new HashMap<>();
    Map<String, Class<?>> messageDigestMap = new HashMap<>();
    Map<String, Class<?>> signatureMap = new HashMap<>();
    /**
     * 三元组，包括类、type和长度。
     */
    Map<String, Triple<Class<?>, Integer, Integer>> macMap = new HashMap<>();

    /**
     * Several names share one class, so the name alone does not pick the implementation. The
     * factories later pass the name or its parsed parts to the new instance.
     */
    Handler() {
        //注册消息摘要
        registerMessageDigest("sm3", LorleroMessageDigest.class);
        // All digest names map to one class. The concrete digest is picked later from the name by
        // LorleroMessageDigest.getType.
        registerMessageDigest("sha1", LorleroMessageDigest.class);
        registerMessageDigest("sha256", LorleroMessageDigest.class);
        registerMessageDigest("sha512", LorleroMessageDigest.class);

        //注册加密算法
        registerCipher("sm9", SM9Cipher.class);
        // The five symmetric names all create SymmetricCipher. getCipherInstance passes only mode
        // and padding to the new object, not the algorithm name.
        registerCipher("sm4", SymmetricCipher.class);
        registerCipher("aes", SymmetricCipher.class);
        registerCipher("des", SymmetricCipher.class);
        registerCipher("3des", SymmetricCipher.class);
        registerCipher("desede", SymmetricCipher.class);
        registerCipher("sm2",SM2Cipher.class);

        
        //注册签名算法
        registerSignature("sm3withsm2",PMSMSignature.class);
        // All four signature names create PMSMSignature. getSignatureInstance then hands the
        // caller's name to it through setParameter.
        registerSignature("sm3withsm9",PMSMSignature.class);
        registerSignature("sm2",PMSMSignature.class);
        registerSignature("sm9",PMSMSignature.class);
        
        
        //注册基于哈希算法的消息验证码
        registerMac("HmacSHA1", LorleroMac.class, LorleroConstants.ALG_MAC_HMAC_SHA1, 20);
        // MAC names keep their mixed case, and getMacInstance looks them up exactly, so
        // "hmacsha256" is not found.
        registerMac("HmacSHA256", LorleroMac.class, LorleroConstants.ALG_MAC_HMAC_SHA256, 32);
        registerMac("HmacSHA512", LorleroMac.class, -1073735040, 64);
        registerMac("HmacSM3", LorleroMac.class, LorleroConstants.ALG_MAC_HMAC_SM3, 32);
    }

    /**
     * Mac.getInstance, MessageDigest.getInstance and Signature.getInstance all go through this
     * shared instance.
     */
    public static Handler getHandler() {
        return handler;
    }


    /**
     * 根据提供的名称获取对应的cipher对象。示例：
     * <ul>
     *     <li><p>sm4/ecb</p></li>
     *     <li><p>AES/CBC/PKCS5Padding</p></li>
     *     <li><p>DES</p></li>
     * </ul>
     *
     * @param algName cipher算法名称
     * @return cipher对象，未注册的算法返回null
     */
    public Cipher getCipherInstance(String algName) {
        // Only the algorithm part from AlgorithmInfo is lowercased for the lookup. Mode and
        // padding are forwarded with the case they already had.
        AlgorithmInfo info = new AlgorithmInfo(algName);
        if (cipherMap.containsKey(info.getAlgorithm().toLowerCase())) {
            return getCipherInstance(info.getAlgorithm().toLowerCase(), info.getMode(), info.getPadding());
        }
        // Unlike the digest, MAC and signature factories, an unregistered cipher gives null
        // instead of an exception.
        return null;
    }

    /**
     * 获取对应密钥算法的cipher对象
     *
     * @param algorithm cipher算法名称，与注册时一致
     * @param mode      模式
     * @param padding   填充模式
     * @return cipher对象
     */
    public Cipher getCipherInstance(String algorithm, String mode, String padding) {
        // The key is used as given, with no lowercasing. A caller passing "AES" here finds nothing
        // and gets null.
        Class cls = cipherMap.get(algorithm);
        Cipher cipher = null;
        if (cls != null) {
            try {
                // The class needs an accessible no-arg constructor. If creation fails, the stack
                // trace is printed, setMode and setPadding are skipped, and null is returned.
                cipher = (Cipher) cls.newInstance();
                cipher.setMode(mode);
                cipher.setPadding(padding);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return cipher;
    }


    public Mac getMacInstance(String algName) {
        // The lookup is exact and case-sensitive, unlike the other factories.
        Triple<Class<?>, Integer, Integer> triple = macMap.get(algName);
        if (triple == null) throw new UnsupportedAlgorithmException();
        boolean err = false;
        Class<?> cls = triple.getFirst();
        Mac mac = null;
        try {
            // The class must declare an (int, int) constructor. It receives the registered type
            // constant and then the MAC length.
            Constructor<?> constructor = cls.getDeclaredConstructor(int.class, int.class);
            mac = (Mac) constructor.newInstance(triple.getSecond(), triple.getThird());
        } catch (InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            err = true;
        }

        // Every reflective failure, including an exception thrown by the constructor, ends here.
        // So a registered name either yields a Mac or throws, and never yields null.
        if (err) throw new UnsupportedAlgorithmException();
        return mac;
    }

    public MessageDigest getMessageDigestInstance(String algName) {
        // The lowercased lookup lets "SHA256" and "sha256" find the same entry.
        if (!messageDigestMap.containsKey(algName.toLowerCase())) throw new UnsupportedAlgorithmException();
        Class<?> cls = messageDigestMap.get(algName.toLowerCase());
        MessageDigest digest = null;
        // True for LorleroMessageDigest or a superclass of it. Those are built with an int type
        // derived from the name as given; other classes need a no-arg constructor.
        if (cls.isAssignableFrom(LorleroMessageDigest.class)) {
            try {
                Constructor<?> c = cls.getDeclaredConstructor(int.class);
                digest = (MessageDigest) c.newInstance(LorleroMessageDigest.getType(algName));
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Used for registered classes unrelated to LorleroMessageDigest, which must offer
                // a no-arg constructor.
                digest = (MessageDigest) cls.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Null when reflective construction failed; the failure is only printed.
        return digest;
    }
    
    public Signature getSignatureInstance(String algName) {
        // The lookup is lowercased, so "SM2" and "sm2" both match.
        if (!signatureMap.containsKey(algName.toLowerCase()))
            throw new UnsupportedAlgorithmException();
        Signature signature = null;
        try {
            Class<?> cls = signatureMap.get(algName.toLowerCase());
            signature = (Signature) cls.newInstance();
            // The original, un-lowercased name is passed as both the parameter name and its value.
            // The implementation therefore sees the name as the caller typed it.
            signature.setParameter(algName,algName);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Null if instantiation failed.
        return signature;
    }

    /**
     * Register names in lower case. A mixed-case name can be reached only through the
     * three-argument getCipherInstance, never through the one-argument form.
     */
    public void registerCipher(String algName, Class<?> cls) {
        cipherMap.put(algName, cls);
    }

    /**
     * 注册{@link Mac}算法
     *
     * @param algName {@link Mac}名称
     * @param cls  类
     * @param type 类型
     * @param len  消息验证码的长度，为字节数
     */
    public void registerMac(String algName, Class<?> cls, int type, int len) {
        // The name is stored exactly as given, and getMacInstance must be called with the same
        // case.
        macMap.put(algName, new Triple<>(cls, type, len));

    }


    /**
     * Register lower-case names, because getMessageDigestInstance lowercases before looking up.
     */
    public void registerMessageDigest(String algName, Class<?> cls) {
        messageDigestMap.put(algName, cls);
    }
    
    /**
     * Register lower-case names, because getSignatureInstance lowercases before looking up.
     */
    public void registerSignature(String algName, Class<?> cls) {
    	signatureMap.put(algName, cls);
    }
}
