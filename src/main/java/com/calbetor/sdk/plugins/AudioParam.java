/*
 * Package-visible holder for three audio ints: frequency, channel and sample bits.
 */
package com.calbetor.sdk.plugins;

//音频参数
public class AudioParam
{
	int mFrequency;
	int mChannel;
	int mSampBit;
}
