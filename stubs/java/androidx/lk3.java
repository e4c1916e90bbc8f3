// Stand-in for Remote Config's fetch step: keeps the cache while younger than the interval.
package androidx;

import android.content.SharedPreferences;
import java.util.Date;
import org.json.JSONArray;
import org.json.JSONObject;

public class lk3 implements Continuation
{
	final vk3 handler;
	final long interval;

	public lk3(vk3 handler, long interval)
	{
		this.handler = handler;
		this.interval = interval;
	}

	public ak2 then(ak2 cached) throws Exception
	{
		SharedPreferences p = handler.a_10.a_2;
		long now = System.currentTimeMillis();
		if (cached.getResult() != null && now - p.getLong("last_fetch_time", 0L) < interval * 1000L) return cached;
		uk3 fetched = new uk3(RemoteConfigBackend.fetch(), new Date(now), new JSONArray(), new JSONObject());
		p.edit().putLong("last_fetch_time", now).apply();
		return handler.a_8.c(fetched);
	}
}
