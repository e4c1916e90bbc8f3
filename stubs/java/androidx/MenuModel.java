// Stand-in for the menu model (MenuBuilder) a NavigationView hands its taps through.
package androidx;

import android.view.Menu;
import android.view.MenuItem;

public class MenuModel {
    public final Menu menu;

    public MenuModel(Menu menu) { this.menu = menu; }

    public interface Callback {
        void onMenuChanged(MenuModel menu);

        boolean onMenuItemSelected(MenuModel menu, MenuItem item);
    }
}
