/*
 * Stand-in for the androidx.databinding runtime, which no registry here serves: a small working
 * replacement holding only the members this app calls.
 */
package androidx.databinding;

/** Hands binding adapters to a binding; the app uses none of its own. */
public interface DataBindingComponent {
}
