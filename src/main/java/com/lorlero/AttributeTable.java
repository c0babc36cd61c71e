/*
 * Builds a table of 12 long slots for native calls. Slot 1 holds the algorithm, slot 2 the mode,
 * slot 6 defaultMode and slot 7 the flags. Indexes of 12 or more read as 0 and writes to them are
 * ignored.
 */
package com.lorlero;

public class AttributeTable {
	public static int defaultFlags = 0x2001;
	public static int defaultMode = 0;
	public long[] values = new long[12];
	public static AttributeTable create(int alg, int mode) {
		return createWithFlags(alg, mode, defaultFlags);
	}
	public static AttributeTable createWithFlags(int alg, int mode, int flags) {
		AttributeTable table = new AttributeTable();
    	for(int i=0;i<table.values.length; i++) {
    		table.values[i] = 0;
    	}
    	table.setValue(1, alg);
    	table.setValue(2, mode);
    	// Flags that differ from the default get bit 0x2000 added; for example, 0x1 becomes
    	// 0x2001.
    	table.setValue(7, flags == defaultFlags ? flags : flags | 0x2000);
    	table.setValue(6, defaultMode);
		return table;
	}
	
	public long getValue(int indx) {
		if (indx < 12)
			return values[indx];
		else
			return 0;
	}
	
	public AttributeTable setValue(int indx, long value) {
		if (indx < 12)
			values[indx] = value;
		return this;
	}
}
