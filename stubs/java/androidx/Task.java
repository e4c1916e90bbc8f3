// Stand-in for Play services' Task, as the remote-config chain calls it.
package androidx;

import java.util.concurrent.Executor;

public abstract class Task
{
	public abstract Task addOnCompleteListener(Executor executor, TaskCompleteListener listener);

	public abstract boolean isSuccessful();

	public abstract Object getResult();

	public abstract Exception getException();

	public Task continueWithTask(Executor executor, Continuation c)
	{
		CompletableTask next = new CompletableTask();
		addOnCompleteListener(executor, done -> {
			try
			{
				c.then(done).addOnCompleteListener(Runnable::run, t -> next.set(t.getResult(), t.getException()));
			}
			catch (Exception e)
			{
				next.set(null, e);
			}
		});
		return next;
	}

	// onSuccessTask on the main thread
	public Task onSuccessTask(SuccessContinuation c) { return onSuccessTask(TaskExecutors.MAIN_THREAD, c); }

	// onSuccessTask; a failure passes through
	public Task onSuccessTask(Executor executor, SuccessContinuation c)
	{
		return continueWithTask(executor, done -> done.isSuccessful() ? c.then(done.getResult()) : done);
	}
}
