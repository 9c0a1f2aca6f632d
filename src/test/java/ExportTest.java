/*
 * Starts an embedded Jetty server on the webapp with a temporary catalog of two files, then checks
 * over HTTP that the Asset and Thumbnail servlets send the right bytes or redirect when a record
 * fails. Record ids follow the sorted file names, so id 1 is a.png and id 2 is b.txt.
 */
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;
import javax.imageio.ImageIO;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ExportTest {
	/**
	 * Port 0 lets the system pick a free port, and get reads the real one back through getURI.
	 */
	static Server server = new Server(0);

	@BeforeClass
	public static void start() throws Exception {
		File dir = Files.createTempDirectory("catalog").toFile();
		// A 40x20 image: at size 10 its longer side scales to 10, so the thumbnail is 10x5.
		ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "a.png"));
		Files.write(new File(dir, "b.txt").toPath(), "hello".getBytes());
		// Set before the server starts, because each session's RecordItemCollection reads this
		// property when it is built.
		System.setProperty("cumulus.catalog", dir.getPath());
		server.setHandler(new WebAppContext("src/main/webapp", "/CumulusDemo"));
		server.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	static HttpURLConnection get(String path) throws Exception {
		URL url = new URL("http://localhost:" + server.getURI().getPort() + "/CumulusDemo/" + path);
		HttpURLConnection c = (HttpURLConnection) url.openConnection();
		// Redirects are not followed, so the tests can read the Location header themselves.
		c.setInstanceFollowRedirects(false);
		return c;
	}

	@Test
	public void assetSendsBytesOrErrorPage() throws Exception {
		HttpURLConnection c = get("Asset?id=2");
		assertEquals("text/plain", c.getContentType());
		assertEquals("hello", new Scanner(c.getInputStream()).nextLine());
		// Works only where /proc exists: no open descriptor of this process may still point at
		// b.txt, so the servlet must have closed the stream.
		for (File f : new File("/proc/self/fd").listFiles())
			assertFalse(f.getCanonicalPath().endsWith("b.txt"));
		// A non-numeric id has to redirect to the error page.
		assertTrue(get("Asset?id=x").getHeaderField("Location").endsWith("/CumulusDemo/error.html"));
	}

	@Test
	public void thumbnailScalesOrDefault() throws Exception {
		HttpURLConnection c = get("Thumbnail?id=1&size=10");
		assertEquals("image/jpeg", c.getContentType());
		BufferedImage thumb = ImageIO.read(c.getInputStream());
		assertEquals(10, thumb.getWidth());
		assertEquals(5, thumb.getHeight());
		// Record 2 is a text file, so building its JPEG throws and the servlet must redirect to
		// the default thumbnail.
		assertTrue(get("Thumbnail?id=2&size=10").getHeaderField("Location").endsWith("/CumulusDemo/images/DefaultThumbnail.jpg"));
	}
}
