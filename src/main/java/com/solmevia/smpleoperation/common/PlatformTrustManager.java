/*
 * An X509TrustManager that forwards client and server certificate checks to the first
 * X509TrustManager returned by the platform's default TrustManagerFactory.
 */
package com.solmevia.smpleoperation.common;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class PlatformTrustManager implements X509TrustManager {

	// Checks are delegated to the platform's default trust store
	private static X509TrustManager platformTrustManager() throws CertificateException {
		try {
			TrustManagerFactory factory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the system's default trust anchors.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			// Errors while setting up the factory are rethrown as CertificateException, so the
			// check fails instead of returning normally.
			throw new CertificateException(e);
		}
		throw new CertificateException("No X509TrustManager available");
	}
	
	/**
	 * Both check methods look up a new platform trust manager on every call.
	 */
	public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
		platformTrustManager().checkClientTrusted(certs, authType);
	}

	public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
		platformTrustManager().checkServerTrusted(certs, authType);
	}

	public X509Certificate[] getAcceptedIssuers() {
		return null;
	}
}
