/*
 * Presenter for the help screen. setShowHelpViewState stores true under show_help_view in the
 * default shared preferences, where MainPresenter.isHelpShown reads it.
 */
package com.samsung.android.watch.pptcontroller.help;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class HelpPresenter implements HelpContract.Presenter {

  private Context mContext;
  private HelpContract.View mView;

  public HelpPresenter(Context appContext, HelpContract.View view){
    mContext = appContext;
    mView = view;

    // Hands itself to the view from the constructor, so the view has its presenter as soon as this
    // object exists.
    mView.setPresenter(this);
  }

  @Override
  public void start() {
    // Do nothing
  }

  @Override
  public void setShowHelpViewState() {
    SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(mContext);
    // apply writes asynchronously and never reports failure, but in-memory reads in this process
    // see the new value at once.
    preference.edit().putBoolean("show_help_view", true).apply();
  }
}
