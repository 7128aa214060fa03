package com.welsalia.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AhzyDialogResponseExceptionBindingImpl extends ViewsBinding {
    public AhzyDialogResponseExceptionBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 1);
    }
}
