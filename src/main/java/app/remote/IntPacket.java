/*
 * Type-10200 packet whose body is a single 4-byte int, so encode produces 20 bytes in total.
 */
package app.remote;

import java.nio.ByteBuffer;

public class IntPacket extends BasePacket {
    public int value;

    public IntPacket(){
        super(10200);
        EventReporter.report(null,"", 1111);
    }

    @Override
    public void writeBody(ByteBuffer body) {
        body.putInt(value);
    }

    @Override
    public int getBodyLength() {
        return 4;
    }

    @Override
    public void prepareBody() {

    }

}
