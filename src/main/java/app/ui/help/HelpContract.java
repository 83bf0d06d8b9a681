/*
 * Presenter contract for the help screen, adding a shown-marker call.
 */
package app.ui.help;

import app.mvp.Startable;

public interface HelpContract extends Startable {
    void markHelpViewShown();
}
