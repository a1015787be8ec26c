// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeHandler), a library no registry here
// serves: the app-side handler of one named message from the page.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
