package com.samsung.android.watch.pptcontroller;

/**
 * This is generated code. Do not modify !!!
 */
public class DataBindingInfo {

}
