package com.welsalia.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AhzyDialogAlipaySigningBindingImpl extends ViewsBinding {
    public AhzyDialogAlipaySigningBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 1);
    }
}
