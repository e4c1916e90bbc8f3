// Stand-in for Material's NavigationView: a scrolling panel listing the items of its app:menu
// resource; a tapped item goes to a NavigationItemListener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.MenuModel;
import androidx.NavigationItemListener;

public class NavigationView extends ScrollView {
    public interface OnNavigationItemSelectedListener {}

    public OnNavigationItemSelectedListener listener;
    final LinearLayout list;
    final MenuModel menuModel;
    final MenuModel.Callback callback = new NavigationItemListener(this);

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackgroundColor(0xFFFFFFFF);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
        Menu menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            // Matches the attribute by local name in any namespace; a header layout, item icons
            // and checked state, which NavigationView also shows, are not read.
            if (attrs.getAttributeName(i).equals("menu")) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        menuModel = new MenuModel(menu);
        add(menu);
    }

    // One row per visible item; an item with a submenu is a header above its own items.
    void add(Menu menu) {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setId(item.getItemId());
            row.setTextColor(0xFF212121);
            row.setPadding(pad, pad, pad, pad);
            list.addView(row);
            if (item.hasSubMenu()) add(item.getSubMenu());
            else row.setOnClickListener(v -> callback.onMenuItemSelected(menuModel, item));
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener l) { listener = l; }
}
