/*
 * Computes MD5 digests of strings or byte arrays as lowercase hex, returning an empty string for
 * empty input.
 */
package crypto;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String byteToHex(byte value) {
        // Rebuilds the unsigned value: -1 gives 127 + 128 = 255, written as "ff", and 5 gives "05"
        // because values below 16 get a leading zero.
        int unsigned = value & 127;
        if (value < 0) {
            unsigned += 128;
        }

        return (unsigned < 16 ? "0" : "") + Integer.toHexString(unsigned).toLowerCase();
    }

    public static String md5String(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        // The string's bytes come from the platform default charset.
        return md5Bytes(data.getBytes());
    }

    public static String md5Bytes(byte[] bytes) {
        if (bytes != null && bytes.length != 0) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(bytes, 0, bytes.length);
                byte[] hash = digest.digest();
                StringBuilder builder = new StringBuilder();
                for (byte b : hash) {
                    builder.append(byteToHex(b));
                }
                return builder.toString();
            } catch (NoSuchAlgorithmException e) {
                return "";
            }
        } else {
            return "";
        }
    }
}
