import com.canto.cumulus.RecordItemCollection;

import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/*
Stores the record collection in each new session under "cuCollection".
*/
public class CollectionListener implements HttpSessionListener {
	public void sessionCreated(HttpSessionEvent event) {
		event.getSession().setAttribute("cuCollection", new RecordItemCollection());
	}

	public void sessionDestroyed(HttpSessionEvent event) {
	}
}
