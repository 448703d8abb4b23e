package androidx.databinding;

import android.view.View;

/**
 * The mapper that DataBindingUtil loads by this name. A Gradle build generates it; Maven runs no
 * data-binding processor, so it is written here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Interim: replaced by addMapper(new com.jallenia.clear.DataBinderMapperImpl()) once that
        // mapper compiles, that is once all 120 *BindingImpl classes it names exist.
        addMapper(new LandedLayoutsMapper());
    }

    /**
     * Resolves the layouts whose binding has landed: for layout activity_foo it checks the root tag
     * layout/activity_foo_0, as generated mappers do, and builds
     * com.jallenia.clear.databinding.ActivityFooBindingImpl; a layout without one gets null.
     */
    static final class LandedLayoutsMapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            String name = view.getResources().getResourceEntryName(layoutId);
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!("layout/" + name + "_0").equals(tag)) {
                throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
            }
            StringBuilder className = new StringBuilder("com.jallenia.clear.databinding.");
            for (String part : name.split("_")) {
                className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> bindingClass;
            try {
                bindingClass = Class.forName(className.append("BindingImpl").toString());
            } catch (ClassNotFoundException notLanded) {
                return null;
            }
            try {
                try {
                    return (ViewDataBinding) bindingClass.getConstructor(DataBindingComponent.class, View.class)
                            .newInstance(component, view);
                } catch (NoSuchMethodException rootFirst) {
                    // Some first-commit Impls take (root, component), in the order the first mapper calls them.
                    return (ViewDataBinding) bindingClass.getConstructor(View.class, DataBindingComponent.class)
                            .newInstance(view, component);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            return 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }
}
