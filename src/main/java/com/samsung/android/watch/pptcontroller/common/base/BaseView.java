/*
 * Contract for a view that receives its presenter of type T.
 */
package com.samsung.android.watch.pptcontroller.common.base;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
