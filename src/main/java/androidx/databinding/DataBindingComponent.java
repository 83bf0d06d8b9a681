package androidx.databinding;

/**
 * The binding component that the data-binding compiler would generate: this app has no binding
 * adapters, so it declares none.
 */
public interface DataBindingComponent {
}
