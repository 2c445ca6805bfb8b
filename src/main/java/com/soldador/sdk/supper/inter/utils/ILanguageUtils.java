/*
 * Applies, reads and sets the default app language.
 */
package com.soldador.sdk.supper.inter.utils;

import android.content.Context;

public interface ILanguageUtils {
    void changeTo(Context context);
    String getLocalLanguage();

    void setDefautLanguage(String zh_Hant_TW);
}
