// Stand-in for Remote Config's fetch handler (ConfigFetchHandler).
package androidx;

import android.content.Context;
import java.util.concurrent.Executor;

public class ConfigFetchHandler
{
	// default minimum fetch interval: 12 h in seconds
	public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 3600L;
	public final ConfigMetadata frcMetadata;
	public final ConfigCache fetchedConfigsCache = new ConfigCache();
	/**
	 * Runs inline, unlike Remote Config's background executor.
	 */
	public final Executor executor = Runnable::run;

	public ConfigFetchHandler(Context c) { frcMetadata = new ConfigMetadata(c); }
}
