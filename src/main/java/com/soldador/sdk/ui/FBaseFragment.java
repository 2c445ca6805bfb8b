/*
 * Base fragment that builds its view from a subclass-supplied layout id and then lets the subclass
 * wire it up in initView(). A layout id of 0 produces an empty placeholder View instead of
 * inflating anything. On each resume it applies the current language to the host activity before
 * the superclass resume runs.
 */
package com.soldador.sdk.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.soldador.sdk.supper.client.Plugins;

public abstract class FBaseFragment extends Fragment {

    protected View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if(getLayout() == 0) {
            view = new View(getContext());
        }else {
            view = inflater.inflate(getLayout(), container, false);
        }

        // initView runs after view is assigned, so findViewById calls made inside it resolve
        // against the new view.
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        /** 切换语言 */
        Plugins.getUtils().getLanguageUtils().changeTo(getActivity());
        super.onResume();
    }

    protected abstract void initView();

    protected abstract int getLayout();

    /**
     * Unchecked cast: a wrong target type shows up as a ClassCastException where the result is
     * assigned, and calling this before onCreateView fails because view is still null.
     */
    public <T> T findViewById(int id) {
        return (T) view.findViewById(id);
    }
}
