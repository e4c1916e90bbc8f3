// Stand-in for Material's rounded corner.
package androidx;
public class RoundedCornerShape extends CornerShape {}
