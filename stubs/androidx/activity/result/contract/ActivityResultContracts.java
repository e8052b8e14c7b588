// Stand-in for the library's activity result contracts: GetContent picks one image.
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class ActivityResultContracts {
   public static final class GetContent {
      public Intent createIntent() {
         return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
      }

      // The picked image, or null when the pick was cancelled or returned nothing.
      public Uri parseResult(int resultCode, Intent data) {
         return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
      }
   }
}
