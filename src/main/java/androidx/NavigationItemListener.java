/*
 * Handles taps in the navigation drawer menu. Each known item id opens a web page, a social
 * profile, a share sheet, the store page or an in-app screen, and the drawer then closes. The
 * navigation view's listener also serves as the activity that every action uses.
 */
package androidx;

import android.content.Intent;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;

import radio.latina.hits.app.R;
import radio.latina.hits.app.ui.about.AboutActivity;
import radio.latina.hits.app.ui.contact.ContactActivity;
import radio.latina.hits.app.ui.main.MainActivity;

public class NavigationItemListener implements MenuModel.Callback {

    public final NavigationView navigationView;

    public NavigationItemListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    /**
     * Menu changes need no handling here.
     */
    @Override
    public void onMenuChanged(MenuModel menu) {

    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        NavigationView.OnNavigationItemSelectedListener listener = navigationView.listener;

        // With no listener set, nothing happens, and returning false tells the menu the tap was
        // not consumed.
        if (listener != null) {
            // The cast assumes the listener is MainActivity, whose context and drawer every branch
            // uses.
            MainActivity mainActivity = (MainActivity) listener;
            switch (menuItem.getItemId()) {
                case R.id.nav_events:
                    AppUtils.openUrl(mainActivity, mainActivity.getString(R.string.events_url));
                    break;
                case R.id.nav_site:
                    AppUtils.openUrl(mainActivity, mainActivity.getString(R.string.site_url));
                    break;
                case R.id.nav_instagram:
                    AppUtils.openSocialProfile(mainActivity, SocialNetwork.INSTAGRAM, R.string.instagram_url);
                    break;
                case R.id.nav_facebook:
                    AppUtils.openFacebook(mainActivity, R.string.facebook_schema, R.string.facebook_url, FacebookLinkType.PAGE);
                    break;
                case R.id.nav_twitter:
                    AppUtils.openSocialProfile(mainActivity, SocialNetwork.TWITTER, R.string.twitter_url);
                    break;
                case R.id.nav_whatsapp:
                    AppUtils.openWhatsApp(mainActivity, R.string.whatsapp_number, 2);
                    break;
                case R.id.nav_share:
                    // The shared text is the store URL prefix with the package name appended, and
                    // the app name is passed along with it.
                    AppUtils.shareText(mainActivity, mainActivity.getString(R.string.app_name),
                            mainActivity.getString(R.string.playstore_url) + mainActivity.getPackageName());
                    break;
                case R.id.nav_rate:
                    // The rating link uses the market: scheme, with this app's package name as the
                    // id.
                    AppUtils.openStoreLink(mainActivity, "market://details?id="+ mainActivity.getPackageName());
                    break;
                case R.id.nav_terms:
                    AppUtils.openUrl(mainActivity, mainActivity.getString(R.string.terms));
                    break;
                case R.id.nav_info:
                    // The info and contact items open their own activities through explicit
                    // intents.
                    Intent infoActivityIntent = new Intent(mainActivity, AboutActivity.class);
                    mainActivity.startActivity(infoActivityIntent);
                    break;
                case R.id.nav_contact:
                    Intent contactActivityIntent = new Intent(mainActivity, ContactActivity.class);
                    mainActivity.startActivity(contactActivityIntent);
                    break;
            }

            // The drawer closes after any item, including ids that match no case.
            mainActivity.drawerLayout.closeDrawer(GravityCompat.START);

            // Returning true marks the tap as consumed.
            return true;
        }

        return false;
    }


}
