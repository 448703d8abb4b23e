package androidx.databinding;

import android.view.View;

/**
 * The mapper that DataBindingUtil loads by this name. A Gradle build generates it; Maven runs no
 * data-binding processor, so it is written here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jallenia.clear.DataBinderMapperImpl());
        addMapper(new UnlistedLayoutsMapper());
    }

    /**
     * Resolves the bound layouts that the first commit's mapper does not list (activity_photo_album,
     * activity_sms_result, activity_user_privacy, fragment_depth_file, layout_null_data): for layout
     * activity_foo it checks the root tag layout/activity_foo_0, as generated mappers do, and builds
     * com.jallenia.clear.databinding.ActivityFooBindingImpl; a layout without one gets null.
     */
    static final class UnlistedLayoutsMapper extends DataBinderMapper {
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
                return (ViewDataBinding) bindingClass.getConstructor(DataBindingComponent.class, View.class)
                        .newInstance(component, view);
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
