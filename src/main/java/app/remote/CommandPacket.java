/*
 * Command request with a caller-chosen type whose body is one length-prefixed JSON string,
 * {"cmdReqID":n}. ResizePacket extends it by appending a second string after this one.
 */
package app.remote;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandPacket extends BasePacket {

    public String json;
    public int cmdReqId;

    public CommandPacket(int type) {
        super(type);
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
            jobj.put("cmdReqID",cmdReqId);
            json = jobj.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

}
