package com.xdlm.basemodule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Part of the base module stand-in: builds a view binding from the binding class named as the
 * first type argument of a base class (e.g. {@code BaseViewBindingActivity<ActMainBinding>}),
 * through the binding class's static {@code inflate} methods and its {@code getRoot()}.
 */
final class BindingReflect {
    private BindingReflect() {
    }

    /** The class given as type argument to {@code base} somewhere above {@code cls}. */
    static Class<?> bindingClass(Class<?> cls, Class<?> base) {
        for (Class<?> c = cls; c != null && c != base; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) t;
                Type arg = p.getActualTypeArguments()[0];
                if (p.getRawType() == base && arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
        }
        throw new IllegalStateException(cls.getName() + " names no binding class for " + base.getSimpleName());
    }

    /** Calls {@code VB.inflate(LayoutInflater)}. */
    static Object inflate(Class<?> bindingClass, LayoutInflater inflater) {
        return call(bindingClass, null, "inflate", new Class<?>[]{LayoutInflater.class}, inflater);
    }

    /** Calls {@code VB.inflate(LayoutInflater, ViewGroup, boolean)}. */
    static Object inflate(Class<?> bindingClass, LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return call(bindingClass, null, "inflate",
                new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class}, inflater, parent, attach);
    }

    /** Calls {@code binding.getRoot()}. */
    static View root(Object binding) {
        return (View) call(binding.getClass(), binding, "getRoot", new Class<?>[0]);
    }

    private static Object call(Class<?> cls, Object target, String name, Class<?>[] types, Object... args) {
        try {
            Method m = cls.getMethod(name, types);
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(cls.getName() + "." + name + " not callable", e);
        }
    }
}
