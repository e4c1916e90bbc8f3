// Stand-in for the push SDK's opened-notification result.
package androidx;

import org.json.JSONObject;

public class NotificationOpenedResult
{
	final JSONObject payload;

	public NotificationOpenedResult(JSONObject payload) { this.payload = payload; }

	// the payload ("title", "body")
	public JSONObject getPayload() { return payload; }
}
