/*
 * Networks that AppUtils.openSocialProfile can target, each paired with the Android package name
 * of its app.
 */
package androidx;

public enum SocialNetwork {

    INSTAGRAM("com.instagram.android"),
    TWITTER("com.twitter.android");

    public final String packageName;

    SocialNetwork(String packageName) {
        this.packageName = packageName;
    }
}
