package com.xdlm.basemodule;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.xdlm.basemodule.utils.SharedPrefUtil;

/**
 * Stand-in for the base module's BaseViewBindingFragment: the view binding class is the type
 * argument; it is inflated with {@code inflate(LayoutInflater, ViewGroup, boolean)}, kept in
 * {@code binding}, its root is the fragment's view, and {@link #init(View)} runs once the view
 * exists. {@code mContext} and {@code mActivity} are set on attach.
 */
public abstract class BaseViewBindingFragment<VB> extends Fragment {
    protected VB binding;
    protected Context mContext;
    protected Activity mActivity;

    /** Called with the fragment's view once it is created. */
    public abstract void init(View contentView);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
        SharedPrefUtil.init(context.getApplicationContext());
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Class<?> type = BindingReflect.bindingClass(getClass(), BaseViewBindingFragment.class);
        binding = (VB) BindingReflect.inflate(type, inflater, container, false);
        return BindingReflect.root(binding);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }
}
