// Stand-in for the asset server's Java API.
package com.canto.cumulus;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

public class Picture {
	private final File file;

	Picture(File file) {
		this.file = file;
	}

	// JPEG bytes, scaled so that the longer side is size pixels.
	public byte[] getAsJPEG(int size) throws IOException {
		BufferedImage in = ImageIO.read(file);
		if (in == null)
			throw new IOException("not an image");
		double scale = (double) size / Math.max(in.getWidth(), in.getHeight());
		int w = (int) Math.round(in.getWidth() * scale), h = (int) Math.round(in.getHeight() * scale);
		BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		out.createGraphics().drawImage(in, 0, 0, w, h, null);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(out, "jpg", bytes);
		return bytes.toByteArray();
	}
}
