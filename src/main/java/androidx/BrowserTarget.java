/*
 * Maps the text form of a link target to one of three constants; toString returns that same text.
 */
package androidx;

public enum BrowserTarget {

    IN_APP_WEBVIEW(""),
    BROWSER("browser"),
    REPLACE_CONTENT("replacement");

    private String text;

    BrowserTarget(String text) {
        this.text = text;
    }

    /**
     * Matching ignores case; text that matches no constant, including null, yields null.
     */
    public static BrowserTarget fromText(String text) {
        for (BrowserTarget b : BrowserTarget.values()) {
            if (b.text.equalsIgnoreCase(text)) {
                return b;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
