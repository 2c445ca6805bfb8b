/*
 * Concrete class with no members of its own that implements IBean.
 */
package com.soldador.sdk.supper.inter.bean;

public class Bean implements IBean {
}
