/*
 * Base for models that reach the server through Retrofit and RxJava and report back through a
 * presenter. Status checks go through dealWithonSuccess, which passes mismatched responses below
 * 500 to parsingError for a coded toast. Rx failures go through
 * NetRequestBaseSingleObserverAdapter, which shows and hides the presenter's dialog and toasts a
 * localized message. The presenter is cast to BasePresenter wherever it is used, so it must be
 * one. Static getters expose the credentials and tokens held in Plugins data.
 */
package com.soldador.sdk.overseas.base.model;

import android.app.Application;

import com.soldador.sdk.bean.error.SoldaDorErrorsBean;
import com.soldador.sdk.gson.GsonUtils;
import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.base.presenter.BasePresenter;
import com.soldador.sdk.overseas.base.presenter.IPresenter;
import com.soldador.sdk.overseas.base.view.IView;
import com.soldador.sdk.overseas.internationalization.SoldaDorErrToastUtils;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.utils.ExceptionUtils;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeoutException;

import retrofit2.Response;

public abstract class BaseModel<P extends IPresenter> implements IModel, IView {
    private static final String TAG = "BaseModel";
    /**
     * Set once in the constructor; every dialog, toast and error display is delegated to it.
     */
    protected P presenter;

    public BaseModel(P p) {
        this.presenter = p;
    }

    public static String getTTG() {
        return Plugins.getData().getTtg();
    }

    public static String getClientId() {
        return Plugins.getData().getClientId();
    }

    public static String getClientSecret() {
        return Plugins.getData().getClientSecret();
    }

    public static String getAppXSoldaDorAccessToken() {
        return Plugins.getData().getAppXSoldaDorAccessToken();
    }

    public static String getUserXSoldaDorAccessToken() {
        return Plugins.getData().getUserXSoldaDorAccessToken();
    }

    /**
     * Hides the dialog, then parses errorBody as SoldaDorErrorsBean and toasts by the first error's
     * code only. A null or unparseable body, or an empty error list, shows no toast.
     */
    protected void parsingError(String errorBody) {
        ((BasePresenter) this.presenter).hideDialog();
        SoldaDorErrorsBean soldaDorErrorsBean = null;
        if (errorBody != null) {
            try {
                soldaDorErrorsBean = GsonUtils.fromJson(errorBody, SoldaDorErrorsBean.class);
            } catch (Exception e) {
                Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
            }
            if (soldaDorErrorsBean != null && soldaDorErrorsBean.getErrors() != null) {
                String message = null;
                int code = 0;
                String field = null;
                if (soldaDorErrorsBean.getErrors().size() > 0) {
                    message = soldaDorErrorsBean.getErrors().get(0).getMessage();
                    field = soldaDorErrorsBean.getErrors().get(0).getField();
                    code = soldaDorErrorsBean.getErrors().get(0).getCode();
                    String errorText = " message " + message + "\n filed " + field + "\n code " + code + "\n";
                    Plugins.getLog().e("ERROR", errorText);
                }
                // The toast is skipped only for field username with code 1007, e.g. username/1007
                // shows nothing while email/1007 or username/1001 shows the code's toast; a
                // missing message or field also skips it.
                if (message != null && field != null && (!"username".equals(field) || code != 1007)) {
                    SoldaDorErrToastUtils.showToast(code);
                    ((BasePresenter) this.presenter).hideDialog();
                    return;
                }
            }
        }
    }

    /**
     * Exposed so subclasses can run requests on the io pool and deliver results on the Android
     * main thread.
     */
    public static Scheduler getIoScheduler() {
        return Schedulers.io();
    }

    public static Scheduler getAndroidMainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * An inner class, not a static one, so it can reach the enclosing model's presenter;
     * subclasses override onSuccess, which does nothing here.
     */
    public class NetRequestBaseSingleObserverAdapter<T> implements SingleObserver<T> {
        /**
         * When true, subscribing shows the presenter's dialog and an error hides it; onSuccess
         * here does not hide it, so an overriding onSuccess has to.
         */
        boolean showProgressDialog = true;

