/*
 * Response counterpart of CommandPacket: it encodes the same {"cmdReqID":n} body and can also
 * decode one. parse reads a length-prefixed string from the buffer's current position and takes
 * cmdReqID from it, leaving the position just past the string so subclasses can keep reading.
 */
package app.remote;

import android.util.Log;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandResponsePacket extends BasePacket {

    public String json;
    public int cmdReqId;

    public CommandResponsePacket(int type){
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

    /**
     * Returns false when the JSON cannot be parsed or lacks an integer cmdReqID, including the
     * empty string readString gives on a short buffer; json is updated either way.
     */
    public boolean parse(ByteBuffer body) {
        json = PacketCodec.readString(body);
        JSONObject jo;
        try {
            jo = new JSONObject(json);
            cmdReqId = jo.getInt("cmdReqID");
            Log.v("remote_dbg", "mCmdReqID " + cmdReqId);
            return true;
        }catch (JSONException e1) {
            return false;
        }
    }
}
