/*
 * Converts between an int and up to four bytes in big- or little-endian order. The methods without
 * an explicit order use the platform's native order. The conversions keep no state; the shared
 * instance only avoids repeated allocation and is created lazily.
 */
package file.transfer;

import java.nio.ByteOrder;

/**
 * 字节转换
 *
 */
public class ByteConverter {
    /**
     * 单例对象
     */
    public static volatile ByteConverter INSTANCE;

    /**
     * Double-checked creation: the volatile field lets the unlocked first read skip the lock once
     * the instance exists. The second check stops two racing threads from each creating one.
     */
    public static ByteConverter getInstance() {
        if (INSTANCE == null) {
            synchronized (ByteConverter.class) {
                            if (INSTANCE == null) {
                INSTANCE = new ByteConverter();
            }
            }
        }
        return INSTANCE;
    }

    /**
     * 获取byte数组
     * @param res 待转换数据
     * @return 字节数组
     */
    public byte[] toBytes(int res) {
        boolean isBigEndian = isBigEndian();
        return toBytesOrdered(res, isBigEndian);
    }

    /**
     * 获取byte数组
     * @param res 待转换数据
     * @param isBigEndian  true：大端存储，false：小端存储
     * @return 字节数组
     */
    public byte[] toBytesOrdered(int res, boolean isBigEndian) {
        byte[] byteArray = new byte[4];

        if (isBigEndian) {
            // Fills from the last index backward, so the lowest byte lands at index 3. For
            // example, 0x01020304 gives {1,2,3,4}, while the little-endian loop below gives
            // {4,3,2,1}.
            for (int i = 3; i >= 0; i--) {
                byteArray[i] = (byte) (res & 0xff);
                res = res >> 8;
            }
        } else {
            for (int i = 0; i < 4; i++) {
                byteArray[i] = (byte) (res & 0xff);
                res = res >> 8;
            }
        }

        return byteArray;
    }

    /**
     * 将字节数组（大端：高位字节在字节数组低位；小端：低位字节在字节数组低位）转为int
     *
     * @param byteArray 字节数组
     * @return 返回转换后的数值
     */
    public int fromBytes(byte[] byteArray) {
        boolean isBigEndian = isBigEndian();
        return fromBytesOrdered(byteArray, isBigEndian);
    }

    /**
     * 将字节数组（大端：高位字节在字节数组低位；小端：低位字节在字节数组低位）转为int
     *
     * @param byteArray 字节数组
     * @param isBigEndian true：大端存储，false：小端存储
     * @return 返回转换后的数值
     */
    public int fromBytesOrdered(byte[] byteArray, boolean isBigEndian) {
        if (byteArray == null) {
            throw new IllegalArgumentException("byte array is null!");
        }

        // Arrays shorter than four bytes are accepted and read as the low-order bytes without sign
        // extension, so big-endian {0xFF} yields 255.
        if (byteArray.length > 4) {
            throw new IllegalArgumentException("byte array size > 4 !");
        }

        int result = 0;
        if (isBigEndian) {
            /*
             *  由高位到低位
             */
            for (int i = 0; i < byteArray.length; i++) {
                // Precedence groups this as (result << 8) | (byteArray[i] & 0xFF). The mask stops
                // a negative byte from sign-extending over the bytes already collected.
                result = result << 8 | byteArray[i] & 0xFF;
            }
        } else {
            // Little-endian reads from the last index toward the first, so {4,3,2,1} becomes
            // 0x01020304.
            for (int i = byteArray.length - 1; i >= 0; i--) {
                result = result << 8 | byteArray[i] & 0xFF;
            }
        }

        return result;
    }

    /**
     * 是否大端存储
     *
     * @return true：大端存储，false：小端存储
     */
    public boolean isBigEndian() {

        if (ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN) {
           //大端
            return true;
        }

        return false;
    }
}
