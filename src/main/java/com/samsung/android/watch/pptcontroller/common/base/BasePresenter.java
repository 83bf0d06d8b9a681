/*
 * Contract for a presenter, whose start() begins its work.
 */
package com.samsung.android.watch.pptcontroller.common.base;

public interface BasePresenter {
    void start();
}
