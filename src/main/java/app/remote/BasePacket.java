/*
 * Frames a message as a 16-byte header of four big-endian ints (start marker, version, type, total
 * length) followed by a body that a subclass writes. encode calls prepareBody first, then sizes
 * the buffer from getBodyLength, then calls writeBody.
 */
package app.remote;

import java.nio.ByteBuffer;

public abstract class BasePacket {
    public int version = -130324; //协议版本
    public int type = 9999; //包类型,要与继承类的定义一致

    public abstract void writeBody(ByteBuffer body);
    public abstract int getBodyLength();
    public abstract void prepareBody();

    public BasePacket(int type) {
        setType(type);
    }

    public final ByteBuffer encode(){
        prepareBody();
        int totalLen = getTotalLength();
        ByteBuffer buffer = ByteBuffer.allocate(totalLen);
        buffer.putInt(130311); //包头标志
        buffer.putInt(version);
        buffer.putInt(type);
        buffer.putInt(totalLen); //消息的总字节数,包括消息头
        // getBodyLength must equal the bytes writeBody puts, or this exactly sized buffer
        // overflows.
        writeBody(buffer);
        // The position is left at the end of the data, so flip or rewind before reading or
        // sending.
        return buffer;
    }

    public final int getTotalLength(){
        // 16 字节的消息头
        return getBodyLength() + 16;
    }

    public final void setVersion(int v){
        version = v;
    }

    public final void setType(int t){
        type = t;
    }

}
