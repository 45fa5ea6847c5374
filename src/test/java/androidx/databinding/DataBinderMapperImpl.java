package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The root mapper DataBindingUtil makes, for the tests: the app's own mapper when it is in the build; while it is
 * not (it needs every binding of the app), the bindings that are in the build, found from the layout's tag
 * ("layout/view_live_before_0" -> com.obtarel.fanxin.databinding.ViewLiveBeforeBindingImpl), and the modules'
 * mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        DataBinderMapper app;
        try {
            app = (DataBinderMapper) Class.forName("com.obtarel.fanxin.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            app = new ByTag();
        }
        addMapper(app);
    }

    private static class ByTag extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            Object tag = view.getTag();
            if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) return null;
            String name = ((String) tag).substring(7, ((String) tag).lastIndexOf('_'));
            StringBuilder impl = new StringBuilder("com.obtarel.fanxin.databinding.");
            for (String word : name.split("_")) {
                impl.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            try {
                return (ViewDataBinding) Class.forName(impl.append("BindingImpl").toString())
                        .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
            } catch (ClassNotFoundException e) {
                return null;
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

        @Override
        public List<DataBinderMapper> collectDependencies() {
            List<DataBinderMapper> result = new ArrayList<>();
            result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
            result.add(new com.chad.library.DataBinderMapperImpl());
            result.add(new com.obtarel.framework.DataBinderMapperImpl());
            result.add(new com.obtarel.live.DataBinderMapperImpl());
            result.add(new com.obtarel.wx.DataBinderMapperImpl());
            result.add(new me.lei.jetpackmvvm.demo.DataBinderMapperImpl());
            return result;
        }
    }
}
