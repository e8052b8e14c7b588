/*
 * Delivers the image picker's result to the WebView file chooser callback stored on the activity,
 * then clears that stored callback.
 */
package web.shell;

import android.net.Uri;
import android.webkit.ValueCallback;

import kotlin.jvm.internal.Intrinsics;

public final class FileChooserCallback {
   public final WebViewActivity activity;

   // Hands the picked image, or an empty result, to the pending file chooser callback.
   public final void onResult(Uri uri) {
      WebViewActivity owner = this.activity;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      ValueCallback callback = owner.fileCallback;
      if(callback != null) {
         Uri[] uris;
         if(uri != null) {
            uris = new Uri[]{uri};
         } else {
            // No selection is reported as an empty array, not null, so the page still gets an
            // answer.
            uris = new Uri[0];
         }

         callback.onReceiveValue(uris);
      }

      // Cleared even when no callback was pending, so each later chooser request starts from a
      // fresh state.
      owner.fileCallback = null;
   }

   public FileChooserCallback(WebViewActivity activity) {
      this.activity = activity;
   }
}
