// Stand-in for the media player library's listener holder.
package androidx;

public class tl0 {
    public kn0 a;
    public mn0 a_2;
    public ln0 a_3;
}
