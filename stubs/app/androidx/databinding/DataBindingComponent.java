// Stand-in for the generated androidx.databinding.DataBindingComponent (no instance adapters here).
package androidx.databinding;

public interface DataBindingComponent {
}
