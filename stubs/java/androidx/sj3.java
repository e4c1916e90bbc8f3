// Stand-in for Remote Config's activate step: fetched configs become the active ones.
package androidx;

public class sj3 implements SuccessContinuation
{
	final zj3 config;

	public sj3(zj3 config) { this.config = config; }

	// result: whether the active configs changed
	public ak2 then(Object unused)
	{
		uk3 fetched = config.a_5.a_8.value, old = config.activated.value;
		boolean changed = fetched != null && !fetched.configs.toString().equals(old == null ? "{}" : old.configs.toString());
		if (changed) config.activated.c(fetched);
		return qv.x(changed);
	}
}
