/*
 * Contract for objects exposing one no-argument start method.
 */
package app.mvp;

public interface Startable {
    void start();
}
