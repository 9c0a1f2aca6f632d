// Stand-in for the asset server's Java API.
package com.canto.cumulus;

import java.io.IOException;
import java.io.InputStream;

public class InputDataStream {
	private final InputStream in;

	InputDataStream(InputStream in) {
		this.in = in;
	}

	public int read(byte[] buf, int off, int len) throws IOException {
		return in.read(buf, off, len);
	}

	public void close() throws IOException {
		in.close();
	}
}
