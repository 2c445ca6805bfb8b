/*
 * Routes login actions from the main fragment to MainFragmentModel and forwards each completion
 * back to the fragment. Facebook, Huawei and tourist logins go straight to the model with no
 * checks here. Account login first requires a username of 6 to 50 characters, a password of 6 to
 * 20 and a network connection; a failed check shows a toast and hides the dialog.
 */
package com.soldador.sdk.overseas.presenter;

import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.base.inter.CallBack;
import com.soldador.sdk.overseas.base.presenter.BasePresenter;
import com.soldador.sdk.overseas.db.User;
import com.soldador.sdk.overseas.model.MainFragmentModel;
import com.soldador.sdk.overseas.view.fragment.MainFragment;
import com.soldador.sdk.overseas.view.fragment.iview.IMainFragment;

public class MainFragmentPresenter extends BasePresenter<MainFragmentModel, MainFragment> implements IMainFragment {
	private MainFragment fragment;
	public MainFragmentPresenter(MainFragment view) {
		super(view);
		this.fragment = view;
	}

	@Override
	protected MainFragmentModel initModel() {
		// Unlike the other presenters, this model also receives the fragment itself.
		return new MainFragmentModel(this, fragment);
	}


    /**
     * The CallBack<User> is handed to the model untouched; this presenter adds no validation or
     * network check for third-party logins.
     */
    @Override
    public void onFacebookLogin(String facebookUserNumber, String access_token, String application_id, final CallBack<User> callBack) {
	    ((MainFragmentModel) model).onFacebookLogin(facebookUserNumber, access_token, application_id, callBack);
    }

    @Override
    public void onFacebookLoginCallBack() {
        view.onFacebookLoginCallBack();
    }

	@Override
	public void onTouristsLanding() {
		// Unlike onLogin, no network check happens before the model call.
		model.onTouristsLanding();
	}

	@Override
	public void onTouristsLandingCallBack(String username, String password, String email) {
		view.onTouristsLandingCallBack(username, password, email);
	}

	@Override
	public void onLogin(String username, String password) {
		if (username != null && username.length() <= 50 && username.length() >= 6) {

		} else {
			String msg = fragment.getResources().getString(R.string.soldador_sdk_string_qsrzqgsdzh);
			view.showToast(msg);
			hideDialog();
			return;
		}

		// The password limit here is 20 characters, stricter than the 50 allowed for the
		// change-password fields; for example, a 21-character password is rejected before any
		// request is made.
		if (password != null && password.length() <= 20 && password.length() >= 6) {

		} else {
			String msg = fragment.getResources().getString(R.string.soldador_sdk_string_mmgsbzqxw6_20wzmhsz);
			view.showToast(msg);
			hideDialog();
			return;
		}


		if(isNetworkAvaiable()) {
			model.onLogin(username, password);
		} else {
			String msg = fragment.getResources().getString(R.string.soldador_sdk_string_wlqqycqshcs);
			view.showToast(msg);
			hideDialog();
		}
	}

	@Override
	public void onLoginCallBack() {
		view.onLoginCallBack();
	}


	@Override
	public void onHuaweiLogin(String signInResultDisplayName, String signInResultIdToken, String signInResultEmail, String signInResultOpenId, final CallBack<User> callBack) {
		((MainFragmentModel) model).onHuaweiLogin(signInResultDisplayName, signInResultIdToken, signInResultEmail, signInResultOpenId, callBack);
	}

	@Override
	public void onHuaweiLoginCallBack() {
		view.onHuaweiLoginCallBack();
	}
}
