package com.soldador.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.soldador.sdk.supper.inter.utils.ILanguageUtils;

import java.util.Locale;

/**
 * Keeps the language of the SDK screens. Languages are written like "zh_Hant_TW", "en_US" or
 * "ja" (language, then optional script and region, separated by '_' or '-'). Without a default
 * set by the game, the device language is used.
 */
public class LanguageUtils implements ILanguageUtils {

    private static final LanguageUtils languageUtils = new LanguageUtils();

    private static volatile String defaultLanguage;

    public static LanguageUtils getInstance() {
        return languageUtils;
    }

    /**
     * Applies the SDK language to the context's resources, so strings loaded from it afterwards
     * are in that language. Needs only the given context, so it works before init.
     */
    @Override
    public void changeTo(Context context) {
        Locale locale = getLocale();
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The language in effect, in the same form as setDefautLanguage takes.
     */
    @Override
    public String getLocalLanguage() {
        Locale locale = getLocale();
        StringBuilder language = new StringBuilder(locale.getLanguage());
        if (!TextUtils.isEmpty(locale.getScript())) {
            language.append('_').append(locale.getScript());
        }
        if (!TextUtils.isEmpty(locale.getCountry())) {
            language.append('_').append(locale.getCountry());
        }
        return language.toString();
    }

    @Override
    public void setDefautLanguage(String zh_Hant_TW) {
        defaultLanguage = zh_Hant_TW;
    }

    private Locale getLocale() {
        if (TextUtils.isEmpty(defaultLanguage)) {
            return Locale.getDefault();
        }
        String[] parts = defaultLanguage.split("[_-]");
        Locale.Builder builder = new Locale.Builder().setLanguage(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            if (parts[i].length() == 4) {
                builder.setScript(parts[i]);
            } else {
                builder.setRegion(parts[i]);
            }
        }
        return builder.build();
    }
}
