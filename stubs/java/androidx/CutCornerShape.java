// Stand-in for Material's cut corner.
package androidx;
public class CutCornerShape extends CornerShape {}
