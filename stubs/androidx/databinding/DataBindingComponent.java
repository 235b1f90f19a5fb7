// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served on Maven Central).
// A real build generates this interface with getters for the app's instance binding adapters; the app has none,
// so it stays empty. Generated bindings pass it through to mapBindings and DataBindingUtil.bind.
package androidx.databinding;

public interface DataBindingComponent {
}
