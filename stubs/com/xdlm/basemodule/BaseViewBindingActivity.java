package com.xdlm.basemodule;

/**
 * Stand-in for the base module's BaseViewBindingActivity: the screen's view binding class is
 * its type argument; it is inflated through the class's static {@code inflate(LayoutInflater)},
 * its root becomes the content, and it is kept in {@code binding} before {@link #init()} runs.
 */
public abstract class BaseViewBindingActivity<VB> extends BaseActivity {
    protected VB binding;

    /** Not used: the layout comes from the binding. */
    @Override
    public final int getContentView() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    void setContent() {
        Class<?> type = BindingReflect.bindingClass(getClass(), BaseViewBindingActivity.class);
        binding = (VB) BindingReflect.inflate(type, getLayoutInflater());
        setContentView(BindingReflect.root(binding));
    }
}
