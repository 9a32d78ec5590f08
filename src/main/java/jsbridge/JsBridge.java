package jsbridge;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.valrira.liliolympiad.activity.WebDisActivity;

/**
 * The object a page reaches as "android". Its calls come on a background thread and are handed to
 * the WebDisActivity on the main thread; buySuccess tells the page that a purchase went through.
 */
public class JsBridge {
    private final Context context;
    private final WebView webView;

    public JsBridge(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @JavascriptInterface
    public void showInvite(final int type) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                ((WebDisActivity) context).showInvite(type);
            }
        });
    }

    @JavascriptInterface
    public void showServiceDialog(final int type) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                ((WebDisActivity) context).showServiceDialog(type);
            }
        });
    }

    @JavascriptInterface
    public void openMiniProgram(final int id) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                ((WebDisActivity) context).openMiniProgram(id);
            }
        });
    }

    public void buySuccess() {
        webView.loadUrl("javascript:buySuccess()");
    }
}
