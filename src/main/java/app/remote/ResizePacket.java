/*
 * Type-20900 command that extends CommandPacket's body with a second JSON string holding
 * resize_ratio, resize_w, resize_h and compress_quality. writeBody and getBodyLength each handle
 * the cmdReqID string first and json2 second. prepareBody builds both strings, so both exist
 * before encode measures them.
 */
package app.remote;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class ResizePacket extends CommandPacket{

    public int  resizeRatio; //缩放比列
    public int  resizeW; //指定宽度
    public int  resizeH; //指定高度
    public int  quality; //图片压缩质量

    public String  json2;

    public ResizePacket(){
        super(20900);
    }

    @Override
    public void writeBody(ByteBuffer body) {
        super.writeBody(body);
        PacketCodec.writeString(json2, body);
    }

    @Override
    public int getBodyLength() {
        int i = super.getBodyLength();
        i += PacketCodec.stringLength(json2);
        return i;
    }

    @Override
    public void prepareBody() {
        super.prepareBody();

        JSONObject jobj  = new JSONObject();
        try {
            jobj.put("resize_ratio",resizeRatio);
            jobj.put("resize_w",resizeW);
            jobj.put("resize_h",resizeH);
            jobj.put("compress_quality", quality);
            json2 = jobj.toString();

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

}
