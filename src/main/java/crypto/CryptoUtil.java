/*
 * String-level crypto helpers: RSA encryption with an encoded public key, AES/CBC encryption and
 * decryption, RSA key pair generation, and HMAC key derivation delegated to HmacHelper. Binary
 * inputs and outputs pass through ByteCodec so they travel as strings. Failures are logged through
 * Log2 and reported by the return value rather than thrown, except for an unsupported RSA key
 * length.
 */
package crypto;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import cipher.CipherConfig;
import cipher.KeyPairHolder;
import logging.Log2;

public class CryptoUtil {

    /**
     * encrypt by RSA
     *
     * @param data      明文
     * @param publicKey 编码后的公钥
     * @return encrypted data
     */
    public static String encryptRsa(String data, String publicKey) {
        // Empty input returns an empty string, while a failure below returns null, so callers must
        // handle both.
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(publicKey)) {
            return "";
        }
        byte[] pubkeyBuffer = ByteCodec.decode(publicKey);

        byte[] encrypt;
        try {

            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(pubkeyBuffer);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPublicKey pubkey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
            Cipher cipher = Cipher.getInstance("RSA");
            cipher.init(Cipher.ENCRYPT_MODE, pubkey);
            byte[] plain = data.getBytes(Charset.forName("UTF-8"));
            // Plaintext is capped at the modulus size in bytes minus 11: a 2048-bit key gives
            // (2048 + 7) / 8 - 11 = 245, so a 300-byte input is cut to its first 245 bytes before
            // encryption.
            int maxLen = (pubkey.getModulus().bitLength() + 7) / 8 - 11;
            if (plain.length > maxLen) {
                plain = Arrays.copyOf(plain, maxLen);
            }
            encrypt = cipher.doFinal(plain);
            return ByteCodec.encode(encrypt);
        } catch (InvalidKeyException | NoSuchAlgorithmException | InvalidKeySpecException |
                 BadPaddingException | IllegalBlockSizeException | NoSuchPaddingException e) {
            e.printStackTrace();
            Log2.error("Error: encrypt by RSA Exception，" + e.getMessage());
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            Log2.error("Error: encrypt by RSA Exception unexpection，" + e.getMessage());
            return null;
        }
    }

    /**
     * AES/CBC 加解密
     *
     * @param data   待处理数据
     * @param config cipherConfig param
     * @param encode true: encode ,false : decode
     * @return 处理结果，失败时为空字符串
     */
    public static String aesCrypt(String data, CipherConfig config, boolean encode) {
        // Key and IV must each be exactly 16 characters; any other length, a null config or empty
        // data returns an empty string without touching the cipher.
        if (TextUtils.isEmpty(data) || config == null ||
                TextUtils.isEmpty(config.getKey()) || config.getKey().length() != 16 ||
                TextUtils.isEmpty(config.getIv()) || config.getIv().length() != 16) {
            return "";
        }
        SecretKeySpec menuKeySpec = new SecretKeySpec(config.getKey().getBytes(Charset.forName("UTF-8")), "AES");
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivSpec = new IvParameterSpec(config.getIv().getBytes());
            if (encode) {
                cipher.init(Cipher.ENCRYPT_MODE, menuKeySpec, ivSpec);
                byte[] encrypted = cipher.doFinal(data.getBytes());
                return encodeBytes(encrypted);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, menuKeySpec, ivSpec);
                byte[] encrypted = cipher.doFinal(ByteCodec.decode(data));
                return new String(encrypted);
            }
        } catch (Exception e) {
            Log2.error("Error: encrypt cbc: " + e.getMessage());
            return "";
        }
    }

    public static String encodeBytes(byte[] protLine) {
        // Null or empty arrays give an empty string.
        if (protLine == null || protLine.length == 0) {
            return "";
        }
        return ByteCodec.encode(protLine, 0, protLine.length);
    }

    public static String hmacKey(byte[] payload, int iterationCount) {
        return HmacHelper.hmacDerive(payload, iterationCount);
    }

    /**
     * generateRsaKeyPair
     *
     * @param keyLength length of key
     * @return key-pair
     */
    public static KeyPairHolder generateRsaKeyPair(int keyLength) {
        // Only 512, 1024 and 2048 are accepted; any other length throws a RuntimeException instead
        // of returning null.
        if (!(keyLength == 2048 || keyLength == 1024 || keyLength == 512)) {
            Log2.error("Error: Invalid RSA key length");
            throw new RuntimeException("InValid RSA key length");
        }
        try {
            KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
            keyPairGen.initialize(keyLength);
            KeyPair keyPair = keyPairGen.generateKeyPair();
            return new KeyPairHolder(keyPair, 1);
        } catch (NoSuchAlgorithmException e) {
            Log2.warn(e.getMessage());
        }
        return null;
    }
}
