/*
 * Adds the app module's generated mapper, so binding lookups for the app's layouts are answered by
 * it.
 */
package androidx.databinding;

/** What the data binding compiler generates: DataBindingUtil loads it and asks the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calsanor.all.document.DataBinderMapperImpl());
    }
}
