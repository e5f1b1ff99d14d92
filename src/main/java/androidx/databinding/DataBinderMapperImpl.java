package androidx.databinding;

/**
 * App-level mapper that DataBindingUtil loads: the app module's mapper and all that it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalvivan.moduledev.DataBinderMapperImpl());
  }
}
