/*
 * Static helpers that build an ACTION_VIEW or ACTION_SEND intent from a URL or string resource and
 * start it from the given activity. Social and Facebook links first ask isInstalled whether an app
 * package is present. If it is, the intent is pinned to that app or the app's link schema is put
 * in front of the URL; if not, the plain web URL goes to whatever handles it. openStoreLink uses
 * the playstore_url resource plus this app's package name when nothing can open the market URL.
 */
package androidx;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import radio.latina.hits.app.R;

public class AppUtils {

    public static void openUrl(Activity activity, String url) {
        activity.startActivity(view(url));
    }

    public static void openSocialProfile(Activity activity, SocialNetwork network, int urlRes) {
        Intent intent = view(activity.getString(urlRes));
        // The intent is pinned to the package only when that package is installed; otherwise the
        // unpinned intent lets any viewer, such as a browser, open the web URL.
        if (isInstalled(activity, network.packageName)) {
            intent.setPackage(network.packageName);
        }
        activity.startActivity(intent);
    }

    public static void openFacebook(Activity activity, int schemaRes, int urlRes, FacebookLinkType type) {
        String url = activity.getString(urlRes);
        // PAGE: the app opens schema + page url
        if (isInstalled(activity, "com.facebook.katana")) {
            // The whole web URL is kept after the schema, so without the app the same page still
            // opens from the plain URL.
            url = activity.getString(schemaRes) + url;
        }
        openUrl(activity, url);
    }

    // kind: only 2 is ever passed and nothing says what it selects
    public static void openWhatsApp(Activity activity, int numberRes, int kind) {
        openUrl(activity, "https://wa.me/" + activity.getString(numberRes).replaceAll("[^0-9]", ""));
    }

    public static void shareText(Activity activity, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, subject));
    }

    public static void openStoreLink(Activity activity, String marketUrl) {
        Intent intent = view(marketUrl);
        // resolveActivity returns null when no installed activity can take the market URL.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = view(activity.getString(R.string.playstore_url) + activity.getPackageName());
        }
        activity.startActivity(intent);
    }

    public static CornerShape createCornerShape(int type) {
        // Type 1 gives cut corners; any other value, including 0 or a negative, gives rounded
        // ones.
        return type == 1 ? new CutCornerShape() : new RoundedCornerShape();
    }

    static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * Presence is tested by asking for the package info: the lookup throws NameNotFoundException
     * for an absent package, which maps to false.
     */
    static boolean isInstalled(Activity activity, String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
