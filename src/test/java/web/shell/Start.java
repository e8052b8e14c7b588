package web.shell;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts WebViewActivity under Robolectric, as Android starts the launcher activity, and prints what it shows.
@RunWith(RobolectricTestRunner.class)
public class Start {
   @Test
   public void start() {
      WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
      System.out.println("Loaded URL: " + shadowOf(activity.webView).getLastLoadedUrl());
      System.out.println("User agent: " + activity.webView.getSettings().getUserAgentString());
      System.out.println("Splash showing: " + (activity.splash.getVisibility() == View.VISIBLE));
   }
}
