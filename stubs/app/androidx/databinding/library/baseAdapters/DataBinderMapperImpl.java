// Stand-in for the mapper of androidx.databinding:databinding-adapters (it has no layouts).
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public String convertBrIdToString(int id) {
    return id == 0 ? "_all" : null;
  }
}
