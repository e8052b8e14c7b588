// Stand-in for the library's activity result launcher: its key, contract and registry.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContracts.GetContent;

public final class ActivityResultLauncher {
   public final String key;
   public final GetContent contract;
   public final ActivityResultRegistry registry;

   public ActivityResultLauncher(String key, GetContent contract, ActivityResultRegistry registry) {
      this.key = key;
      this.contract = contract;
      this.registry = registry;
   }
}
