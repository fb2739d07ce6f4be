/*
 * Builds the type-10000 packet whose body is one length-prefixed JSON string holding name and
 * client_type. Set both fields before encode, because prepareBody rebuilds json from them on every
 * call.
 */
package app.remote;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientInfoPacket extends BasePacket{

    public String json;

    public String name;
    public String clientType;

    public ClientInfoPacket(){
        super(10000);
        // report has an empty body, so this call has no effect.
        EventReporter.report(null,"", 1111);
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
            jobj.put("name",this.name);
            jobj.put("client_type",clientType);
            json = jobj.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

}
