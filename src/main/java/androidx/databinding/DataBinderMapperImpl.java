package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's mapper, which brings in the library mappers it
 * depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalvibex.designinsight.DataBinderMapperImpl());
    // Named, not referenced: loaded when a layout is first looked up.
    addMapper("com.selbevel.plantnature");
  }
}
