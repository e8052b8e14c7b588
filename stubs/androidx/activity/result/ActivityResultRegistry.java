// Stand-in for the library's activity result registry: it starts a launcher's request on the
// activity and hands the result back to the launcher's callback.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContracts.GetContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Consumer;

public final class ActivityResultRegistry {
   // Request code of each registered key.
   public final HashMap<String, Integer> keyToRc = new HashMap<>();
   // Keys launched and not yet answered.
   public final ArrayList<String> launchedKeys = new ArrayList<>();
   private final HashMap<String, GetContent> contracts = new HashMap<>();
   private final HashMap<String, Consumer<Uri>> callbacks = new HashMap<>();
   private final Activity activity;

   public ActivityResultRegistry(Activity activity) {
      this.activity = activity;
   }

   public ActivityResultLauncher register(String key, GetContent contract, Consumer<Uri> callback) {
      keyToRc.put(key, keyToRc.size() + 1);
      contracts.put(key, contract);
      callbacks.put(key, callback);
      return new ActivityResultLauncher(key, contract, this);
   }

   public void onLaunch(int requestCode, GetContent contract) {
      activity.startActivityForResult(contract.createIntent(), requestCode);
   }

   // Answers the launched key that has this request code; a result for any other is dropped.
   public void dispatchResult(int requestCode, int resultCode, Intent data) {
      for(String key : keyToRc.keySet()) {
         if(keyToRc.get(key) == requestCode && launchedKeys.remove(key)) {
            callbacks.get(key).accept(contracts.get(key).parseResult(resultCode, data));
            return;
         }
      }
   }
}
