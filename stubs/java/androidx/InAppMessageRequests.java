// Stand-in for push in-app requests.
package androidx;
public class InAppMessageRequests {}
