/*
 * Builds a loading dialog in the SDK's progress style. The builder collects a message resource and
 * a padding value. create then inflates the progress layout, applies that padding on all four
 * sides, and hides the text view when no message was set.
 */
package com.soldador.sdk.dialog.widget.progress;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.soldador.sdk.R;

/**
 * 加载中对话框：转圈加一行提示文字。
 * Built with {@link WeBoBuilder}; a message id of 0 shows the spinner alone.
 */
public class UIProgressDialog extends Dialog {

    public UIProgressDialog(Context context) {
        super(context, R.style.soldador_sdk_style_progress_dialog);
    }

    public static class WeBoBuilder {

        private Context mContext;
        /**
         * String resource id of the message; 0 means no text.
         */
        private int mMessage;
        /**
         * Padding around the spinner and text, in pixels.
         */
        private int mPadding;

        public WeBoBuilder(Context context) {
            mContext = context;
            // The default padding comes from a dimension resource, converted to whole pixels;
            // setPadding later replaces it with a raw pixel value, not a resource id.
            mPadding = context.getResources().getDimensionPixelSize(R.dimen.soldador_sdk_dimen_progress_padding);
        }

        public WeBoBuilder setMessage(int message) {
            mMessage = message;
            return this;
        }

        public WeBoBuilder setPadding(int padding) {
            mPadding = padding;
            return this;
        }

        public UIProgressDialog create() {
            UIProgressDialog dialog = new UIProgressDialog(mContext);
            // Inflating through the dialog's own context applies the dialog's theme to the
            // inflated views.
            View view = LayoutInflater.from(dialog.getContext()).inflate(R.layout.soldador_sdk_dialog_progress, null);
            view.setPadding(mPadding, mPadding, mPadding, mPadding);
            TextView message = (TextView) view.findViewById(R.id.soldadorTextViewLoadingMessage);
            if (mMessage != 0) {
                message.setText(mMessage);
            } else {
                // GONE rather than INVISIBLE, so the unused text view takes no space next to the
                // spinner and only the padding surrounds it.
                message.setVisibility(View.GONE);
            }
            dialog.setContentView(view);
            return dialog;
        }
    }
}
