package server;

/** Registers each area's handlers with the server. */
class Apis {
	static void registerAll(StubServer s) {
		AccountApi.register(s);
		HomeApi.register(s);
		TabsApi.register(s);
		CityApi.register(s);
		WalletApi.register(s);
		AlbumApi.register(s);
	}
}
