// Stand-in for the asset server's Java API: a record, backed by a catalog file.
package com.canto.cumulus;

import java.io.File;

public class RecordItem {
	private final File file;

	RecordItem(File file) {
		this.file = file;
	}

	public AssetReference getAssetReferenceValue(GUID field) {
		return new AssetReference(file);
	}

	public Picture getPictureValue(GUID field) {
		return new Picture(file);
	}
}
