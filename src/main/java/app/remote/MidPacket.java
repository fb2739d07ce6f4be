/*
 * Type-20200 packet carrying one integer id, sent as a body of one length-prefixed JSON string
 * {"mid":n}. The constructor sets the id, but the public field can be changed before encode.
 */
package app.remote;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class MidPacket extends BasePacket {

    public String json;

    public int mid;

    public MidPacket(int mid) {
        super(20200);
        this.mid = mid;
    }

    @Override
    public void writeBody(ByteBuffer body) {
        PacketCodec.writeString(json, body);
    }

    @Override
    public int getBodyLength() {
        return PacketCodec.stringLength(json);
    }

    @Override
    public void prepareBody() {
        JSONObject jobj  = new JSONObject();
        try {
            jobj.put("mid", mid);
            json = jobj.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

}
