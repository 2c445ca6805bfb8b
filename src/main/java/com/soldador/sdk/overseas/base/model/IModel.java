/*
 * Empty marker interface for models, extending the common base interface.
 */
package com.soldador.sdk.overseas.base.model;

import com.soldador.sdk.overseas.base.inter.ISupperInterface;

public interface IModel extends ISupperInterface {
}
