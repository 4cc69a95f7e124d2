/*
 * Stand-in for the Mobile Ads SDK's ad request (not served). It carries nothing: there is no ad
 * server to send it to.
 */
package s4;

public class f {

    /** Stand-in for the request's builder. */
    public static class a_2 {
    }

    public f(a_2 builder) {
    }
}
