package com.lorlero;

import com.galvenia.smw.lorlero.LorleroConstants;

public class LiteCrypto {
	/**
	 * output must not be null. A null iv selects GMCryptHash, and a non-null one selects
	 * GMCryptHashEx.
	 */
	public static int encrypt(long keyHandle, int alg, byte[] input, byte[] output, int inputLength, int inputOffset, int flags, byte[] iv, int fpeFormat) {
		AttributeTable table = AttributeTable.create(alg, LorleroConstants.LITE_ENC_MODE_ENC);
		table.setValue(0, keyHandle);
		table.setValue(9, flags);
		table.setValue(8, inputOffset);
		table.setValue(5, 0);
		table.setValue(3, inputLength);
		table.setValue(4, output.length);
		table.setValue(11, iv == null ? 0 : iv.length);
		table.setValue(6, fpeFormat);

		if (iv == null)
			LORLEROLib.GMCryptHash(table.values, output, null, input);
		else
			LORLEROLib.GMCryptHashEx(table.values, output, null, input, iv);

		// Slot 4 went in as output.length. The return value is whatever the native call leaves in
		// that slot.
		return (int) table.getValue(4);
	}
	
	public static int decrypt(long keyHandle, int alg, byte[] input, byte[] output, int end, int start, byte[] iv, int fpeFormat) {
		AttributeTable table = AttributeTable.create(alg, LorleroConstants.LITE_ENC_MODE_DEC);
		table.setValue(0, keyHandle);
		table.setValue(9, 0);
		table.setValue(8, start);
		table.setValue(5, 0);
		// Slot 3 holds the span length. For example, start 4 and end 20 store 16.
		table.setValue(3, end - start);
		table.setValue(4, output.length);
		table.setValue(11, iv == null ? 0 : iv.length);
		table.setValue(6, fpeFormat);

		if (iv == null)
			LORLEROLib.GMCryptHash(table.values, output, null, input);
		else
			LORLEROLib.GMCryptHashEx(table.values, output, null, input, iv);

		return (int) table.getValue(4);
	}
}
