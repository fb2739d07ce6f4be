/*
 * Pulls single values out of JSON text by scanning the string instead of parsing it whole.
 * extractField and extractJsonObject find the first occurrence of a name and cut out the text
 * between the nearest marker before it and the first end marker after it. The typed extractors
 * wrap that fragment in braces, parse it with JSONObject, and return a fixed default when any step
 * fails.
 */
package app.remote;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Calls extractField with endMark as the closing mark, drops that trailing mark and parses the
     * rest as a one-member object. Returns "" if the name is absent, the fragment cannot be parsed
     * or the value is missing.
     */
    public static String extractString(String json, String name, String endMark) {
    	String all=extractField(json, "\"", endMark, name);
    	if(!TextUtils.isEmpty(all)){
    		String nodes = all.substring(0, all.length()-1);
    		try {
    			JSONObject jo = new JSONObject("{" + nodes+ "}");
    			return jo.optString(name,"");
    		} catch (JSONException e) {
    			e.printStackTrace();
    		}
    	}
    	return "";

    }

    /**
     * Takes the span from the nearest '{' before the first occurrence of name to the first '}'
     * after it, without tracking nesting. For example, {"a":{"RemoteControlServer":1,"m_ver":3}}
     * yields {"RemoteControlServer":1,"m_ver":3}. With no '}' after the name it returns "". A null
     * json, or no '{' before the name, throws inside the try and also returns "".
     */
    public static String extractJsonObject(String json, String name) {
    	try {
    		if(json.contains(name)){
    			StringBuilder builder = new StringBuilder(json);
    			int startPoint=0;
    			int endPoint=0;
    			/* fetch the position of info string */
    			int start= builder.indexOf(name);
    			
    			/* Query the location that is for starting a json segment  */
    			while(start>=0){
    				if(builder.substring(start-1, start).equals("{")){
    					startPoint=start-1;
    					break;
    				}
    				start--;
    			}
    			start = builder.indexOf(name);
    			/* Query the location that is for terminating a json segment  */
    			while (start<json.length()) {
    				if(builder.substring(start, start+1).equals("}")){
    					endPoint=start+1;
    					break;
    				}
    				start++;
    			}
    			
    			/* extract json segment */
    			if(startPoint>=0&&endPoint>0){
    				return builder.substring(startPoint, endPoint);
    			}else {
    				return "";
    			}
        	
    		}else {
    			return "";
    		}

    	} catch (Exception e) {
    		return "";
    	}
    }

    /**
     * Follows the same path as extractString but reads an int, with -1 when any step fails or the
     * value is not numeric.
     */
    public static int extractInt(String json, String name, String endMark) {
    	String all=extractField(json, "\"", endMark, name);
    	if(!TextUtils.isEmpty(all)){
    		String nodes = all.substring(0, all.length()-1);
    	
        
			try {
				JSONObject jo;
				jo = new JSONObject("{" + nodes+ "}");
				return jo.optInt(name,-1);
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}
		return -1;
    }

    /**
     * Works like extractInt with name "result" and end mark ','; returns -1 on failure.
     */
    public static int extractResult(String json) {
    	String all=extractField(json, "\"", ",", "result");
    	if(!TextUtils.isEmpty(all)){
    		String nodes = all.substring(0, all.length()-1);
    	
        
			try {
				JSONObject jo;
				jo = new JSONObject("{" + nodes+ "}");
				return jo.optInt("result",-1);
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}
		return -1;
    }
    /**
     * Does the same for "appStatus", but the failure default is 0, not -1.
     */
    public static int extractAppStatus(String json) {
    	String all=extractField(json, "\"", ",", "appStatus");
    	if(!TextUtils.isEmpty(all)){
    		String nodes = all.substring(0, all.length()-1);
    	
        
			try {
				JSONObject jo;
				jo = new JSONObject("{" + nodes+ "}");
				return jo.optInt("appStatus",0);
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}
		return 0;
    }

    /**
     * Works like extractJsonObject with a fixed marker string in place of a caller-supplied name.
     */
    public static String extractAppJson(String json) {
    	try {
    		if(json.contains("com.yunos.idc.appstore")){
    			StringBuilder builder = new StringBuilder(json);
    			int startPoint=0;
    			int endPoint=0;
    			/* fetch the position of info string */
    			int start= builder.indexOf("com.yunos.idc.appstore");
    			
    			/* Query the location that is for starting a json segment  */
    			while(start>=0){
    				if(builder.substring(start-1, start).equals("{")){
    					startPoint=start-1;
    					break;
    				}
    				start--;
    			}
    			start = builder.indexOf("com.yunos.idc.appstore");
    			/* Query the location that is for terminating a json segment  */
    			while (start<json.length()) {
    				if(builder.substring(start, start+1).equals("}")){
    					endPoint=start+1;
    					break;
    				}
    				start++;
    			}
    			
    			/* extract appstore json segment */
    			if(startPoint>=0&&endPoint>0){
    				return builder.substring(startPoint, endPoint);
    			}else {
    				return "";
    			}
        	
    		}else {
    			return "";
    		}

    	} catch (Exception e) {
    		return "";
    	}
    }

    /**
     * Reads m_id from the object around that marker; returns 0 when it is absent or cannot be
     * parsed.
     */
    public static int getAppId(String response) {
        String json = extractAppJson(response);
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jo = new JSONObject(json);
                return jo.optInt("m_id", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Reads m_ver from the object that contains "RemoteControlServer"; returns 0 on any failure.
     */
    public static int getRemoteVersion(String response) {
        String json = extractJsonObject(response, "RemoteControlServer");
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jo = new JSONObject(json);
                return jo.optInt("m_ver", 0);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * True only for a non-null string of length at least 1.
     */
    public static boolean isNotEmpty(String src){
		if(src == null || src.length()<=0) {
			return false;
		}
		return true;
    }

    
    /**
     * Scans back from the first match of name to the nearest firstMark, and forward from the end
     * of name to the first endMark, then returns the text with both marks included. For
     * {"result":0,"x":1} with '"', ',' and "result" it returns "result":0, which callers trim to
     * "result":0 and parse as {"result":0}. With no endMark it returns "". A null json, or no
     * firstMark before the name, throws inside the try and also returns "".
     */
    public static String extractField(String json, String firstMark, String endMark, String name) {
    	try {
    		if(json.contains(name)){
    			StringBuilder builder = new StringBuilder(json);
    			int startPoint=0;
    			int endPoint=0;
    			/* fetch the position of info string */
    			int start= builder.indexOf(name);
    			
    			/* Query the location that is for starting a field  */
    			while(start>=0){
    				if(builder.substring(start-1, start).equals(firstMark)){
    					startPoint=start-1;
    					break;
    				}
    				start--;
    			}
    			start = builder.indexOf(name)+name.length();
    			/* Query the location that is for terminating a field  */
    			while (start<json.length()) {
    				if(builder.substring(start, start+1).equals(endMark)){
    					endPoint=start+1;
    					break;
    				}
    				start++;
    			}
    			
    			/* extract field segment */
    			if(startPoint>=0&&endPoint>0){
    				return builder.substring(startPoint, endPoint);
    			}else {
    				return "";
    			}
        	
    		}else {
    			return "";
    		}

    	} catch (Exception e) {
    		return "";
    	}
    }    
}
