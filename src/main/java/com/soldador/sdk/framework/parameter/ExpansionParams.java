/*
 * Holds one ExpansionCallBack in a process-wide instance. Builder.bulider returns a cached builder
 * whose setter writes straight into that instance, and build hands back the same object that
 * getInstance returns.
 */
package com.soldador.sdk.framework.parameter;

import com.soldador.sdk.framework.callback.ExpansionCallBack;

public class ExpansionParams implements Params {
    private static ExpansionParams expansionParams;
    private ExpansionCallBack expansionCallBack;

    public ExpansionCallBack getExpansionCallBack() {
        return expansionCallBack;
    }

    public static ExpansionParams getInstance(){
        if (expansionParams == null){
            synchronized (ExpansionParams.class){
                expansionParams = new ExpansionParams();
            }
        }
        return expansionParams;
    }
    public static class Builder{
        private static Builder builder;
        private static ExpansionParams expansionParams;
        /**
         * The builder is cached, so this constructor runs on the first bulider call and binds the
         * builder to the shared instance.
         */
        private Builder(){
            expansionParams = ExpansionParams.getInstance();
        }
        public static Builder bulider(){
            if (builder == null){
                synchronized (Builder.class){
                    builder = new Builder();
                }
            }
            return builder;
        }
        public Builder setExpansionCallBack(ExpansionCallBack expansionCallBack){
            // The callback lands on the shared object immediately, before build is called, and a
            // later call replaces it for every holder of that object.
            expansionParams.expansionCallBack = expansionCallBack;
            return this;
        }
        public ExpansionParams build(){
            return expansionParams;
        }
    }
}
