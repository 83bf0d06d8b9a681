/*
 * View side of the help screen, bound to a HelpContract presenter.
 */
package app.ui.help;

import app.mvp.PresenterBound;

public interface HelpView extends PresenterBound<HelpContract> {

}
