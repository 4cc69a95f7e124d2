/*
 * Stand-in for Play Billing's internal empty immutable list (the library is not served).
 */
package h6;

public final class b_2 {

    public static final u_2 t = new u_2();
}
