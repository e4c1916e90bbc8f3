// Stand-in for Remote Config's fetch step: keeps the cache while younger than the interval.
package androidx;

import android.content.SharedPreferences;
import android.text.format.DateUtils;
import java.util.Date;
import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigFetchStep implements Continuation
{
	final ConfigFetchHandler handler;
	final long interval;

	public ConfigFetchStep(ConfigFetchHandler handler, long interval)
	{
		this.handler = handler;
		this.interval = interval;
	}

	public Task then(Task cached) throws Exception
	{
		SharedPreferences p = handler.frcMetadata.preferences;
		long now = System.currentTimeMillis();
		if (cached.getResult() != null && now - p.getLong("last_fetch_time", 0L) < interval * DateUtils.SECOND_IN_MILLIS) return cached;
		// Reads the in-memory backend, not the server: no throttling or network failures.
		ConfigContainer fetched = new ConfigContainer(RemoteConfigBackend.fetch(), new Date(now), new JSONArray(), new JSONObject());
		p.edit().putLong("last_fetch_time", now).apply();
		return handler.fetchedConfigsCache.put(fetched);
	}
}
