package androidx;

// The screen the player service reports to (k84 implements it).
public interface q84 {}
