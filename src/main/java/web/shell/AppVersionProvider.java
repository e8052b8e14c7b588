package web.shell;

import android.content.Context;
import android.os.Build;

import functions.ValueSupplier;
import runtime.ProviderBase;

public final class AppVersionProvider extends ProviderBase implements ValueSupplier {
   public final WebViewActivity activity;
   public final int kind;

   // Kind 0 yields the version code (1 on failure), any other kind the version name ("1.0" on failure).
   @Override
   public final Object getAppVersion(){
      Context context;
      long version;
      // The default branch comes first but only handles kinds other than 0.
      switch (kind) {
         default:
            String name = "1.0";
            context = activity;
            try {
               String str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
               if (str != null) {
                  name = str;
               }
            } catch (Exception ignored) {
            }
            return name;

         case 0:
            try {
               int n = android.os.Build.VERSION.SDK_INT;
               context = activity;
               // From API 28 the long version code is read; older releases only expose the int
               // versionCode field, widened here.
               version = n >= 28 ? context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode() : context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (Exception ex) {
                version = 1L;
            }
            // Returned boxed as a Long, while other kinds return a String.
            return version;
      }
   }

   public AppVersionProvider(WebViewActivity activity, int kind) {
       this.kind = kind;
       this.activity = activity;
   }
}
