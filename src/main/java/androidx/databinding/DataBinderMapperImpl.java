package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. A Gradle build generates it; Maven runs no
 * data-binding processor, so it is written here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jallenia.clear.DataBinderMapperImpl());
    }
}
