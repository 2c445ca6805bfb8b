/*
 * Holds one shared timeout constant, TIME_OUT, which is 15 * 1000 = 15000.
 */
package com.calbetor.sdk;

public class BGGConfig {
	
	public static final int TIME_OUT = 15*1000;

}
