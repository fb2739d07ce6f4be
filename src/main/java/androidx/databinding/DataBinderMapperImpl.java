package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by name. It joins the app's mapper; the app mapper's
 * collectDependencies adds the library adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelnenia.remotecontrol.client.DataBinderMapperImpl());
    }
}
