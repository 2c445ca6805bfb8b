/*
 * Adds no members to ISupper; Bean implements it.
 */
package com.soldador.sdk.supper.inter.bean;

import com.soldador.sdk.supper.inter.supper.ISupper;

public interface IBean extends ISupper {
}
