package com.mivora.util;

public class ByteUtil {

	/**
	 * <p>Converts two byte values to one integer value, reverse LSB, MSB</p>
	 * @param bLow low byte
	 * @param bHigh high byte
	 * @return unsigned 16-bit value
	 */
	public static final int byteToInt(byte bLow, byte bHigh) {
		// Combines the two bytes as unsigned values, e.g. bLow 0x34 and bHigh 0x12 give 0x1234.
		return ((bHigh & 0xFF) << 8) | (bLow & 0xFF);
	}
	
	public static final int byteToInt(byte b) {
		return b & 0xFF;
	}
	
	/**
	 * b3 is the least significant byte and b0 the most, e.g. (0x01, 0x00, 0x00, 0x00) gives 1.
	 */
	public static final int byteToInt(byte b3, byte b2, byte b1, byte b0) {
		int highWord = ByteUtil.byteToInt(b1, b0);
		int lowWord  = ByteUtil.byteToInt(b3, b2);
			
		// Values with b0 at 0x80 or above wrap into the int sign bit and come out negative.
		return lowWord + (65536 * highWord);
	}	
}
