/*
 * Concrete binding for the progress layout: progress_bar maps to slot 1 of the bindings array, and
 * slot 0 is cast to the root ConstraintLayout. The layout has no variables or observed fields, so
 * executeBindings only clears dirtyFlags.
 */
package app.ui.screens;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.samsung.android.watch.pptcontroller.R;

public class ConnectionProgressBindingImpl extends ConnectionProgressBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.progress_bar, 1);
  }

  /**
   * At -1, with all bits set, hasPendingBindings reports true until executeBindings resets the
   * flags to 0; the constructor's invalidateAll sets them to 1.
   */
  public long dirtyFlags = -1;

  public ConnectionProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills an array of 2 slots, matching the two casts in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
  }
  public ConnectionProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (ProgressBar) bindings[1]
      );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The layout declares no variables, so none is accepted.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
