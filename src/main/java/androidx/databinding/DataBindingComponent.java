package androidx.databinding;

/**
 * The component the data binding compiler generates for an app. This app's binding adapters are
 * all static (app.common.BindingAdapters), so the component carries no instance adapters.
 */
public interface DataBindingComponent {
}
