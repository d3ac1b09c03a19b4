package server;

/** The app server's wallet endpoints (see StubServer). */
public class WalletApi {
	static void register(StubServer s) {
	}
}
