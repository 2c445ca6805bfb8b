/*
 * Holds the user center's error list. Each entry has a numeric code, a message, and the name of
 * the input field it refers to.
 */
package com.soldador.sdk.bean.error;

import com.soldador.sdk.supper.inter.bean.Bean;

import java.util.List;

/**
 * Error body of the user center: {"errors":[{"code":1007,"message":"...","field":"username"}]}.
 */
public class SoldaDorErrorsBean extends Bean {
    /**
     * This is null when no errors list was set.
     */
    private List<ErrorsBean> errors;

    public List<ErrorsBean> getErrors() {
        return errors;
    }

    /**
     * Unlike its outer class, this entry type does not extend Bean.
     */
    public static class ErrorsBean {
        private int code;
        private String message;
        private String field;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getField() {
            return field;
        }
    }
}
