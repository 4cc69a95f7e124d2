/*
 * Stand-in for Play Billing's fixed billing results (the library is not served).
 */
package s2;

public final class u_2 {

    public static final f b = of(-2, "Client does not support acknowledging purchases.");
    public static final f c = of(3, "Billing service unavailable on device.");
    public static final f d = of(5, "Client is already in the process of connecting to billing service.");
    public static final f f = of(5, "SKU type can't be empty.");
    public static final f g = of(5, "Invalid product type.");
    public static final f h = of(-2, "Client does not support extra params.");
    public static final f i = of(5, "Invalid purchase token.");
    public static final f j = of(6, "An internal error occurred.");
    public static final f k = of(0, "");
    public static final f l = of(-1, "Service connection is disconnected.");
    public static final f m = of(-3, "Timeout communicating with service.");
    public static final f n = of(-2, "Client does not support subscriptions.");
    public static final f p = of(-2, "Client does not support multi-item purchases.");
    public static final f q = of(-2, "Client does not support offer_id_token.");
    public static final f r = of(-2, "Client does not support ProductDetails.");

    static f of(int code, String message) {
        f result = new f();
        result.a = code;
        result.b = message;
        return result;
    }
}
