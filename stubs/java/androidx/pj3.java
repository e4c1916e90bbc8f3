// Stand-in for Remote Config's set-settings step: stores the minimum fetch interval.
package androidx;

import java.util.concurrent.Callable;

public class pj3 implements Callable<Object>
{
	final zj3 config;
	final gk3 settings;

	public pj3(zj3 config, gk3 settings)
	{
		this.config = config;
		this.settings = settings;
	}

	public Object call()
	{
		config.a_5.a_10.a_2.edit().putLong("minimum_fetch_interval_in_seconds", settings.interval).apply();
		return null;
	}
}
