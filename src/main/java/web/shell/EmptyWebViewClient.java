/*
 * WebViewClient subclass that overrides nothing, so every callback keeps the default behavior.
 */
package web.shell;

import android.webkit.WebViewClient;

public final class EmptyWebViewClient extends WebViewClient {
}
