// Stand-in for Play Core's update callback.
package androidx;
import android.os.*;
public class CompleteUpdateCallback extends Binder {
  public final TaskCompletion task;
  public CompleteUpdateCallback(AppUpdateService s, TaskCompletion t) { task = t; }
  /**
   * Any code or data marks the task done.
   */
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) { task.done = true; return true; }
}
