/*
 * Stand-in for the app's backend (test class path only): seals a reply for the app the way the app opens it.
 *
 * Read from unnamed/ConfigEncryptionManager.kt (decrypt, decryptConfig, decryptGuestResponse) and its callers
 * (HomeRepositoryImpl.getHomeByName, AuthGuestUseCase): the app sends the Base64 of its X25519 public key as the
 * request's "key"; the reply is {"key", "nonce", "ciphertext"}, all standard Base64, where "key" is the server's
 * one-time X25519 public key, the AES key is SHA-256 of the X25519 shared secret, and "ciphertext" is the
 * AES-256-GCM encryption (12-byte nonce, 128-bit tag appended) of the UTF-8 JSON the app then reads with Gson.
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.bouncycastle.crypto.agreement.X25519Agreement;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;

final class Sealer {

    /** The three Base64 fields of a sealed reply (ConnectResponseDto / AuthGuestResponseDto). */
    record Sealed(String key, String nonce, String ciphertext) {}

    private final SecureRandom random = new SecureRandom();

    /**
     * Seals plaintext for the holder of the private key matching clientPublicKeyBase64.
     *
     * @throws IllegalArgumentException when the client key is not Base64 of 32 bytes
     */
    Sealed seal(String clientPublicKeyBase64, String plaintext) {
        byte[] clientPublic;
        try {
            clientPublic = Base64.getDecoder().decode(clientPublicKeyBase64 == null ? "" : clientPublicKeyBase64.trim());
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("key is not Base64");
        }
        if (clientPublic.length != X25519PublicKeyParameters.KEY_SIZE) {
            throw new IllegalArgumentException("key must be a 32-byte X25519 public key");
        }
        X25519PrivateKeyParameters serverPrivate = new X25519PrivateKeyParameters(random);
        byte[] serverPublic = serverPrivate.generatePublicKey().getEncoded();
        X25519Agreement agreement = new X25519Agreement();
        agreement.init(serverPrivate);
        byte[] shared = new byte[agreement.getAgreementSize()];
        try {
            agreement.calculateAgreement(new X25519PublicKeyParameters(clientPublic, 0), shared, 0);
        } catch (IllegalStateException e) {
            // a low-order point gives an all-zero secret, which the app rejects as well
            throw new IllegalArgumentException("key is not a usable X25519 public key");
        }
        byte[] nonce = new byte[12];
        random.nextBytes(nonce);
        try {
            byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(shared);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, nonce));
            byte[] ciphertext = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
            Base64.Encoder b64 = Base64.getEncoder();
            return new Sealed(b64.encodeToString(serverPublic), b64.encodeToString(nonce), b64.encodeToString(ciphertext));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES-GCM unavailable", e);
        }
    }
}
