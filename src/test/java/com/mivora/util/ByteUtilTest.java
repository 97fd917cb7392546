/*
 * Checks that ByteUtil.byteToInt reads bytes as unsigned and, for two or four bytes, puts the
 * first argument in the lowest byte.
 */
package com.mivora.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class ByteUtilTest {

	@Test
	public void byteToIntReadsUnsignedLowByteFirst() {
		assertEquals(255, ByteUtil.byteToInt((byte) 0xFF));
		assertEquals(0x1234, ByteUtil.byteToInt((byte) 0x34, (byte) 0x12));
		assertEquals(1, ByteUtil.byteToInt((byte) 1, (byte) 0, (byte) 0, (byte) 0));
		assertEquals(0x12345678, ByteUtil.byteToInt((byte) 0x78, (byte) 0x56, (byte) 0x34, (byte) 0x12));
	}
}
