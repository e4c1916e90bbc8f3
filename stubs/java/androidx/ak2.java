// Stand-in for Play services' Task, as the remote-config chain calls it.
package androidx;

import java.util.concurrent.Executor;

public abstract class ak2
{
	// addOnCompleteListener
	public abstract ak2 m(Executor executor, TaskCompleteListener listener);

	public abstract boolean isSuccessful();

	public abstract Object getResult();

	public abstract Exception getException();

	// continueWithTask
	public ak2 f(Executor executor, Continuation c)
	{
		zk2 next = new zk2();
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
	public ak2 k(SuccessContinuation c) { return l(dk2.a, c); }

	// onSuccessTask; a failure passes through
	public ak2 l(Executor executor, SuccessContinuation c)
	{
		return f(executor, done -> done.isSuccessful() ? c.then(done.getResult()) : done);
	}
}
