/*
 * Sends a password-reset request for an email address and reports success to the presenter.
 * onFindPassword posts the email with the app-level access token, not the user token used for
 * changing a password. The request runs on an IO thread and the reply is handled on the main
 * thread. A 204 status triggers onFindPasswordCallBack, and the other methods forward view actions
 * to the presenter.
 */
package com.soldador.sdk.overseas.model;

import com.soldador.sdk.overseas.base.model.BaseModel;
import com.soldador.sdk.overseas.http.request.SoldaDorUserRequestFactory;
import com.soldador.sdk.overseas.presenter.FindPasswordInputEmailFragmentPresenter;
import com.soldador.sdk.overseas.view.fragment.iview.IFindPasswordInputEmailFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class FindPasswordInputEmailFragmentModel extends BaseModel<FindPasswordInputEmailFragmentPresenter> implements IFindPasswordInputEmailFragment {
     private static final String TAG = "FindPasswordInputEmailFragmentModel";

     public FindPasswordInputEmailFragmentModel(FindPasswordInputEmailFragmentPresenter presenter) {
          super(presenter);
     }

     @Override
     public void    onFindPassword(String email) {
          showDialog();
          SoldaDorUserRequestFactory.forgetbyemail(getTTG(), getAppXSoldaDorAccessToken(), email).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetRequestBaseSingleObserverAdapter<Response<Void>>() {

               @Override
               public void onSuccess(Response<Void> response) {
                    int code = response.code();
                    // A Void variable can only hold null, so the data == null test always passes
                    // once this line returns. The branch below is therefore decided by the 204
                    // status alone.
                    Void data = dealWithonSuccess(response, 204);
                    if (data == null && code == 204){
                         // This is the only path here that reaches the presenter's success
                         // callback. Any status other than 204 skips it.
                         onFindPasswordCallBack();
                    }
               }
          });

     }

     @Override
     public void onFindPasswordCallBack() {
          presenter.onFindPasswordCallBack();
     }

     @Override
     public void showToast(String message) {
          presenter.showToast(message);
     }

     @Override
     public void showErrorInfo(int errorCode) {
          presenter.showErrorInfo(errorCode);
     }

     @Override
     public void showDialog() {
          presenter.showDialog();
     }

     @Override
     public void hideDialog() {
          presenter.hideDialog();
     }
}
