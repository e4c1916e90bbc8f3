// Stand-in for Material's EdgeTreatment.
package androidx;
public class EdgeShape {}
