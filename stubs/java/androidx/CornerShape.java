// Stand-in for Material's CornerTreatment.
package androidx;
public class CornerShape {}
