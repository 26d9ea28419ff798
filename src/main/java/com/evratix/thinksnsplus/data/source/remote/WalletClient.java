package com.evratix.thinksnsplus.data.source.remote;

/**
 * Retrofit client of the server's Wallet endpoints.
 */
public interface WalletClient {
}
