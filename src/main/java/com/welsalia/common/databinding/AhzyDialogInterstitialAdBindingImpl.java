package com.welsalia.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AhzyDialogInterstitialAdBindingImpl extends ViewsBinding {
    public AhzyDialogInterstitialAdBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 1);
    }
}
