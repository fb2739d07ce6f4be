/*
 * Describes a module as JSON (m_name, m_ver, optional m_extprop, m_id, isOnline) inside a
 * type-20000 packet. Encoding builds json from the fields. Decoding takes two steps: readJson
 * takes the string from the buffer, and parseJson fills the fields from it. version2 is the
 * module's version and is separate from the header version.
 */
package app.remote;

import android.text.TextUtils;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleInfoPacket extends BasePacket{

    public String name;
    public int    version2;
    public String extProp;
    public int    id;
    public boolean online;
    public String json;

    public ModuleInfoPacket(){
        super(20000);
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
            jobj.put("m_name",name);
            jobj.put("m_ver", version2);
            // m_extprop is left out when extProp is null or empty.
            if(JsonUtils.isNotEmpty(extProp)){
                jobj.put("m_extprop", extProp);
            }
            jobj.put("m_id",id);
            jobj.put("isOnline",online);
            json = jobj.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String readJson(ByteBuffer body) {
        json = PacketCodec.readString(body);
        return json;
    }

    /**
     * Returns false for empty input, bad JSON, a missing required key or an empty m_name. Fields
     * assigned before a failure keep their new values. m_extprop is optional and becomes "" when
     * absent.
     */
    public boolean parseJson(String json) {
        if(TextUtils.isEmpty(json)){
            return false;
        }

        try {
            JSONObject jonj = new JSONObject(json);
            name = jonj.getString("m_name");
            if(JsonUtils.isNotEmpty(name)){
                version2 = jonj.getInt("m_ver");
                extProp  = jonj.optString("m_extprop");
                id = jonj.getInt("m_id");
                online = jonj.getBoolean("isOnline");
                return true;
            }
        }catch (JSONException e1) {
            return false;
        }
        return false;
    }
}
