/*
 * Derives a string from bytes by applying HMAC-SHA256 repeatedly under a fixed key.
 */
package crypto;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import logging.Log2;

public final class HmacHelper {

    public static String hmacDerive(byte[] payload, int iterationCount) {
        return hmacIterate(payload, iterationCount);
    }

    public static String hmacIterate(byte[] payload, int iterationCount) {
        try {
            SecretKeySpec keySpec = new
                    SecretKeySpec("YOUR_HMAC_KEY".getBytes(), "HMACSHA256");
            Mac mac = Mac.getInstance("HMACSHA256");
            mac.init(keySpec);

            byte[] state = payload;
            // Each round hashes the previous round's output, so 2 iterations give
            // HMAC(HMAC(payload)); doFinal resets the Mac to the same key, which lets it be reused
            // every round. With 0 or fewer iterations the payload itself is encoded.
            for (int i = 0; i < iterationCount; i++) {
                mac.update(state);
                state = mac.doFinal();
            }
            return ByteCodec.encode(state);
        } catch (Exception e) {
            Log2.error("Error: " + e.getMessage());
            return "";
        }
    }
}
