// Stand-in for Play services' Task implementation: completes once, then runs its listeners.
package androidx;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class CompletableTask extends Task
{
	boolean done;
	Object result;
	Exception error;
	final List<Runnable> waiting = new ArrayList<>();

	public void set(Object result, Exception error)
	{
		List<Runnable> run;
		synchronized (this)
		{
			done = true;
			this.result = result;
			this.error = error;
			run = new ArrayList<>(waiting);
			waiting.clear();
		}
		for (Runnable r : run) r.run();
	}

	public Task addOnCompleteListener(Executor executor, TaskCompleteListener listener)
	{
		Runnable r = () -> executor.execute(() -> listener.onComplete(this));
		synchronized (this)
		{
			if (!done)
			{
				waiting.add(r);
				return this;
			}
		}
		r.run();
		return this;
	}

	public synchronized boolean isSuccessful() { return done && error == null; }

	/**
	 * Returns the stored value even when unfinished or failed; Play services' getResult throws in
	 * those cases.
	 */
	public synchronized Object getResult() { return result; }

	public synchronized Exception getException() { return error; }
}
