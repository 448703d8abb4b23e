package androidx.databinding;

/**
 * Written by the data-binding processor in a Gradle build; Maven runs none. No layout of the app
 * uses binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
