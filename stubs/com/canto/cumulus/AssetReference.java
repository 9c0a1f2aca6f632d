// Stand-in for the asset server's Java API.
package com.canto.cumulus;

import java.io.File;

public class AssetReference {
	private final File file;

	AssetReference(File file) {
		this.file = file;
	}

	public Asset getAsset(boolean forRead) {
		return new Asset(file);
	}
}
