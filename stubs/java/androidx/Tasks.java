// Stand-in for Play services' Tasks helpers (forResult, call).
package androidx;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class Tasks
{
	// a done task
	public static CompletableTask forResult(Object value)
	{
		CompletableTask t = new CompletableTask();
		t.set(value, null);
		return t;
	}

	public static CompletableTask call(Executor executor, Callable<?> callable)
	{
		CompletableTask t = new CompletableTask();
		executor.execute(() -> {
			// Errors escape; Play services wraps them as a task failure.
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
