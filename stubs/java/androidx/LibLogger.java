// Stand-in for the libraries' loggers.
package androidx;
import android.util.Log;
public class LibLogger {
  public void debug(String m) { Log.d("androidx", m); }
  public void error(Throwable t, String f, Object... a) { Log.e("androidx", String.format(f, a), t); }
}
