// Stand-in for androidx.databinding:databinding-runtime's DataBindingUtil (not served by any registry).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  // The app-level mapper (a MergedDataBinderMapper over the app module's mapper), found by name.
  private static final DataBinderMapper sMapper = loadMapper();

  private static DataBinderMapper loadMapper() {
    try {
      // Unlike the library, which creates DataBinderMapperImpl directly, the mapper is found by
      // class name; if it is missing, loading DataBindingUtil fails with an IllegalStateException.
      return (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
          .getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  // No default component is set in this app.
  public static DataBindingComponent getDefaultComponent() {
    // Always null: this stub has no setDefaultComponent, while the library returns the last
    // component set.
    return null;
  }

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    return bindToAddedViews(null, content, 0, layoutId);
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, null);
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
    boolean useChildren = parent != null && attachToParent;
    int start = useChildren ? parent.getChildCount() : 0;
    View view = inflater.inflate(layoutId, parent, attachToParent);
    return useChildren ? bindToAddedViews(component, parent, start, layoutId)
        : bind(component, view, layoutId);
  }

  public static <T extends ViewDataBinding> T bind(View root) {
    @SuppressWarnings("unchecked") T binding = (T) root.getTag(ViewDataBinding.BINDING_TAG);
    if (binding != null) return binding;
    Object tag = root.getTag();
    int layoutId = tag instanceof String ? sMapper.getLayoutId((String) tag) : 0;
    if (layoutId == 0) throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    return bind(null, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
    return (T) sMapper.getDataBinder(component, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component,
      ViewGroup parent, int start, int layoutId) {
    int added = parent.getChildCount() - start;
    if (added == 1) return bind(component, parent.getChildAt(start), layoutId);
    View[] views = new View[added];
    for (int i = 0; i < added; i++) views[i] = parent.getChildAt(start + i);
    return (T) sMapper.getDataBinder(component, views, layoutId);
  }
}
