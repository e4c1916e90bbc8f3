// Stand-in for Remote Config's fetch handler (ConfigFetchHandler).
package androidx;

import android.content.Context;
import java.util.concurrent.Executor;

public class ConfigFetchHandler
{
	// default minimum fetch interval: 12 h in seconds
	public static long a = 12 * 3600L;
	public final ConfigMetadata a_10;
	public final ConfigCache a_8 = new ConfigCache();
	public final Executor a_5 = Runnable::run;

	public ConfigFetchHandler(Context c) { a_10 = new ConfigMetadata(c); }
}
