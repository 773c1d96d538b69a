package androidx.databinding;

/**
 * The data-binding runtime's entry point (DataBindingUtil creates it): hands the lookups on to this
 * app's mapper, which adds the base adapters' mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private is enough, since DataBindingUtil sits in this same package.
     */
    DataBinderMapperImpl() {
        addMapper(new com.selrorio.godutch.DataBinderMapperImpl());
    }
}
