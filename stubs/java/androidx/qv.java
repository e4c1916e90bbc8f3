// Stand-in for Play services' Tasks helpers (forResult, call).
package androidx;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class qv
{
	// a done task
	public static zk2 x(Object value)
	{
		zk2 t = new zk2();
		t.set(value, null);
		return t;
	}

	public static zk2 g(Executor executor, Callable<?> callable)
	{
		zk2 t = new zk2();
		executor.execute(() -> {
			try
			{
				t.set(callable.call(), null);
			}
			catch (Exception e)
			{
				t.set(null, e);
			}
		});
		return t;
	}
}
