// Stand-in for Remote Config's container of configs (ConfigContainer).
package androidx;

import java.util.Date;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer
{
	// never fetched
	public static final Date DEFAULTS_FETCH_TIME = new Date(0L);
	public final JSONObject configs;
	public final Date fetchTime;

	/**
	 * Drops experiments and metadata, which Remote Config's container keeps.
	 */
	public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject metadata) throws JSONException
	{
		this.configs = new JSONObject(configs.toString());
		this.fetchTime = fetchTime;
	}
}
