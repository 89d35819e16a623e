// Stand-in: yubikit's yubiotp module (com.yubico.yubikit:yubiotp) is not served and no real YubiKey is
// attached here; the session answers HMAC-SHA1 challenges with a stand-in slot secret, the way a
// key with that slot programmed for challenge-response would. The connection it gets is yubikit's
// real USB OTP connection to the stand-in key that the host plugs in (example.Device.yubiKey), which
// also picks that key's slot secret.
package com.yubico.yubikit.yubiotp;

import com.yubico.yubikit.core.application.CommandException;
import com.yubico.yubikit.core.otp.OtpConnection;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class YubiOtpSession {
    /** The stand-in key's slot-2 HMAC-SHA1 secret (20 bytes, as YubiKey Manager programs it). */
    public static byte[] slotTwoSecret = "govchat-standin-key!".getBytes(StandardCharsets.US_ASCII);

    private final OtpConnection connection;

    public YubiOtpSession(OtpConnection connection) throws IOException {
        this.connection = connection;
    }

    /** HMAC-SHA1 of [challenge] with the slot's secret; slot 1 is not programmed on the stand-in key. */
    public byte[] calculateHmacSha1(Slot slot, byte[] challenge, com.yubico.yubikit.core.application.CommandState state) throws IOException, CommandException {
        if (slot != Slot.TWO) throw new CommandException("Slot not configured for HMAC-SHA1");
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(slotTwoSecret, "HmacSHA1"));
            return mac.doFinal(challenge);
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
