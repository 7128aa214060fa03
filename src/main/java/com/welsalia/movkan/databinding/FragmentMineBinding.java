/*
 * Gives typed access to the fragment_mine layout. The generated subclass that DataBindingUtil
 * creates finds the six views and passes them to the constructor, which keeps them in public final
 * fields so callers reach them without findViewById. MineFragment then hands in the page and the
 * view model through the two abstract setters, whose bodies live in that subclass.
 */
package com.welsalia.movkan.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeAdView;
import com.welsalia.movkan.module.mine.MineFragment;
import com.welsalia.movkan.module.mine.MineViewModel;

/**
 * Binding of fragment_mine: its views with ids, and the page and view model variables.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    public final ATNativeAdView nativeAd;
    public final TextView emailTv;
    public final RecyclerView ivUp;
    public final Switch bt;
    public final TextView topLl;
    public final TextView tctime;

    protected MineFragment mPage;
    protected MineViewModel mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. The views arrive already found, so none
     * of them is looked up here.
     */
    protected FragmentMineBinding(DataBindingComponent component, View root, int localFieldCount,
                                  ATNativeAdView nativeAd, TextView emailTv, RecyclerView ivUp, Switch bt,
                                  TextView topLl, TextView tctime) {
        super(component, root, localFieldCount);
        this.nativeAd = nativeAd;
        this.emailTv = emailTv;
        this.ivUp = ivUp;
        this.bt = bt;
        this.topLl = topLl;
        this.tctime = tctime;
    }

    public abstract void setPage(MineFragment page);

    public abstract void setViewModel(MineViewModel viewModel);
}
