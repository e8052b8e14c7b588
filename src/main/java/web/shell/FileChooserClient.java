/*
 * Answers the page's file-input requests by storing the WebView callback on the activity and
 * starting the activity's registered image content picker. The picker's result later reaches that
 * stored callback, so the store must happen before the launch. The launch steps are done directly
 * against the launcher's registry rather than through a single launch call.
 */
package web.shell;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts.GetContent;

public final class FileChooserClient extends WebChromeClient {
   public final WebViewActivity activity;

   // Keeps the page's callback and launches the registered image picker.
   @Override
   public boolean onShowFileChooser(WebView view, ValueCallback callback, FileChooserParams params) {
      // Overwrites any earlier pending callback; params are ignored, so the picker never follows
      // the page's accept types.
      activity.fileCallback = callback;
      ActivityResultLauncher launcher = activity.activityResultLauncher;
      ActivityResultRegistry registry = launcher.registry;
      String key = launcher.key;
      // A null request code means the launcher was never registered with this registry.
      Integer requestCode = registry.keyToRc.get(key);
      GetContent contract = launcher.contract;
      if(requestCode != null) {
         // The key is marked launched before onLaunch and unmarked if onLaunch throws, so a failed
         // launch never leaves it recorded.
         registry.launchedKeys.add(key);

         try {
            registry.onLaunch(requestCode, contract);
         } catch (Exception ex) {
            registry.launchedKeys.remove(key);
            throw ex;
         }

         // True tells the WebView the app will call the callback itself.
         return true;
      } else {
         StringBuilder message = new StringBuilder().append("Attempting to launch an unregistered ActivityResultLauncher with contract ").append(contract).append(" and input image/*");
         throw new IllegalStateException(message.append(". You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
      }
   }

   public FileChooserClient(WebViewActivity activity) {
      this.activity = activity;
   }
}
