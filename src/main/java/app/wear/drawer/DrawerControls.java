package app.wear.drawer;

import androidx.wear.widget.drawer.WearableDrawerLayout;
import androidx.wear.widget.drawer.WearableDrawerView;

/**
 * Holds one drawer layout and one drawer view, and each of its five methods forwards that view to
 * a single layout call. Both fields are final, so each wrapper always acts on the same pair.
 */
public class DrawerControls {
    public final WearableDrawerLayout drawerLayout;

    public final WearableDrawerView drawerView;

    public DrawerControls(WearableDrawerLayout drawerLayout, WearableDrawerView drawerView) {
        this.drawerLayout = drawerLayout;
        this.drawerView = drawerView;
    }

    public void peek() {
        drawerLayout.l(drawerView);
    }

    public void close() {
        drawerLayout.t(drawerView);
    }

    public void open() {
        drawerLayout.w(drawerView);
    }

    public void lock() {
        drawerLayout.x(drawerView);
    }

    public void unlock() {
        drawerLayout.h(drawerView);
    }
}
