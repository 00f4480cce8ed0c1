// Stand-in for AgentWeb's WebViewClient (com.just.agentweb), which no registry here serves: the
// app's client extends it and AgentWeb hands it to its WebView, so it is the platform client as is.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
