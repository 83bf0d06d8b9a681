/*
 * Abstract data-binding base for the fragment_connection_progress layout, exposing its root
 * ConstraintLayout and its progress bar. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.watch.pptcontroller.R;

public abstract class ConnectionProgressBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ProgressBar progressBar;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; ConnectionProgressBindingImpl passes 0
   * because it observes no fields.
   */
  public ConnectionProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
  }

  public static ConnectionProgressBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which the four-argument overload passes on
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectionProgressBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ConnectionProgressBinding>inflateInternal(inflater, R.layout.fragment_connection_progress, root, attachToRoot, component);
  }
}
