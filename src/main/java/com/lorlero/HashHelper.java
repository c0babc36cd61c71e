package com.lorlero;

public class HashHelper {
	/**
	 * data must not be null. A null hmac selects GMCryptHash, and a non-null one selects
	 * GMCryptHashEx.
	 */
	public static int computeHash(long ctx, int alg, byte[] value, byte[] data, int encoding, int seed, int flags, byte[] hmac, int keyLen) {
		AttributeTable table = AttributeTable.create(alg, 0);
		table.setValue(0, ctx);
		table.setValue(9, (long)flags);
		table.setValue(8, (long)seed);
		table.setValue(5, 0);
		table.setValue(3, (long)encoding);
		table.setValue(4, (long)data.length);
		table.setValue(11, hmac == null ? 0 : (long)hmac.length);
		table.setValue(6, (long)keyLen);

		if (hmac == null)
			LORLEROLib.GMCryptHash(table.values, data, null, value);
		else
			LORLEROLib.GMCryptHashEx(table.values, data, null, value, hmac);

		// Slot 4 went in as data.length. The return value is whatever the native call leaves in
		// that slot.
		return (int) table.getValue(4);
	}
	
	public static int computeHashFromOffset(long ctx, int alg, byte[] value, byte[] data, int end, int start, byte[] hmac, int flags) {
		AttributeTable table = AttributeTable.create(alg, 1);
		table.setValue(0, ctx);
		table.setValue(9, 0);
		table.setValue(8, (long)start);
		table.setValue(5, 0);
		// Slot 3 holds the span length. For example, start 4 and end 20 store 16.
		table.setValue(3, (long)(end - start));
		table.setValue(4, (long)data.length);
		table.setValue(11, hmac == null ? 0 : (long)hmac.length);
		table.setValue(6, (long)flags);

		if (hmac == null)
			LORLEROLib.GMCryptHash(table.values, data, null, value);
		else
			LORLEROLib.GMCryptHashEx(table.values, data, null, value, hmac);

		return (int) table.getValue(4);
	}
}
