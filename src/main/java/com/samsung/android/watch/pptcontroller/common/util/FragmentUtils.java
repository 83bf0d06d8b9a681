/*
 * Wraps the fragment transactions that show screens inside the view_fragment container.
 */
package com.samsung.android.watch.pptcontroller.common.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.samsung.android.watch.pptcontroller.R;

public class FragmentUtils {
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment) {
        // Adds on top of the current screen with fades and a back-stack entry named MAIN, so Back
        // removes it again; plain commit throws once the activity's state is saved.
        fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .add(R.id.view_fragment, fragment)
                .addToBackStack("MAIN")
                .commit();
    }
    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment) {
        // Replaces the container's content without a back-stack entry; allowing state loss lets
        // this run after state is saved, though the change may be dropped on restore.
        fragmentManager.beginTransaction()
                .replace(R.id.view_fragment, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Marks the fragment as the one that later navigation starts from.
     */
    public static void setPrimaryNavigationFragment(FragmentManager fragmentManager, Fragment fragment) {
        fragmentManager.beginTransaction()
                .setPrimaryNavigationFragment(fragment)
                .commitAllowingStateLoss();
    }
}
