/*
 * Base fragment that builds its root view from getLayout, calls initView once that root exists,
 * reapplies the language on each resume, and can cancel OkHttp requests by tag.
 */
package com.soldador.sdk.overseas.base.view.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.soldador.sdk.okhttp.OkHttpUtils;
import com.soldador.sdk.supper.client.Plugins;

import okhttp3.Call;

/**
 * Fragment 基类
 */
public abstract class IBaseFragment extends Fragment {

    protected View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // A layout of 0 yields an empty View, so view is never null after this method; initView
        // runs after view is set, so findViewById works inside it.
        if (getLayout() == 0) {
            view = new View(getContext());
        } else {
         view = inflater.inflate(getLayout(), viewGroup, false);
        }
        initView();
        return view;
    }

    protected abstract void initView();

    protected abstract int getLayout();

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        //重新刷新界面上的语言
        Plugins.getUtils().getLanguageUtils().changeTo(getActivity());
        super.onResume();
    }

    @SuppressWarnings("unchecked")
    public <T> T findViewById(int id) {
        // Unchecked cast: a wrong target type fails with ClassCastException at the caller. view is
        // null until onCreateView runs.
        return (T) view.findViewById(id);
    }

    /**
     * 根据Tag取消请求
     */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        // Both the waiting queue and the running calls are scanned; a call matches when its
        // request tag equals the given tag.
        for (Call call : OkHttpUtils.getInstance().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : OkHttpUtils.getInstance().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

}
