// Stand-in for Material's NavigationView: lists the items of its app:menu; a tapped item goes
// through the menu model to MainCallbacks.onItemSelected, which hands it to the listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.appset.MainCallbacks;

import com.solvinia.doheinhindi.R;

import insets.InsetsFrameLayout;
import insets.MenuPresenter;

import ui.MenuModel;

public class NavigationView extends InsetsFrameLayout {
    public OnNavigationItemSelectedListener listener;
    /** Keeps the menu clear of the window insets (CallbackAdapter kind 3). */
    public final MenuPresenter presenter;
    public final MenuModel menuModel;
    /** One row per visible item, each with the item's id. */
    public final LinearLayout menuView;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        int menuRes = styled.getResourceId(R.styleable.NavigationView_menu, 0);
        styled.recycle();
        Menu menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        menuModel = new MenuModel(menu);
        menuModel.callback = new MainCallbacks(9, this);
        menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.VERTICAL);
        addView(menuView);
        presenter = new MenuPresenter(menuView, new LinearLayout(context));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        // Only the menu's top-level visible items get a plain text row, with no icon, header or
        // checked state; Material's NavigationView also lists the items inside submenus and shows
        // their icons.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(context);
            row.setId(item.getItemId());
            row.setText(item.getTitle());
            row.setTextSize(16);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(v -> menuModel.performItemAction(item));
            menuView.addView(row);
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The handling itself is MainCallbacks.onItemSelected. */
    public interface OnNavigationItemSelectedListener {
    }
}
