/*
 * Forwards username and password unchanged to the model's saveScreenShotAndLogin and relays
 * loginSuccess from the model back to the view. Unlike the login and registration presenters, this
 * presenter does no validation or network check.
 */
package com.soldador.sdk.overseas.presenter;

import com.soldador.sdk.overseas.base.presenter.BasePresenter;
import com.soldador.sdk.overseas.model.TouristsLandingFragmentModel;
import com.soldador.sdk.overseas.view.fragment.TouristsLandingFragment;
import com.soldador.sdk.overseas.view.fragment.iview.ITouristsLandingFragment;

public class TouristsLandingFragmentPresenter extends
        BasePresenter<TouristsLandingFragmentModel, TouristsLandingFragment> implements ITouristsLandingFragment {

    public TouristsLandingFragmentPresenter(TouristsLandingFragment view) {
        super(view);
    }

    @Override
    protected TouristsLandingFragmentModel initModel() {
        return new TouristsLandingFragmentModel(this);
    }

    @Override
    public void saveScreenShotAndLogin(String username, String password) {
        model.saveScreenShotAndLogin(username, password);
    }

    @Override
    public void loginSuccess() {
        view.loginSuccess();
    }
}
