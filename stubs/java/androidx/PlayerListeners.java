// Stand-in for the media player library's listener holder.
package androidx;

public class PlayerListeners {
    public kn0 a;
    public mn0 a_2;
    public ln0 a_3;
}
