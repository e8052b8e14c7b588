/*
 * Drives WebViewActivity under Robolectric without a network. Each test builds and sets up the
 * activity, takes the WebViewClient it installed, and calls that client's callbacks directly with
 * hand-made requests, errors and responses. It then checks the WebView shadow's last loaded URL,
 * currentUrl, splash visibility, the intents the activity started, and the SSL handler's calls.
 * Other tests cover the file chooser round trip through the activity result path, the padding from
 * system bar insets and the user agent suffix.
 */
package web.shell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Insets;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
   /**
    * These must match WebViewActivity.URLS in order, since the tests expect the first, then the
    * second.
    */
   static final String FIRST = "https://app.example/";
   static final String SECOND = "https://app.example/index.html";
   WebViewActivity activity;
   WebViewClient client;

   @Before
   public void start() {
      // setup runs onCreate, so the first URL has already been requested here.
      activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
      client = shadowOf(activity.webView).getWebViewClient();
   }

   /**
    * isForMainFrame is the value the tests vary, to separate page loads from subresource loads.
    */
   static WebResourceRequest request(String url, boolean mainFrame) {
      return new WebResourceRequest() {
         public Uri getUrl() { return Uri.parse(url); }
         public boolean isForMainFrame() { return mainFrame; }
         public boolean isRedirect() { return false; }
         public boolean hasGesture() { return true; }
         public String getMethod() { return "GET"; }
         public Map<String, String> getRequestHeaders() { return Map.of(); }
      };
   }

   static WebResourceError error() {
      return new WebResourceError() {
         public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
         public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
      };
   }

   /**
    * Only the status code varies between tests; the body is null because the client is never
    * expected to read it.
    */
   static WebResourceResponse response(int status) {
      return new WebResourceResponse("text/html", "utf-8", status, "Status", Map.of(), null);
   }

   /**
    * The shadow records the argument of the latest loadUrl call, so an ignored failure leaves this
    * unchanged.
    */
   String lastLoaded() {
      return shadowOf(activity.webView).getLastLoadedUrl();
   }

   @Test
   public void startLoadsFirstUrlUnderSplash() {
      assertEquals(FIRST, lastLoaded());
      assertTrue(client instanceof MainWebViewClient);
      assertTrue(shadowOf(activity.webView).getWebChromeClient() instanceof FileChooserClient);
      assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
      assertEquals(View.VISIBLE, activity.splash.getVisibility());
   }

   @Test
   public void mainFrameErrorAndServerStatusTryTheNextUrlUntilNoneIsLeft() {
      // A main-frame failure of the current URL moves on: nextUrl goes from 1 to 2 and the second
      // URL loads.
      client.onReceivedError(activity.webView, request(FIRST, true), error());
      assertEquals(SECOND, lastLoaded());
      assertEquals(View.VISIBLE, activity.splash.getVisibility());
      // The 503 on the last URL leaves nextUrl at 2, equal to URLS.length, so nothing new loads
      // and the splash is hidden.
      client.onReceivedHttpError(activity.webView, request(SECOND, true), response(503));
      assertEquals(SECOND, lastLoaded());
      assertNull(activity.currentUrl);
      assertEquals(View.GONE, activity.splash.getVisibility());
   }

   @Test
   public void subresourceErrorsClientStatusAndOtherUrlsLoadNothing() {
      // None of these four callbacks should advance: a subresource error, a subresource 503, a
      // main-frame 404, and an error for a URL that is not currentUrl.
      client.onReceivedError(activity.webView, request(FIRST, false), error());
      client.onReceivedHttpError(activity.webView, request(FIRST, false), response(503));
      client.onReceivedHttpError(activity.webView, request(FIRST, true), response(404));
      client.onReceivedError(activity.webView, request(SECOND, true), error());
      assertEquals(FIRST, lastLoaded());
      assertEquals(FIRST, activity.currentUrl);
      assertEquals(View.VISIBLE, activity.splash.getVisibility());
   }

   @Test
   public void finishedPageDismissesSplash() {
      client.onPageFinished(activity.webView, FIRST);
      assertTrue(activity.loadCancelled);
      assertEquals(View.GONE, activity.splash.getVisibility());
   }

   @Test
   public void ownHostStaysOtherHostOpensElsewhereOtherSchemesAreBlocked() {
      // false keeps a same-host link inside the WebView, and no activity is started.
      assertFalse(client.shouldOverrideUrlLoading(activity.webView, request("https://app.example/page", true)));
      assertNull(shadowOf(activity).getNextStartedActivity());
      assertTrue(client.shouldOverrideUrlLoading(activity.webView, request("https://other.example/x", true)));
      Intent started = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, started.getAction());
      assertEquals(Uri.parse("https://other.example/x"), started.getData());
      // A non-web scheme is consumed (true), but no intent is started for it.
      assertTrue(client.shouldOverrideUrlLoading(activity.webView, request("mailto:me@app.example", true)));
      assertNull(shadowOf(activity).getNextStartedActivity());
   }

   @Test
   public void certificateErrorCancels() {
      // Robolectric builds the handler so that its shadow can record whether cancel or proceed was
      // called.
      SslErrorHandler handler = Shadow.newInstanceOf(SslErrorHandler.class);
      client.onReceivedSslError(activity.webView, handler, new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, FIRST));
      assertTrue(shadowOf(handler).wasCancelCalled());
      assertFalse(shadowOf(handler).wasProceedCalled());
   }

   @Test
   public void fileInputPicksAnImageOrNothing() {
      List<Uri[]> answers = new ArrayList<>();
      ValueCallback<Uri[]> page = answers::add;
      // true means the chrome client took the callback and must answer it once.
      assertTrue(shadowOf(activity.webView).getWebChromeClient().onShowFileChooser(activity.webView, page, null));
      IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
      assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
      assertEquals("image/*", picker.intent.getType());
      Uri image = Uri.parse("content://media/external/images/1");
      // receiveResult goes through onActivityResult and dispatchResult, so the page gets an array
      // holding just the picked image.
      shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image));
      assertArrayEquals(new Uri[]{image}, answers.get(0));
      assertNull(activity.fileCallback);

      shadowOf(activity.webView).getWebChromeClient().onShowFileChooser(activity.webView, page, null);
      picker = shadowOf(activity).getNextStartedActivityForResult();
      shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
      // A cancelled pick parses to null, yet the page receives an empty array rather than null.
      assertEquals(0, answers.get(1).length);
      assertEquals(2, answers.size());
   }

   @Test
   public void rootIsPaddedBySystemBars() {
      View root = (View) activity.webView.getParent();
      root.dispatchApplyWindowInsets(new WindowInsets.Builder()
            .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0))
            .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build());
      // The top padding of 24 comes from the status bar and the bottom padding of 48 from the
      // navigation bar; the sides stay 0.
      assertArrayEquals(new int[]{0, 24, 0, 48},
            new int[]{root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom()});
   }

   @Test
   public void userAgentCarriesManifestVersion() {
      assertTrue(activity.webView.getSettings().getUserAgentString().endsWith(" WebShell/1.1 (2)"));
   }
}
