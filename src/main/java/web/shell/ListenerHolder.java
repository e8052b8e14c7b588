/*
 * Holds the activity, an optional zero-argument callback, an enabled flag that starts true, and a
 * copy-on-write listener list.
 */
package web.shell;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class ListenerHolder {
   public final WebViewActivity activity;
   public Function0 callback;
   public boolean enabled;
   public final CopyOnWriteArrayList listeners;

   public ListenerHolder(WebViewActivity activity) {
      this.activity = activity;
      this.enabled = true;
      this.listeners = new CopyOnWriteArrayList();
   }
}
