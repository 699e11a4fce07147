package androidx.databinding;

/**
 * The component type that the data-binding compiler generates for an app; the library only names
 * it. No binding adapter of this app needs an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
