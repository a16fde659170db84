package session;

/**
 * EventBus event posted by SessionActivity after a successful token refresh; subscribers reload
 * what they fetch with the token.
 */
public class SessionRefreshedEvent {
}
