package app.billing;

/**
 * The splash screen as BillingManager keeps it (MySplashActivity implements it). It declares
 * nothing: callers cast it back to MySplashActivity.
 */
public interface SplashScreen {
}
