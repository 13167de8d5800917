package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name. The app's mapper brings its dependencies (the runtime
 * adapters' and de.bralatix.adapter's) in through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new de.brirevio.radioapp.DataBinderMapperImpl());
  }
}
