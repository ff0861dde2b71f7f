package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it hands the app's layouts to the app's mapper, which adds the
 * adapters library's mapper in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ch.admin.viam.vaccess.DataBinderMapperImpl());
  }
}
