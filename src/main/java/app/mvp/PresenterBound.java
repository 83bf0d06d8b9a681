/*
 * Contract for objects that receive a presenter of type T through a setter.
 */
package app.mvp;

public interface PresenterBound<T> {
    void setPresenter(T presenter);
}
