package com.welsalia.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

public class FragmentFeedbackBindingImpl extends ViewsBinding {
    public final EditText content;
    public final Button submit;

    public FragmentFeedbackBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 3);
        content = (EditText) views[1];
        submit = (Button) views[2];
    }
}
