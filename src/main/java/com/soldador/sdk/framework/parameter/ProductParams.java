/*
 * Keeps one process-wide set of product-list parameters (pay type, product variants and a list
 * callback) that a static Builder fills in place. The Builder's constructor fetches the shared
 * ProductParams instance, and each of its setters writes straight into it, so build() hands back
 * that same object rather than a new one. getProductVariant searches whatever list the last
 * setProductVariants call stored, so that setter has to run before any lookup.
 */
package com.soldador.sdk.framework.parameter;

import com.soldador.sdk.bean.shop.ProductVariant;
import com.soldador.sdk.framework.callback.ShopListCallBack;

import java.util.List;

/**
 * Description：商品列表参数
 */
public class ProductParams implements Params{

    private static ProductParams productParams;
    private PayType mPayType;
    private List<ProductVariant> productVariants;
    private ShopListCallBack<List<ProductVariant>> callBack;

    /**
     * Creates the instance on the first call and returns the same object on later calls.
     */
    private static  ProductParams getInstance(){
        if(productParams == null){
            synchronized (ProductParams.class){
                productParams = new ProductParams();
            }
        }
        return productParams;
    }

    private ProductParams(){}


    public ShopListCallBack getCallBack(){
        return callBack;
    }

    /**
     * 获取当前点击商品的具体信息
     */
    public ProductVariant getProductVariant(String pid){
        // Linear scan that returns the first variant whose id equals pid; an empty list or no
        // match gives null.
        for (ProductVariant productVariant : productVariants) {
            if (pid.equals(productVariant.getVariant_id())) {
                return productVariant;
            }
        }
        return null;
    }

    public PayType getPayType(){
        return mPayType;
    }

    public void setPayType(PayType payType){
        this.mPayType = payType;
    }


    public static class Builder{

        private static ProductParams productParams;
        private static Builder builder;

        private Builder(){
            productParams = ProductParams.getInstance();
        }

        /**
         * There is one shared Builder, and its constructor binds it to the shared ProductParams,
         * so every caller edits the same parameters.
         */
        public static Builder bulider(){
            if(builder == null){
                synchronized (Builder.class){
                    builder = new Builder();
                }
            }
            return builder;
        }


        public Builder payType(PayType payType){
            productParams.mPayType = payType;
            return this;
        }


        public Builder setProductVariants(List<ProductVariant> productVariants){
            productParams.productVariants = productVariants;
            return this;
        }

        public Builder callBack(ShopListCallBack<List<ProductVariant>> callBack){
            productParams.callBack = callBack;
            return this;
        }

        public ProductParams build() {
            return productParams;
        }

    }

}
