/*
 * Help screen presenter that records in default shared preferences that the help view was shown.
 */
package app.ui.help;

import android.content.Context;

import androidx.preference.PreferenceManager;

public class HelpPresenter implements HelpContract {

    public Context context;

    /**
     * Registers itself with the view during construction.
     */
    public HelpPresenter(Context context, HelpView view) {
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void markHelpViewShown() {
        // apply saves the show_help_view flag without blocking.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("show_help_view", true).apply();
    }
}
