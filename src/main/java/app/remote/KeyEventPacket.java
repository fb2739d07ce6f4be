/*
 * Type-10500 key event whose 8-byte body is value followed by the keyType ordinal. keyType must be
 * set before encode. Reordering the enum changes the numbers sent (keyClick 0, keyDown 1, keyUp
 * 2).
 */
package app.remote;

import java.nio.ByteBuffer;

public class KeyEventPacket extends  BasePacket{

    public enum KeyEventType  {
        keyClick,
        keyDown,
        keyUp  ;
    }

    public int value;
    public KeyEventType keyType;  //the value in KeyEventType.

    public KeyEventPacket(){
        super(10500);
        EventReporter.report(null,"", 1111);
    }

    @Override
    public void writeBody(ByteBuffer body) {
        body.putInt(value);
        body.putInt(keyType.ordinal());
    }

    @Override
    public int getBodyLength() { return 8; }

    @Override
    public void prepareBody() {

    }

}
