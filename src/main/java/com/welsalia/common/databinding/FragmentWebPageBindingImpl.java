package com.welsalia.common.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class FragmentWebPageBindingImpl extends ViewsBinding {
    public final TextView title;
    public final WebView webView;

    public FragmentWebPageBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 3);
        title = (TextView) views[1];
        webView = (WebView) views[2];
    }
}
