// Stand-in for a transition helper.
package androidx;
public class TransitionHelper {}
