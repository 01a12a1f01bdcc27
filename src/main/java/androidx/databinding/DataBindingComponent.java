package androidx.databinding;

/**
 * The app's binding component; it declares no getters because no binding adapter here is an
 * instance method.
 */
public interface DataBindingComponent {
}
