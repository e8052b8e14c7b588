package web.shell;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

// Pads the view by the system bars' and display cutout's insets and passes the insets on unchanged.
public final class WindowInsetsPadder implements OnApplyWindowInsetsListener {
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
      Intrinsics.checkNotNullParameter(view, "view");
      Insets padding = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
      Intrinsics.checkNotNullExpressionValue(padding, "getInsets(...)");
      // Each call overwrites all four paddings, so any padding set elsewhere on this view is lost.
      view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
      return windowInsets;
   }
}
