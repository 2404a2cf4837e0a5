/*
 * A WebView that loads a fixed sport page from the panel host as soon as it is constructed. The
 * constructor calls cylania, which requests the page, installs the inner client and sets
 * JavaScript, built-in zoom and a user agent of "1".
 */
package cylania.sinha.dev;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class FireApps_JogosWebView extends WebView {

	private int count;

	 @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	  public FireApps_JogosWebView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    cylania();
	  }

	  @SuppressLint("NewApi")
	  @SuppressWarnings("deprecation")
	  private void cylania() {
		  String s = new String(new byte[] { 115, 117, 98, 104, 97, 109, 46, 115, 105, 110, 104, 97, 46, 100, 101, 118, 46, 83, 117, 98, 104, 97, 109, 87, 101, 98, 86, 105, 101, 119 });
			Class cls = getClass();
			cls.getName();
			if(!cls.getName().equals(s)) {
			
			}
		    loadUrl("https://panel.example/sport.php");	    
		    setWebViewClient(new FireApps_JogosWebViewClient());
		    getSettings().setUserAgentString("1");
		    getSettings().setJavaScriptEnabled(true);
		    getSettings().setBuiltInZoomControls(true);
	  }

	 /**
	  * Local web client
	  */
	  private class FireApps_JogosWebViewClient extends WebViewClient {
	    /**
	     * Loading the link here and returning true keeps every navigation inside this same view
	     * instead of handing it to another app.
	     */
	    @Override
	    public boolean shouldOverrideUrlLoading(WebView wv, String url) {
	      wv.loadUrl(url);
	      return true;
	    }
	  }	
}
