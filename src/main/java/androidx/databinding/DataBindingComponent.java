package androidx.databinding;

/**
 * What the data-binding compiler writes for an app: the component through which bindings reach
 * instance binding adapters. The app's adapters are all static, so it holds no methods.
 */
public interface DataBindingComponent {
}
