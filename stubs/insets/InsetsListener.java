// Stand-in for the library's listener for window insets applied to a view.
package insets;

import android.view.View;

public interface InsetsListener {
   WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets);
}
