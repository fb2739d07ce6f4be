/*
 * Type-20400 launch request whose body is one JSON string with launch_type, action and extra_str,
 * taken from the constructor. prepareBody rebuilds json on each encode, so the public fields can
 * be changed between sends.
 */
package app.remote;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchPacket extends BasePacket{

    public String json;
    public String launchType;
    public String action;
    public String extraStr;

    public LaunchPacket(String launchType, String action, String extra){
        super(20400);
        this.launchType = launchType;
        this.action = action;
        this.extraStr = extra;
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
            jobj.put("launch_type", launchType);
            jobj.put("action", action);
            jobj.put("extra_str", extraStr);

            // A JSONException here is ignored, and json keeps its previous value.
            json = jobj.toString();
        } catch (JSONException e) {
        }
    }

}
