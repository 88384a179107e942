package androidx.databinding;

/** Hand-written equivalent of the generated root mapper that DataBindingUtil instantiates. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.valnenia.seeker.views.DataBinderMapperImpl());
    }
}
