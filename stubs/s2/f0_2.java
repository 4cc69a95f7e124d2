/*
 * Stand-in for Play Billing's timeout of the purchase acknowledgement (the library is not
 * served): the listener hears "timeout".
 */
package s2;

public class f0_2 implements Runnable {

    public g8.a_2 a;

    /** kind: the library's number for this timeout (0, the only one used). */
    public f0_2(g8.a_2 listener, int kind) {
        this.a = listener;
    }

    @Override
    public void run() {
        a.a(u_2.m);
    }
}
