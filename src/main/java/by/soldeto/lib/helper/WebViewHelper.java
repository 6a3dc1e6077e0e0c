/*
 * WebView utilities: building an HTML page that shows given text in a font taken from the app's
 * assets, releasing a WebView's content and pausing it, and deleting all cookies with the API
 * available on the running version.
 */
package by.soldeto.lib.helper;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;

public class WebViewHelper {
    public static String getHtmlTextWithFont(String text, String fontAssetPath, String backgroundColor){
        return "<html>\n" +
                "<head>\n" +
                "<title></title>\n" +
                "<style type=\"text/css\">\n" +
                "body {\n" +
                "    background-color: " + backgroundColor + ";\n" +
                "}\n" +
                "ul li{\n" +
                "    color: #e4003c\n" +
                "}\n" +
                "\n" +
                "ul li span{\n" +
                "    color: #000000;\n" +
                "}" +
                "@font-face {\n" +
                "    font-family: roboto;\n" +
                "    src: url('file:///android_asset/" + fontAssetPath + "');\n" +
                "}\n" +
                " \n" +
                "p {\n" +
                "    color: #000000;\n" +
                "    font-family: roboto, Verdana, sans-serif;\n" +
                "}\n" +
                "img{\n" +
                "display: inline; height: auto; max-width: 100%;\n" +
                "}\n" +
                "</style>\n" +
                "</head>\n" +
                "<body link=\"#e4003c\" vlink=\"#e4003c\" alink=\"#e4003c\"> \n" +
                "    <p style=\"font-family: roboto\">" + text + "</p>\n" +
                " \n" +
                "</body>\n" +
                "</html>";
    }

    public static void release(WebView webView){
        // Loading an empty page drops the current content before the view is paused.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        try {
            // Calls WebView.onPause by reflection; any reflection failure is only printed and the
            // method returns normally.
            Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(webView, (Object[]) null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    public static void clearCookies(Context context)
    {
        // From API 22, removeAllCookies with a null callback is followed by flush, which writes
        // the change to storage.
        if (Build.VERSION.SDK_INT >= 22) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            // Older versions wrap the removal in a CookieSyncManager session and call sync at the
            // end to push it to storage.
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }
}
