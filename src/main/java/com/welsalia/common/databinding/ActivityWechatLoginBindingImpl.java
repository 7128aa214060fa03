package com.welsalia.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class ActivityWechatLoginBindingImpl extends ViewsBinding {
    public final LinearLayout channels;

    public ActivityWechatLoginBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 2);
        channels = (LinearLayout) views[1];
    }
}
