// Stand-in for the library's window insets wrapper; it hands on to the framework's WindowInsets.
package insets;

import android.view.WindowInsets;

import graphics.Insets;

public final class WindowInsetsCompat {
   public final Impl impl;

   public WindowInsetsCompat(WindowInsets insets) {
      this.impl = new Impl(insets);
   }

   public WindowInsets toWindowInsets() {
      return impl.insets;
   }

   public static final class Impl {
      final WindowInsets insets;

      Impl(WindowInsets insets) {
         this.insets = insets;
      }

      // The type mask bits are the framework's WindowInsets.Type bits.
      public Insets getInsets(int typeMask) {
         android.graphics.Insets insets = this.insets.getInsets(typeMask);
         return new Insets(insets.left, insets.top, insets.right, insets.bottom);
      }
   }
}
