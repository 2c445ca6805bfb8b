/*
 * Empty marker interface that serves as a common base type.
 */
package com.soldador.sdk.overseas.base.inter;

public interface ISupperInterface {
}
