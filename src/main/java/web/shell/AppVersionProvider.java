/*
 * Zero-argument function that reads the app's own package info through the activity's
 * PackageManager, returning either a boxed Long version code or a String version name depending on
 * the kind chosen at construction.
 */
package web.shell;

import android.content.Context;
import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppVersionProvider extends Lambda implements Function0 {
   public final WebViewActivity activity;
   /**
    * Selector fixed at construction: 0 picks the code branch, every other value falls to the
    * default name branch.
    */
   public final int kind;

   // Kind 0 yields the version code (1 on failure), any other kind the version name ("1.0" on failure).
   @Override
   public final Object invoke(){
      Context context;
      long version;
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
               context = activity;
               // API 28 and later use getLongVersionCode; older releases read the int versionCode
               // field, widened to long so both paths return a Long.
               version = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode() : context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (Exception ex) {
                version = 1L;
            }
            return version;
      }
   }

   public AppVersionProvider(WebViewActivity activity, int kind) {
       // The argument 0 is the lambda's arity, matching Function0's parameterless invoke.
       super(0);
       this.kind = kind;
       this.activity = activity;
   }
}
