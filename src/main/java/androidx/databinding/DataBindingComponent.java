package androidx.databinding;

/**
 * The data-binding compiler writes this interface for each app, with a getter for each binding
 * adapter class that has instance methods; this app's adapters are all static, so it is empty.
 */
public interface DataBindingComponent {
}
