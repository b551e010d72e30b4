// Stands in for the androidx data-binding runtime (androidx.databinding:databinding-runtime, not served by any
// registry): the component type the generated bindings and mappers take. No instance adapters exist here.
package androidx.databinding;

public interface DataBindingComponent {
}
