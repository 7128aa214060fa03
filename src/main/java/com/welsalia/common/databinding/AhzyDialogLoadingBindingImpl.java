package com.welsalia.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AhzyDialogLoadingBindingImpl extends ViewsBinding {
    public AhzyDialogLoadingBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 1);
    }
}
