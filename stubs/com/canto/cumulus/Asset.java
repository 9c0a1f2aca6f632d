// Stand-in for the asset server's Java API.
package com.canto.cumulus;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class Asset {
	private final File file;

	Asset(File file) {
		this.file = file;
	}

	public String getNameInContainer() {
		return file.getName();
	}

	public InputDataStream openInputDataStream() throws IOException {
		return new InputDataStream(new FileInputStream(file));
	}
}
