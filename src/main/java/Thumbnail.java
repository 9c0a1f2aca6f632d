import com.canto.cumulus.GUID;
import com.canto.cumulus.RecordItemCollection;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

  	/**
	This class implements a simple thumbnail export.  If a thumbnail is not
	found, it returns a default thumbnail.
 	*/
public class Thumbnail extends HttpServlet {

    public void doGet(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException {
			ServletOutputStream out = response.getOutputStream();
			HttpSession session = request.getSession();
			try {
				// Set before writing so the bytes are sent as image/jpeg.
				response.setContentType("image/jpeg");
				// Both id and size must parse as integers; a missing or malformed value throws and
				// the default thumbnail is sent instead.
				int recID = Integer.parseInt(request.getParameter("id"));
				int size = Integer.parseInt(request.getParameter("size"));
				RecordItemCollection col = (RecordItemCollection)session.
				getAttribute("cuCollection");
				//Gets thumbnail
				// The whole JPEG is held in memory and written in one call.
				byte[] thumb = col.getRecordItemByID(recID).getPictureValue(GUID.
					UID_REC_THUMBNAIL).getAsJPEG(size);
				//Write thumbnail to the output stream
				out.write(thumb);
			} catch (Exception e) {
				//Sends the default thumbnail if the above fails.
				response.sendRedirect("/CumulusDemo/images/DefaultThumbnail.jpg");
			}
	}
}
