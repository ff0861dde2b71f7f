package androidx.databinding;

/**
 * The app's binding component. No layout declares binding adapters as instance methods, so it has
 * no getters.
 */
public interface DataBindingComponent {
}
