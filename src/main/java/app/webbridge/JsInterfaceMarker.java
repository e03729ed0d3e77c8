package app.webbridge;

/** Marks an object that a page's WebView exposes to JavaScript. */
public interface JsInterfaceMarker {
}
