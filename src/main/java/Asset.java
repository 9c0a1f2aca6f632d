import com.canto.cumulus.GUID;
import com.canto.cumulus.InputDataStream;
import com.canto.cumulus.RecordItemCollection;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/*
This class implements a simple asset export.
*/
public class Asset extends HttpServlet {
	/**
	 * Each read copies at most 32768 bytes, so memory use stays fixed whatever the asset size.
	 */
	static final int BUFFER_SIZE = 32768;
	/**
	Preforms the main work of the servlet.  Returns an asset.
	@param request A HttpServlerRequest, containing request information.
	@param response HttpServletReponse, for forming a responses.
*/
    public void doGet(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException {
			ServletOutputStream out = response.getOutputStream();
			HttpSession session = request.getSession();
			InputDataStream ds = null;
			try {
				int recID = Integer.parseInt(request.getParameter("id"));
				// Expects a collection stored in the session under "cuCollection"; if it is
				// absent, the null use throws and the error page is sent.
				RecordItemCollection col = (RecordItemCollection)session.
				getAttribute("cuCollection");
				//Gets asset
				com.canto.cumulus.Asset as = col.getRecordItemByID(recID).
					getAssetReferenceValue(GUID.UID_REC_ASSET_REFERENCE).
					getAsset(true);
				String mimeType = null;
				//Attempts to guess mimeType from filename
				try {
					mimeType = getServletContext().getMimeType(
						as.getNameInContainer().toLowerCase());
				} catch (Exception e) {
					mimeType = null;
				}
				//If the above fails, use of use default binary mimeType.
				if (mimeType == null)
					mimeType = "application/octet-stream";
				// Must be set before the first byte is written for the header to take effect.
				response.setContentType(mimeType);
				out = response.getOutputStream();
				ds = as.openInputDataStream();
				//Export in binary
				byte[] buf = new byte[BUFFER_SIZE];
				//Copy assets to buffer then output.
				int len = 0;
				// The copy ends at the first read that returns zero or less.
				do {
					len = ds.read(buf, 0, buf.length);
					if (len > 0)
						out.write(buf, 0, len);
				} while (len > 0);

			} catch (Exception e) {
				// Any failure, including a missing or non-numeric id, redirects to the error page.
				response.sendRedirect("/CumulusDemo/error.html");
			} finally {
				if (ds != null)
					ds.close();
			}
	}
}
