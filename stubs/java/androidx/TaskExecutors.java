// Stand-in for Play services' main-thread executor (TaskExecutors.MAIN_THREAD).
package androidx;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public class TaskExecutors
{
	public static final Executor MAIN_THREAD = r -> new Handler(Looper.getMainLooper()).post(r);
}
