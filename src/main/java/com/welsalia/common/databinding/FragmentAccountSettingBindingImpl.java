package com.welsalia.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class FragmentAccountSettingBindingImpl extends ViewsBinding {
    public final TextView nickName;
    public final Button logout;

    public FragmentAccountSettingBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 3);
        nickName = (TextView) views[1];
        logout = (Button) views[2];
    }
}
