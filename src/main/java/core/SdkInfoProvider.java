/*
 * Supplies the tags, URLs, traits, extras and status codes that GlobalState.init hands to SdkCore.
 */
package core;

import java.util.List;
import java.util.Map;

public interface SdkInfoProvider {
    List<String> getTags();
    String getHost();
    String getEndpoint();
    String getErrorUrl();
    Map<String, Object> getTraits();
    Map<String, Object> getExtras();
    Map<String, Integer> getStatusCodes();
}
