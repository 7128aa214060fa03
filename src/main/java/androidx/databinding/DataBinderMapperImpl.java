package androidx.databinding;

/**
 * The app's mapper chain: the app module's mapper, and through it every module it collects.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welsalia.movkan.DataBinderMapperImpl());
    }
}
