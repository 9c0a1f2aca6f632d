// Stand-in for the asset server's Java API: the files in the folder cumulus.catalog names.
package com.canto.cumulus;

import java.io.File;
import java.util.Arrays;

public class RecordItemCollection {
	private final File[] files = new File(System.getProperty("cumulus.catalog")).listFiles(File::isFile);

	public RecordItemCollection() {
		Arrays.sort(files);
	}

	// Record id is the id-th file by name, from 1.
	public RecordItem getRecordItemByID(int id) {
		return new RecordItem(files[id - 1]);
	}
}
