// Stand-in for androidx.databinding:databinding-runtime's ViewDataBinding (not served by any registry).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

public abstract class ViewDataBinding implements ViewBinding, Observable {
  // Key of the root view's tag that holds its binding (the library's R.id.dataBinding); outside aapt's id range.
  static final int BINDING_TAG = 0x7fffffff;
  private final View mRoot;
  private final Handler mMain = new Handler(Looper.getMainLooper());
  private final ArrayList<OnPropertyChangedCallback> mCallbacks = new ArrayList<>();
  private final Runnable mRebind = () -> {
    synchronized (this) {
      mPendingRebind = false;
    }
    executePendingBindings();
  };
  private boolean mPendingRebind;
  private boolean mExecuting;

  /**
   * Both bindingComponent and localFieldCount are ignored and no field observers are made, so
   * nothing here calls onFieldChange; the library registers an observer per local field and routes
   * changes there.
   */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  public View getRoot() {
    return mRoot;
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, Object value);

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  /**
   * Unlike the library, this neither hands off to a containing binding nor runs rebind callbacks
   * before executeBindings.
   */
  public void executePendingBindings() {
    if (mExecuting) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) return;
    mExecuting = true;
    executeBindings();
    mExecuting = false;
  }

  /**
   * Always posts to a main-looper Handler; the library uses a Choreographer frame callback on
   * newer APIs and skips the rebind while a set lifecycle owner is not started, and this stub has
   * no setLifecycleOwner.
   */
  protected void requestRebind() {
    synchronized (this) {
      if (mPendingRebind) return;
      mPendingRebind = true;
    }
    mMain.post(mRebind);
  }

  @Override
  public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    synchronized (mCallbacks) {
      mCallbacks.add(callback);
    }
  }

  @Override
  public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    synchronized (mCallbacks) {
      mCallbacks.remove(callback);
    }
  }

  public void notifyPropertyChanged(int fieldId) {
    ArrayList<OnPropertyChangedCallback> callbacks;
    synchronized (mCallbacks) {
      callbacks = new ArrayList<>(mCallbacks);
    }
    for (OnPropertyChangedCallback callback : callbacks) callback.onPropertyChanged(this, fieldId);
  }

  protected void setRootTag(View view) {
    view.setTag(BINDING_TAG, this);
  }

  protected static int getColorFromResource(View view, int resourceId) {
    return view.getContext().getColor(resourceId);
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
  }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  // Slot n takes the view tagged "binding_<n>" (the root's "layout/<name>_<n>"), then views by id;
  // an <include> of a binding layout gets its own binding in the slot that includes names.
  protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(component, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    Object tagObj = view.getTag();
    String tag = tagObj instanceof String ? (String) tagObj : null;
    int index = -1;
    if (isRoot && tag != null && tag.startsWith("layout")) {
      index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
    } else if (tag != null && tag.startsWith("binding_")) {
      index = Integer.parseInt(tag.substring(8));
    }
    if (index >= 0) {
      if (bindings[index] == null) bindings[index] = view;
    } else if (viewsWithIds != null) {
      int i = viewsWithIds.get(view.getId(), -1);
      if (i >= 0 && bindings[i] == null) bindings[i] = view;
    }
    if (!(view instanceof ViewGroup)) return;
    ViewGroup group = (ViewGroup) view;
    String[] layouts = includes != null && index >= 0 ? includes.layouts[index] : null;
    int minInclude = 0;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      int k = layouts == null ? -1 : findInclude(child.getTag(), layouts, minInclude);
      if (k >= 0) {
        minInclude = k + 1;
        bindings[includes.indexes[index][k]] =
            DataBindingUtil.bind(component, child, includes.layoutIds[index][k]);
      } else {
        mapBindings(component, child, bindings, includes, viewsWithIds, false);
      }
    }
  }

  private static int findInclude(Object tag, String[] layouts, int from) {
    if (!(tag instanceof String)) return -1;
    String s = (String) tag;
    int slash = s.indexOf('/');
    if (!s.startsWith("layout") || !s.endsWith("_0") || slash < 0) return -1;
    String name = s.substring(slash + 1, s.length() - 2);
    for (int k = from; k < layouts.length; k++) {
      if (name.equals(layouts[k])) return k;
    }
    return -1;
  }

  protected static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }
}
