/*
 * Builds a JSON object of five identifiers under snake_case keys, and keeps each value in a final
 * field so it can be read without parsing.
 */
package androidx;

import org.json.JSONException;
import org.json.JSONObject;

public class AppPlayerJson extends JSONObject {

    public final String appId;
    public final String playerId;
    public final String variantId;
    public final int deviceType;
    public final String pageId;

    public AppPlayerJson(InAppMessageRequests requests, String appId, String playerId, String variantId, int deviceType, String pageId) throws JSONException {
        super();
        this.appId = appId;
        this.playerId = playerId;
        this.variantId = variantId;
        this.deviceType = deviceType;
        this.pageId = pageId;

        // A null string value leaves its key out of the object.
        put("app_id", appId);
        put("player_id", playerId);
        put("variant_id", variantId);
        put("device_type", deviceType);
        put("page_id", pageId);

    }
}
