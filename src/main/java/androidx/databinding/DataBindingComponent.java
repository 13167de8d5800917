package androidx.databinding;

/**
 * The component the data-binding compiler writes for each app. No binding adapter here is an
 * instance method, so it has no getters.
 */
public interface DataBindingComponent {
}