        @Override
        public void onSuccess(T t) {
        }

        public NetRequestBaseSingleObserverAdapter() {
        }

        public NetRequestBaseSingleObserverAdapter(boolean showProgressDialog) {
            this.showProgressDialog = showProgressDialog;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            if (this.showProgressDialog) {
                ((BasePresenter) BaseModel.this.presenter).showDialog();
            }
        }

        @Override
        public void onError(Throwable th) {
            Plugins.getLog().e(ExceptionUtils.printStackTrace(th));
            if (this.showProgressDialog) {
                ((BasePresenter) BaseModel.this.presenter).hideDialog();
            }
            // The raw throwable is logged; the user sees only the message from unifiedError.
            Plugins.getUtils().getToastUtils().show(unifiedError(th).getMessage());
        }

        public boolean isNetworkAvaiable() {
            return Plugins.getUtils().getNetworkUtils().isAvailable();
        }

        /**
         * Switches the application's language first, so the string resource resolves in the chosen
         * language. Whatever the exception type or network state, every branch yields a new
         * Throwable with the same string resource and the original's cause, not the original
         * itself; e.g. an UnknownHostException with no cause gives that message and a null cause.
         */
        public Throwable unifiedError(Throwable th) {
            Application application = Plugins.getData().getApplication();
            Plugins.getUtils().getLanguageUtils().changeTo(application);
            return th instanceof UnknownHostException ? isNetworkAvaiable() ? new Throwable(application.getString(R.string.soldador_sdk_string_wlqqycqshcs), th.getCause()) : new Throwable(application.getString(R.string.soldador_sdk_string_wlqqycqshcs), th.getCause()) : th instanceof TimeoutException ? isNetworkAvaiable() ? new Throwable(application.getString(R.string.soldador_sdk_string_wlqqycqshcs), th.getCause()) : new Throwable(application.getString(R.string.soldador_sdk_string_wlqqycqshcs), th.getCause()) : ((th instanceof ConnectException) || (th instanceof SocketTimeoutException) || (th instanceof SocketException)) ? new Throwable(application.getString(R.string.soldador_sdk_string_wlqqycqshcs), th.getCause()) : ((th instanceof NumberFormatException) || (th instanceof IllegalArgumentException) || (th instanceof JsonSyntaxException)) ? new Throwable(application.getString(R.string.soldador_sdk_string_wlqqycqshcs), th.getCause()) : new Throwable(application.getString(R.string.soldador_sdk_string_wlqqycqshcs), th.getCause());
        }
    }

    /**
     * Returns the body only when the status equals expectedCode; otherwise hides the dialog
     * and returns null. A status of 500 or above skips error parsing; any other mismatch, e.g.
     * expected 200 but got 422, has its error body parsed and toasted.
     */
    protected <T> T dealWithonSuccess(Response<T> response, int expectedCode) {
        int code = response.code();
        if (code != expectedCode) {
            if (code >= 500) {
                ((BasePresenter) this.presenter).hideDialog();
            } else {
                try {
                    ((BasePresenter) this.presenter).hideDialog();
                    // errorBody().string() consumes the body, so it can be parsed only here; if
                    // reading fails, the error is logged and the method still returns null.
                    parsingError(response.errorBody() != null ? response.errorBody().string() : null);
                } catch (IOException e) {
                    Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                }
            }
        } else {
            return response.body();
        }
        return null;
    }

    /**
     * The IView methods forward to the presenter, so a model can be passed to code that expects a
     * view.
     */
    @Override
    public void showToast(String message) {
        ((BasePresenter) this.presenter).showToast(message);
    }

    @Override
    public void showErrorInfo(int errorCode) {
        ((BasePresenter) this.presenter).showErrorInfo(errorCode);
    }

    @Override
    public void showDialog() {
        ((BasePresenter) this.presenter).showDialog();
    }

    @Override
    public void hideDialog() {
        ((BasePresenter) this.presenter).hideDialog();
    }
}
