/*
 * Routes the main WebView's events for the activity. A finished page dismisses the splash, while a
 * main-frame network error or 5xx response on the URL the activity is currently trying makes it
 * move on to the next URL. Navigation is limited to http(s) on the single app host, other hosts go
 * to an external app, and SSL errors always cancel the load.
 */
package web.shell;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class MainWebViewClient extends WebViewClient {
   public final WebViewActivity activity;

   @Override
   public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      StringBuilder message = new StringBuilder().append("SSL Error: ");
      String description;
      if(error != null) {
         description = error.toString();
      } else {
         description = null;
      }

      Log.e("WebView", message.append(description).toString());
      if(handler != null) {
         // Cancelling refuses the load instead of proceeding past the certificate problem; the log
         // still runs when error is null, printing "null".
         handler.cancel();
      }

   }

   public MainWebViewClient(WebViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // Sets the activity's loadCancelled flag and dismisses the splash whenever any page
      // finishes, with no check of which URL it was.
      this.activity.loadCancelled = true;
      this.activity.dismissSplash();
   }

   // A main-frame failure on the URL being tried moves on to the next URL.
   @Override
   public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
      StringBuilder message = new StringBuilder().append("Error loading page: ");
      Object description;
      if(error != null) {
         description = error.getDescription();
      } else {
         description = null;
      }

      Log.e("WebView", message.append(description).toString());
      // Sub-resource failures such as images or scripts are only logged and never change the URL
      // being tried.
      if(request != null && request.isForMainFrame()) {
         Uri uri = request.getUrl();
         String url;
         if(uri != null) {
            url = uri.toString();
         } else {
            url = null;
         }

         // Only the URL being tried counts, so a late error from an earlier attempt is ignored;
         // clearing currentUrl first means a second report for the same URL no longer matches.
         if(Intrinsics.areEqual(url, activity.currentUrl)) {
            activity.currentUrl = null;
            WebViewActivity.advanceUrl(activity);
         }
      }

   }

   // Only http(s) links to the app's own host stay in the WebView; other hosts open in an external app.
   @Override
   public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      Uri uri;
      if(request != null) {
         uri = request.getUrl();
      } else {
         uri = null;
      }

      // Returning true cancels the navigation, so a request without a URL loads nothing.
      if(uri == null) {
         return true;
      } else {
         String scheme = uri.getScheme();
         String appHost = "";
         if(scheme != null) {
            // Lowercased so "HTTPS" or "Http" still pass the scheme check below.
            scheme = scheme.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(scheme, "this as java.lang.String).toLowerCase(Locale.ROOT)");
         } else {
            scheme = "";
         }

         // Non-web schemes such as mailto: or intent: are swallowed: the load is cancelled and
         // nothing is opened.
         if(!scheme.equals("http") && !scheme.equals("https")) {
            return true;
         } else {
            String host = uri.getHost();
            if(host == null) {
               return true;
            } else {
               // The app host is parsed from the fixed URL, giving "app.example"; if parsing
               // yielded null it stays "", and every host then counts as foreign.
               scheme = Uri.parse("https://app.example/").getHost();
               if(scheme != null) {
                  appHost = scheme;
               }

               if(!host.equals(appHost)) {
                  try {
                     activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                  } catch (Exception ex) {
                     // Failures such as no installed app for the link are only logged; the
                     // navigation is still cancelled below.
                     Log.e("WebView", "No browser to handle: " + uri);
                  }

                  return true;
               } else {
                  // False lets the WebView load the same-host page itself.
                  return false;
               }
            }
         }
      }
   }

   @Override
   public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
      super.onReceivedHttpError(view, request, response);
      if(response != null) {
         int statusCode = response.getStatusCode();
         // Only main-frame server errors advance: a 503 on the page being tried moves on, while a
         // 404 or a failing sub-resource is left to display.
         if(request != null && request.isForMainFrame() && statusCode >= 500) {
            Uri uri = request.getUrl();
            String url;
            if(uri != null) {
               url = uri.toString();
            } else {
               url = null;
            }

            if(Intrinsics.areEqual(url, activity.currentUrl)) {
               // Same matching and clearing of currentUrl as in onReceivedError, so each failed
               // URL advances once.
               Log.e("WebView", "HTTP " + statusCode + " on main frame: " + request.getUrl() + ", trying next URL");
               activity.currentUrl = null;
               WebViewActivity.advanceUrl(activity);
            }
         }
      }

   }
}
