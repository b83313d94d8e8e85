// Stand-in for xUtils 2 (com.lidroid.xutils.ViewUtils), which is not served: fills @ViewInject
// fields with the views of their ids and binds @OnClick methods as click listeners, by reflection.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {

    private ViewUtils() {
    }

    /** Looks views up in the activity's window. */
    private interface Finder {
        View findViewById(int id);
    }

    public static void inject(final Activity activity) {
        injectObject(activity, activity::findViewById);
    }

    public static void inject(Object handler, final View view) {
        injectObject(handler, view::findViewById);
    }

    private static View find(Finder finder, int id, int parentId) {
        if (parentId != 0) {
            View parent = finder.findViewById(parentId);
            return parent == null ? null : parent.findViewById(id);
        }
        return finder.findViewById(id);
    }

    private static boolean isFrameworkClass(Class<?> type) {
        String name = type.getName();
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.");
    }

    private static void injectObject(final Object handler, Finder finder) {
        for (Class<?> type = handler.getClass(); type != null && !isFrameworkClass(type); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                ViewInject viewInject = field.getAnnotation(ViewInject.class);
                if (viewInject == null) continue;
                View view = find(finder, viewInject.value(), viewInject.parentId());
                if (view == null) continue;
                try {
                    field.setAccessible(true);
                    field.set(handler, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("cannot inject " + field, e);
                }
            }
            for (final Method method : type.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick == null) continue;
                method.setAccessible(true);
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (method.getParameterTypes().length == 0) {
                                method.invoke(handler);
                            } else {
                                method.invoke(handler, v);
                            }
                        } catch (InvocationTargetException e) {
                            Throwable cause = e.getCause();
                            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                            if (cause instanceof Error) throw (Error) cause;
                            throw new IllegalStateException(cause);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                };
                int[] ids = onClick.value();
                int[] parentIds = onClick.parentId();
                for (int i = 0; i < ids.length; i++) {
                    int parentId = parentIds.length > i ? parentIds[i] : 0;
                    View view = find(finder, ids[i], parentId);
                    if (view != null) view.setOnClickListener(listener);
                }
            }
        }
    }
}
