/*
 * Opens payloads the backend seals to this install: a peer X25519 public key, a nonce and an
 * AES-GCM ciphertext, each Base64 text in a response DTO. decryptConfig and decryptGuestResponse
 * decode these on the IO dispatcher, pass them with the caller's private key to decrypt, and parse
 * the UTF-8 plaintext as JSON into the matching DTO.
 */
package unnamed

import com.google.gson.Gson
import com.prilelor.uvnative.data.remote.dto.auth.AuthGuestResponseDto
import com.prilelor.uvnative.data.remote.dto.config.ConfigResponseDto
import com.prilelor.uvnative.data.remote.dto.config.ConnectResponseDto
import com.prilelor.uvnative.data.remote.dto.login.LoginResponseDto
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OptIn(ExperimentalEncodingApi::class)
object ConfigEncryptionManager {

    /** This install's X25519 key pair, private key first (IndexedProvider 0). */
    val keyPair = lazy(IndexedProvider(0))

    /** The private key: it opens what the backend seals. */
    val lazySecond: Lazy<ByteArray> = lazy { IndexedProvider(1)() as ByteArray }

    /** The public key: the backend seals for it. */
    val lazyThird: Lazy<ByteArray> = lazy { IndexedProvider(2)() as ByteArray }

    /** The private key, read when a connect config is decrypted. */
    val configKey: ByteArray
        /**
         * Without this name the getter would compile to getConfigKey(), clashing on the JVM with
         * the function below.
         */
        @JvmName("privateConfigKey") get() = lazySecond.value

    /** The public key, sent with a connect request. */
    fun getConfigKey(): ByteArray = lazyThird.value

    @JvmStatic
    fun decrypt(peerPublicKey: ByteArray, privateKey: ByteArray, nonce: ByteArray, ciphertext: ByteArray): ByteArray {
        val priv = org.bouncycastle.crypto.params.X25519PrivateKeyParameters(privateKey)
        val pub = org.bouncycastle.crypto.params.X25519PublicKeyParameters(peerPublicKey, 0)

        val sharedSecret = ByteArray(32)
        org.bouncycastle.math.ec.rfc7748.X25519.scalarMult(priv.encoded, 0, pub.encoded, 0, sharedSecret, 0)
        // ORs every byte, so the value stays 0 only when the whole secret is zero, which a
        // low-order peer key yields.
        var isZero = 0
        for (b in sharedSecret) isZero = isZero or b.toInt()
        if (isZero == 0) throw IllegalStateException("X25519 agreement failed")
        
        // The 32-byte digest makes this an AES-256 key.
        val digest = java.security.MessageDigest.getInstance("SHA-256").digest(sharedSecret)
        val secretKey = SecretKeySpec(digest, "AES")
        // copyOf truncates a longer nonce and zero-pads a shorter one, so a 24-byte nonce uses
        // only its first 12 bytes.
        val gcmNonce = java.util.Arrays.copyOf(nonce, 12)
        // A 128-bit tag means the last 16 bytes of the ciphertext are read as the tag.
        val spec = GCMParameterSpec(128, gcmNonce)
        
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
        // doFinal checks the tag first; a wrong key, nonce or altered bytes throw
        // AEADBadTagException to the caller.
        return cipher.doFinal(ciphertext)
    }

    suspend fun decryptConfig(
        encrypted: ConnectResponseDto,
        key: ByteArray
    ): ConfigResponseDto = withContext(Dispatchers.IO) {
        // Malformed Base64 throws IllegalArgumentException before any decryption runs.
        val peerPublicKey = Base64.Default.decode(encrypted.key)
        val nonce = Base64.Default.decode(encrypted.nonce)
        val ciphertext = Base64.Default.decode(encrypted.ciphertext)

        val plaintext = decrypt(peerPublicKey, key, nonce, ciphertext)
        val plaintextStr = String(plaintext)

        Gson().fromJson(plaintextStr, ConfigResponseDto::class.java)
    }

    suspend fun decryptGuestResponse(
        guestResponse: AuthGuestResponseDto,
        privateKey: ByteArray
    ): LoginResponseDto = withContext(Dispatchers.IO) {
        val peerPublicKey = Base64.Default.decode(guestResponse.key)
        val nonce = Base64.Default.decode(guestResponse.nonce)
        val ciphertext = Base64.Default.decode(guestResponse.ciphertext)

        // Same path as decryptConfig; only the source fields and target DTO differ.
        val plaintext = decrypt(peerPublicKey, privateKey, nonce, ciphertext)
        val plaintextStr = String(plaintext)

        Gson().fromJson(plaintextStr, LoginResponseDto::class.java)
    }
}
