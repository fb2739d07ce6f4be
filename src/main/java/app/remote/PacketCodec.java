/*
 * Reads and writes the length-prefixed fields used in packet bodies: a 4-byte int count followed
 * by that many bytes, with strings as UTF-8. stringLength and bytesLength give the size the
 * matching write call produces, which keeps getBodyLength equal to what writeBody puts.
 */
package app.remote;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class PacketCodec {

    /**
     * A negative length gives null and zero gives an empty array. A length larger than the
     * remaining bytes gives null, with the length int already consumed.
     */
    public static byte[] readBytes(ByteBuffer body) {
        int len = body.getInt();
        if(len<0){
            return null;
        }else if(len ==0){
            return new byte[0];
        }else{
            if(body.remaining()<len){
                return null;
            }
            byte[] buf = new byte[len];
            body.get(buf);
            return buf;
        }
    }

    /**
     * Decodes straight from the backing array, so the buffer must be array-backed. On a negative
     * or too-large length it returns "" without moving past the data; exceptions are swallowed and
     * also give "".
     */
    public static String readString(ByteBuffer body) {
        int len=0;
        String s="";
        try {
            len = body.getInt();
            if(len<0){
                return s;
            }else if(len ==0){
                s = new String();
            }else{
                if(body.remaining()<len){
                    return s;
                }
                try {
                    s = new String(body.array(), body.arrayOffset() + body.position(), len, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                ((Buffer) body).position(body.position()+len);
            }

        }catch (Exception ex) {
        }
        return s;
    }

    public static void writeBytes(byte[] bytes, ByteBuffer body) {
        // Null and empty arrays both write a length of 0.
        if(bytes != null && bytes.length>0){
        	body.putInt(bytes.length);
        	body.put(bytes);
        }else{
        	body.putInt(0);
        }
    }

    public static void writeString(String str, ByteBuffer body) {
        if(JsonUtils.isNotEmpty(str)) {
            byte[] bstr = null;
            try {
                bstr = str.getBytes("UTF-8");
                body.putInt(bstr.length);
                body.put(bstr);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);

            }
        }else{
            body.putInt(0);
        }
    }

    public static int bytesLength(byte[] bytes) {
        int i = 4;
        i += (bytes!=null?bytes.length:0);
        return i;
    }

    /**
     * str must be non-null. "" gives 4, which matches the single zero int writeString writes, and
     * "héllo" gives 4 + 6 = 10.
     */
    public static int stringLength(String str) {
        byte[] bstr = str.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return 4+bstr.length;
    }
}
