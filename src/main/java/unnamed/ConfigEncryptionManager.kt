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

    @JvmStatic
    fun decrypt(peerPublicKey: ByteArray, privateKey: ByteArray, nonce: ByteArray, ciphertext: ByteArray): ByteArray {
        // Both constructors read 32 bytes of key.
        val priv = org.bouncycastle.crypto.params.X25519PrivateKeyParameters(privateKey)
        val pub = org.bouncycastle.crypto.params.X25519PublicKeyParameters(peerPublicKey, 0)

        val sharedSecret = ByteArray(32)
        val uBuff = ByteArray(32)
        System.arraycopy(pub.encoded, 0, uBuff, 0, 32)
        val scalar = IntArray(8)
        val priEnc = priv.encoded
        for (i in 0..7) {
            // Reads four bytes little-endian into one word, e.g. 01 02 03 04 gives 0x04030201. The
            // top byte needs no mask because shl 24 pushes its sign bits out.
            scalar[i] = (priEnc[i * 4].toInt() and 0xff) or
                        ((priEnc[i * 4 + 1].toInt() and 0xff) shl 8) or
                        ((priEnc[i * 4 + 2].toInt() and 0xff) shl 16) or
                        (priEnc[i * 4 + 3].toInt() shl 24)
        }
        // 7 xor -1 is ~7, so this clears the three low bits and makes the scalar a multiple of 8,
        // as RFC 7748 clamping requires.
        scalar[0] = scalar[0] and (7 xor -1)
        // Clear bit 255 and set bit 254, so every scalar has the same top bit whatever key bytes
        // come in.
        scalar[7] = scalar[7] and 0x7fffffff
        scalar[7] = scalar[7] or 0x40000000

        val uField = IntArray(10)
        org.bouncycastle.math.ec.rfc7748.X25519Field.g(0, 0, uBuff, uField)
        org.bouncycastle.math.ec.rfc7748.X25519Field.g(16, 5, uBuff, uField)
        uField[9] = uField[9] and 0xFFFFFF

        val x1 = IntArray(10)
        org.bouncycastle.math.ec.rfc7748.X25519Field.e(0, 0, uField, x1)
        val z1 = IntArray(10)
        // The ladder starts from the pair (u, 1) and (1, 0). z2 is left at zero.
        z1[0] = 1
        val x2 = IntArray(10)
        x2[0] = 1
        val z2 = IntArray(10)
        val t1 = IntArray(10)
        val t2 = IntArray(10)
        // Montgomery ladder over the scalar bits 253 down to 3
        var bitIndex = 254
        // Starts at 1 to match bit 254, which the clamping above always sets.
        var swap = 1
        do {
            org.bouncycastle.math.ec.rfc7748.X25519Field.b(x2, z2, t1, x2)
            org.bouncycastle.math.ec.rfc7748.X25519Field.b(x1, z1, z2, x1)
            org.bouncycastle.math.ec.rfc7748.X25519Field.p(t1, x1, t1)
            org.bouncycastle.math.ec.rfc7748.X25519Field.p(x2, z2, x2)
            org.bouncycastle.math.ec.rfc7748.X25519Field.u(z2, z2)
            org.bouncycastle.math.ec.rfc7748.X25519Field.u(x1, x1)
            org.bouncycastle.math.ec.rfc7748.X25519Field.v(z2, x1, t2)
            org.bouncycastle.math.ec.rfc7748.X25519Field.o(t2, z1)
            org.bouncycastle.math.ec.rfc7748.X25519Field.a(z1, x1, z1)
            org.bouncycastle.math.ec.rfc7748.X25519Field.p(z1, t2, z1)
            org.bouncycastle.math.ec.rfc7748.X25519Field.p(x1, z2, x1)
            org.bouncycastle.math.ec.rfc7748.X25519Field.b(t1, x2, x2, z2)
            org.bouncycastle.math.ec.rfc7748.X25519Field.u(x2, x2)
            org.bouncycastle.math.ec.rfc7748.X25519Field.u(z2, z2)
            org.bouncycastle.math.ec.rfc7748.X25519Field.p(z2, uField, z2)
            bitIndex--
            val bit = scalar[bitIndex ushr 5] ushr (bitIndex and 31) and 1
            // Swap only when this bit differs from the previous one. The next line keeps the bit
            // for the following round.
            swap = swap xor bit
            org.bouncycastle.math.ec.rfc7748.X25519Field.f(swap, x1, x2)
            org.bouncycastle.math.ec.rfc7748.X25519Field.f(swap, z1, z2)
            swap = bit
        } while (bitIndex >= 3)
        // the three low scalar bits are cleared, so finish with three doublings
        for (t in 0..2) {
            val w1 = IntArray(10)
            val w2 = IntArray(10)
            org.bouncycastle.math.ec.rfc7748.X25519Field.b(x1, z1, w1, w2)
            org.bouncycastle.math.ec.rfc7748.X25519Field.u(w1, w1)
            org.bouncycastle.math.ec.rfc7748.X25519Field.u(w2, w2)
            org.bouncycastle.math.ec.rfc7748.X25519Field.p(w1, w2, x1)
            org.bouncycastle.math.ec.rfc7748.X25519Field.v(w1, w2, w1)
            org.bouncycastle.math.ec.rfc7748.X25519Field.o(w1, z1)
            org.bouncycastle.math.ec.rfc7748.X25519Field.a(z1, w2, z1)
            org.bouncycastle.math.ec.rfc7748.X25519Field.p(z1, w1, z1)
        }
        org.bouncycastle.math.ec.rfc7748.X25519Field.m(z1, z1)
        org.bouncycastle.math.ec.rfc7748.X25519Field.p(x1, z1, x1)
        org.bouncycastle.math.ec.rfc7748.X25519Field.q(x1)
        org.bouncycastle.math.ec.rfc7748.X25519Field.j(0, 0, sharedSecret, x1)
        org.bouncycastle.math.ec.rfc7748.X25519Field.j(5, 16, sharedSecret, x1)
        var isZero = 0
        // The OR is zero only when every byte is zero, and such a result is rejected before it
        // becomes a key.
        for (b in sharedSecret) isZero = isZero or b.toInt()
        if (isZero == 0) throw IllegalStateException("X25519 agreement failed")
        
        // The SHA-256 digest is 32 bytes, so the key is AES-256.
        val digest = java.security.MessageDigest.getInstance("SHA-256").digest(sharedSecret)
        val secretKey = SecretKeySpec(digest, "AES")
        // A shorter nonce is zero-padded to 12 bytes and a longer one is cut to 12.
        val gcmNonce = java.util.Arrays.copyOf(nonce, 12)
        val spec = GCMParameterSpec(128, gcmNonce)
        
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
        // The ciphertext must end with the 16-byte tag. If the tag does not check out, this throws
        // instead of returning data.
        return cipher.doFinal(ciphertext)
    }

    suspend fun decryptConfig(
        connectResponse: ConnectResponseDto,
        privateKey: ByteArray
    ): ConfigResponseDto = withContext(Dispatchers.IO) {
        // Malformed Base64 in any field throws before decryption starts.
        val peerPublicKey = Base64.Default.decode(connectResponse.key)
        val nonce = Base64.Default.decode(connectResponse.nonce)
        val ciphertext = Base64.Default.decode(connectResponse.ciphertext)

        val plaintext = decrypt(peerPublicKey, privateKey, nonce, ciphertext)
        // Decodes with the platform default charset.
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

        val plaintext = decrypt(peerPublicKey, privateKey, nonce, ciphertext)
        val plaintextStr = String(plaintext)

        Gson().fromJson(plaintextStr, LoginResponseDto::class.java)
    }
}
