package com.welsalia.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogClockUserBindingImpl extends ViewsBinding {
    public DialogClockUserBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 1);
    }
}
