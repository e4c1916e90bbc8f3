// Stand-in for the push SDK's opened-notification result.
package androidx;

import org.json.JSONObject;

public class vp3
{
	final JSONObject payload;

	public vp3(JSONObject payload) { this.payload = payload; }

	// the payload ("title", "body")
	public JSONObject b() { return payload; }
}
