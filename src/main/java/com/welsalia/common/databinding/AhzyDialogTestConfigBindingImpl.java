package com.welsalia.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AhzyDialogTestConfigBindingImpl extends ViewsBinding {
    public AhzyDialogTestConfigBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 1);
    }
}
