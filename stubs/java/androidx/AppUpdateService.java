// Stand-in for the app store: no update unless published.
package androidx;
import android.content.Intent;
public class AppUpdateService {
  public static final LibLogger logger = new LibLogger();
  static String published; // a test's own call sets it; null: no update
  public final Holder serviceHolder = new Holder();
  public final String packageName;
  public AppUpdateService(android.content.Context c) { packageName = c.getPackageName(); }
  public static class Holder { public RemoteUpdateService service; }
  public static android.os.Bundle createOptionsBundle() { return new android.os.Bundle(); }
  public static void publishUpdate(String p) { published = p; }
  public Intent getUpdateIntent() { return packageName.equals(published) ? new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + packageName)) : null; }
}
