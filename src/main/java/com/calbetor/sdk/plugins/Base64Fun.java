/*
 * Public class declaring no fields or methods.
 */
package com.calbetor.sdk.plugins;

public class Base64Fun {
}
