package androidx;

// The screen the player service reports to (PlayerActivity implements it).
public interface PlayerScreen {}
