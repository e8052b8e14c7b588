package web.shell;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.result.b;
import androidx.activity.result.e;

import java.util.HashMap;

import contracts.PickerContract;

public final class FileChooserClient extends WebChromeClient {
   public final WebViewActivity activity;

   // Keeps the page's callback and launches the registered image picker.
   @Override
   public boolean onShowFileChooser(WebView view, ValueCallback callback, FileChooserParams params) {
      // Replaces any earlier pending callback without answering it.
      activity.fileCallback = callback;
      b launcher = activity.activityResultLauncher;
      Object registryObject = launcher.c;
      e registry = (e)registryObject;
      HashMap requestCodes = registry.c;
      String key = (String)launcher.a;
      // A missing request code means the launcher is not registered.
      Integer requestCode = (Integer)requestCodes.get(key);
      PickerContract contract = (PickerContract)launcher.b_2;
      if(requestCode != null) {
         // The key is marked launched before the picker starts and removed if launching throws, so
         // a failed launch leaves no entry.
         registry.e.add(key);

         try {
            registry.b(requestCode, contract);
         } catch (Exception ex) {
            registry.e.remove(key);
            throw ex;
         }

         // Returning true tells the WebView this callback will be answered later.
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
