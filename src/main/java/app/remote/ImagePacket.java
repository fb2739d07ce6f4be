/*
 * Type-21000 response that carries an image. Its body is the cmdReqID JSON string, then a second
 * JSON string, then a length-prefixed byte block. writeBody, getBodyLength and parse all handle
 * these three parts in the same order, and they must stay in step.
 */
package app.remote;

import android.util.Log;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class ImagePacket extends CommandResponsePacket {

    public String json3;
    public byte[] imageData;

    public ImagePacket() {
        super(21000);
    }

    @Override
    public void writeBody(ByteBuffer body) {
        super.writeBody(body);
        PacketCodec.writeString(json3, body);
        PacketCodec.writeBytes(imageData, body);
    }

    @Override
    public int getBodyLength() {
        int i = super.getBodyLength();
        i += PacketCodec.stringLength(json3);
        // Example: {"cmdReqID":5} gives 18, {"dummy":0} gives 15 and 100 image bytes give 104, so
        // the body is 137 bytes and encode allocates 153.
        i += PacketCodec.bytesLength(imageData);
        return i;
    }

    @Override
    public void prepareBody() {
        super.prepareBody();
        JSONObject jobj  = new JSONObject();
        try {
            jobj.put("dummy",0);
            json3 = jobj.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean parse(ByteBuffer body) {
       // The base result is ignored and true is returned regardless. A null imageData was written
       // with length 0, so it reads back as an empty array.
       super.parse(body);
       json3 = PacketCodec.readString(body);
        Log.v("remote_dbg", "mJStr " + json3);
       imageData = PacketCodec.readBytes(body);
       if(imageData != null)
       {
           Log.v("remote_dbg", "mImgData " + imageData.length);
       }else {
           Log.v("remote_dbg", "mImgData =null ");
       }
        return true;

    }

}
