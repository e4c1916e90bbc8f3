// Stand-in for Remote Config's cache of one container (in memory).
package androidx;

public class ConfigCache
{
	public volatile uk3 value;

	public ak2 c(uk3 u)
	{
		value = u;
		return qv.x(u);
	}

	public ak2 b() { return qv.x(value); }
}
