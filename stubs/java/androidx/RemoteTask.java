// Stand-in for Play Core's remote task.
package androidx;
public abstract class RemoteTask implements Runnable {
  public final TaskCompletion task;
  public RemoteTask(TaskCompletion t) { task = t; }
  public abstract void execute();
  public void run() { try { execute(); } catch (RuntimeException e) { task.fail(e); } }
}
