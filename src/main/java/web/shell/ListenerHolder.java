package web.shell;

import java.util.concurrent.CopyOnWriteArrayList;

import functions.ValueSupplier;

public final class ListenerHolder {
   public final WebViewActivity activity;
   public ValueSupplier callback;
   public boolean enabled;
   /**
    * A copy-on-write list lets listeners be iterated while others are added or removed.
    */
   public final CopyOnWriteArrayList listeners;

   public ListenerHolder(WebViewActivity activity) {
      this.activity = activity;
      this.enabled = true;
      this.listeners = new CopyOnWriteArrayList();
   }
}
