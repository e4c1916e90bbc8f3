/*
 * Push payload holding a title and body; it is Serializable so it can travel in an Intent extra.
 */
package radio.latina.hits.app.utils.model;

import org.json.JSONObject;

import java.io.Serializable;

public class Notification implements Serializable {

    public String title, body;

    public Notification(JSONObject payload) {
        // optString gives an empty string when a key is missing, so neither field is null.
        title = payload.optString("title");
        body = payload.optString("body");
    }
}
