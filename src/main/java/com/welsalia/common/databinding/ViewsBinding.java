package com.welsalia.common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a common layout that binds no variables: it only hands out the layout's tagged
 * views, views[N] being the one tagged binding_N (views[0] the root).
 */
public abstract class ViewsBinding extends ViewDataBinding {
    protected final Object[] views;

    protected ViewsBinding(DataBindingComponent component, View root, int viewCount) {
        super(component, root, 0);
        views = mapBindings(component, root, viewCount, null, null);
        for (Object view : views) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
