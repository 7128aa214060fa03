package com.welsalia.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AhzyDialogCommonConfirmBindingImpl extends ViewsBinding {
    public AhzyDialogCommonConfirmBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 1);
    }
}
