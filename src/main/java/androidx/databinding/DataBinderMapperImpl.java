package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's mapper, which brings in the library mappers it
 * depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Library mappers arrive through this mapper's dependencies rather than being added here.
    addMapper(new com.selbevel.plantnature.DataBinderMapperImpl());
  }
}
