// Stand-in for androidx.webkit's WebViewClientCompat (androidx.webkit is not served here): the
// platform WebViewClient, which has every callback the app overrides.
package androidx.webkit;

import android.webkit.WebViewClient;

/**
 * Adds none of androidx.webkit's compat callbacks, such as onReceivedError with a
 * WebResourceErrorCompat.
 */
public class WebViewClientCompat extends WebViewClient {
}
