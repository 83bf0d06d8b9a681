/*
 * Connection-screen presenter contract: start from Startable, plus stop.
 */
package app.connection;

import app.mvp.Startable;

public interface ConnectionPresenter extends Startable {
  void stop();
}
