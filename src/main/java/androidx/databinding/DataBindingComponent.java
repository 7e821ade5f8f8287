package androidx.databinding;

/**
 * The interface that the data-binding compiler generates for each app that uses data binding. This build has
 * no data-binding compiler; the older version's bindings (com.zalvabex…databinding) name this type, and none
 * of them declares a binding adapter that would give it members.
 */
public interface DataBindingComponent {
}
