/*
 * Builds a javascript: URL that calls a named method on window.omidBridge with the given
 * arguments, and loads it into a WebView. The URL is guarded so that nothing runs when the bridge
 * is undefined. The load happens directly when already on the WebView's thread, and is otherwise
 * posted to that thread as a WebViewLoadTask. A null WebView only produces an info log, and only
 * when logging is enabled.
 */
package omid.session;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.VisibleForTesting;

import omidlog.LogSettings;

public final class JsBridge {

    @VisibleForTesting
    public static void callBridge(WebView webView, String methodName, Object... args) {
        if (webView != null) {
            StringBuilder scriptBuilder = new StringBuilder(128);
            scriptBuilder.append("javascript: if(window.omidBridge!==undefined){omidBridge.");
            scriptBuilder.append(methodName);
            scriptBuilder.append("(");
            if (args.length > 0) {
                for(Object arg : args) {
                    // A null argument becomes an empty string literal, "" in the script.
                    if (arg == null) {
                        scriptBuilder.append('\"');
                        scriptBuilder.append('\"');
                    } else if (arg instanceof String) {
                        String stringArg = arg.toString();
                        // strings starting with '{' are passed as JSON objects, others are quoted
                        if (stringArg.startsWith("{")) {
                            scriptBuilder.append(stringArg);
                        } else {
                            scriptBuilder.append('\"');
                            scriptBuilder.append(stringArg);
                            scriptBuilder.append('\"');
                        }
                    } else {
                        // Other values are appended with toString and no quotes, so 5 stays 5 and
                        // true stays true.
                        scriptBuilder.append(arg);
                    }

                    scriptBuilder.append(",");
                }

                // Drops the trailing comma, so for the args "a" and 5 the call reads
                // omidBridge.m("a",5).
                int lastCommaIndex = scriptBuilder.length() - 1;
                scriptBuilder.setLength(lastCommaIndex);
            }

            scriptBuilder.append(")}");
            String script = scriptBuilder.toString();
            Handler webViewHandler = webView.getHandler();
            // When there is no handler, or the current thread already runs its looper, the load
            // runs here.
            if (webViewHandler == null || Looper.myLooper() == webViewHandler.getLooper()) {
                webView.loadUrl(script);
            } else {
                webViewHandler.post(new WebViewLoadTask(webView, script));
            }
        } else {
            String errorMessage = android.support.v4.media.b.k("The WebView is null for ", methodName);
            if (LogSettings.enabled && !TextUtils.isEmpty(errorMessage)) {
                Log.i("OMIDLIB", errorMessage);
            }

        }
    }
}
