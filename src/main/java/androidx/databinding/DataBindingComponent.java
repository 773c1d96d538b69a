package androidx.databinding;

/**
 * The binding component that the data-binding compiler generates for the app; this app's bindings
 * use only static adapters, so it has no members.
 */
public interface DataBindingComponent {
}
