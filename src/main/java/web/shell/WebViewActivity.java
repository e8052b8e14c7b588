/*
 * Builds a full-screen WebView with JavaScript on and a version suffix on its user agent, lays a
 * solid splash view over it, and starts loading the first of URLS. The static advanceUrl reads and
 * bumps nextUrl: each call loads the next URL and remembers it in currentUrl, and once the list is
 * used up it hides the splash instead. Picker results come back through onActivityResult into the
 * registry, which hands them to the callback registered in onCreate.
 */
package web.shell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts.GetContent;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function0;

// Shows the app's pages in a full-screen WebView under a splash, trying the URLs in order.
public class WebViewActivity extends Activity {
   /**
    * Order matters, because advanceUrl takes entries by index: the first is tried first, and with
    * two entries the third call hides the splash.
    */
   static final String[] URLS = {"https://app.example/", "https://app.example/index.html"};
   /**
    * The tests expect this to be null again once a picker result has been delivered to the page.
    */
   public ValueCallback fileCallback;
   public ActivityResultLauncher activityResultLauncher;
   public String currentUrl;
   /**
    * The tests expect this to become true after onPageFinished.
    */
   public boolean loadCancelled;
   public WebView webView;
   public View splash;
   // Index in URLS of the next URL to try.
   public int nextUrl;
   // Starts the image picker for FileChooserClient and brings its result back.
   public ActivityResultRegistry registry;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Created before register, because the launcher keeps a reference to it and picker results
      // are routed through it.
      registry = new ActivityResultRegistry(this);
      // As the first key registered, it gets request code 1 (map size 0 plus 1), and
      // dispatchResult later matches that code.
      activityResultLauncher = registry.register("file_chooser", new GetContent(), new FileChooserCallback(this)::onResult);
      webView = new WebView(this);
      WebSettings settings = webView.getSettings();
      settings.setJavaScriptEnabled(true);
      // The provider built with 1 fills the slot after WebShell/, and the one built with 0 fills
      // the parenthesised slot; the test expects a suffix like WebShell/1.1 (2).
      Function0 versionCode = new AppVersionProvider(this, 0);
      Function0 versionName = new AppVersionProvider(this, 1);
      // The suffix is appended, so the default agent text is kept in front of it.
      settings.setUserAgentString(settings.getUserAgentString() + " WebShell/" + versionName.invoke() + " (" + versionCode.invoke() + ")");
      webView.setWebViewClient(new MainWebViewClient(this));
      webView.setWebChromeClient(new FileChooserClient(this));
      splash = new View(this);
      splash.setBackgroundColor(0xFF1565C0);
      FrameLayout root = new FrameLayout(this);
      root.addView(webView);
      // Added after the WebView, so the FrameLayout draws the splash on top until its visibility
      // is set to GONE.
      root.addView(splash);
      // The platform insets are wrapped as compat insets for WindowInsetsPadder, and the result is
      // turned back into platform insets for the framework.
      root.setOnApplyWindowInsetsListener((view, insets) -> new WindowInsetsPadder()
            .onApplyWindowInsets(view, WindowInsetsCompat.toWindowInsetsCompat(insets)).toWindowInsets());
      setContentView(root);
      advanceUrl(this);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Without this forwarding, the picker's result would never reach FileChooserCallback and the
      // page's file input would get no answer.
      registry.dispatchResult(requestCode, resultCode, data);
   }

   // Loads the next URL, or with none left dismisses the splash and loads nothing more.
   static void advanceUrl(WebViewActivity activity) {
      // When nextUrl equals URLS.length, every URL has been tried.
      if(activity.nextUrl < URLS.length) {
         // Post-increment: the first call loads index 0 and leaves nextUrl at 1.
         activity.currentUrl = URLS[activity.nextUrl++];
         activity.webView.loadUrl(activity.currentUrl);
      } else {
         Log.e("WebView", "No URL left to load");
         activity.dismissSplash();
      }
   }

   void dismissSplash() {
      splash.setVisibility(View.GONE);
   }
}
