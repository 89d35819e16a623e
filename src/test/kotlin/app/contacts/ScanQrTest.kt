/*
 * Carol's invite token is encoded as a QR image in a temp PNG. That image is set as the device
 * camera's picture before alice starts the scan. Success means carol's chat opens and the
 * add-contact screen is gone.
 */
package app.contacts

import com.cyvofen.govchat.MainActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import example.Device
import example.Semantics
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.Peer
import testsupport.registerWithPassword
import testsupport.waitFor
import testsupport.waitGone

/** Adding a contact by scanning the QR code of their invite: the camera sees an image of it. */
@RunWith(RobolectricTestRunner::class)
class ScanQrTest {
    @Test
    fun scannedInviteAddsTheCreator() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerWithPassword(a, "alice")
        val code = Peer("carol").call("POST", "/v1/invite", """{"maxUses":1,"expiresIn":0}""")["token"].asString
        // Encodes the token as a 300×300 QR matrix, the same size as the image drawn below.
        val qr = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300)
        val png = File.createTempFile("invite", ".png")
        ImageIO.write(BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB).apply {
            // A set module becomes a black pixel (0) and an unset one a white pixel (0xFFFFFF),
            // giving a plain two-tone code a scanner can read.
            for (x in 0 until 300) for (y in 0 until 300) setRGB(x, y, if (qr[x, y]) 0 else 0xFFFFFF)
        }, "png", png)
        Semantics.click(a, "Ajouter un contact")
        waitFor(a, "Scanner / Coller")
        Semantics.click(a, "Scanner / Coller")
        waitFor(a, "Scanner un QR Code")
        // The camera image must be in place before the click, because the scan starts from that
        // click.
        Device.camera(png)
        Semantics.click(a, "Scanner un QR Code")
        waitFor(a, "carol Chiffré de bout en bout")   // the chat with carol opens
        waitGone(a, "Scanner / Coller")
    }
}
