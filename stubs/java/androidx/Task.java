// Stand-in for Play services' Task, as the remote-config chain calls it.
package androidx;

import java.util.concurrent.Executor;

public abstract class Task
{
	// addOnCompleteListener
	public abstract Task m(Executor executor, TaskCompleteListener listener);

	public abstract boolean isSuccessful();

	public abstract Object getResult();

	public abstract Exception getException();

	// continueWithTask
	public Task f(Executor executor, Continuation c)
	{
		CompletableTask next = new CompletableTask();
		m(executor, done -> {
			try
			{
				c.then(done).m(Runnable::run, t -> next.set(t.getResult(), t.getException()));
			}
			catch (Exception e)
			{
				next.set(null, e);
			}
		});
		return next;
	}

	// onSuccessTask on the main thread
	public Task k(SuccessContinuation c) { return l(TaskExecutors.a, c); }

	// onSuccessTask; a failure passes through
	public Task l(Executor executor, SuccessContinuation c)
	{
		return f(executor, done -> done.isSuccessful() ? c.then(done.getResult()) : done);
	}
}
