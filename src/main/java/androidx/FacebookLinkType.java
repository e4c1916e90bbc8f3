/*
 * Link kinds accepted by AppUtils.openFacebook; PAGE is the only one.
 */
package androidx;

public enum FacebookLinkType {
    PAGE
}
