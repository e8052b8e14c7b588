// Stand-in for the library's activity result registry: it starts a launcher's request on the
// activity and hands the result back to the launcher's callback.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Consumer;

import contracts.PickerContract;

public final class e {
   // Request code of each registered key.
   public final HashMap<String, Integer> c = new HashMap<>();
   // Keys launched and not yet answered.
   public final ArrayList<String> e = new ArrayList<>();
   private final HashMap<String, PickerContract> contracts = new HashMap<>();
   private final HashMap<String, Consumer<Object>> callbacks = new HashMap<>();
   private final Activity activity;

   public e(Activity activity) {
      this.activity = activity;
   }

   public b register(String key, PickerContract contract, Consumer<Object> callback) {
      c.put(key, c.size() + 1);
      contracts.put(key, contract);
      callbacks.put(key, callback);
      return new b(key, contract, this);
   }

   public void b(int requestCode, PickerContract contract) {
      activity.startActivityForResult(contract.createIntent(), requestCode);
   }

   // Answers the launched key that has this request code; a result for any other is dropped.
   public void dispatchResult(int requestCode, int resultCode, Intent data) {
      for(String key : c.keySet()) {
         if(c.get(key) == requestCode && e.remove(key)) {
            callbacks.get(key).accept(contracts.get(key).parseResult(resultCode, data));
            return;
         }
      }
   }
}
