package com.welsalia.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCollectedUserInfoListBindingImpl extends ViewsBinding {
    public FragmentCollectedUserInfoListBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 1);
    }
}
