// Bridge: minified name for com.google.zxing.ResultPointCallback (the QR scanner's callback for the points ZXing finds).
package me;

public interface f_2 extends com.google.zxing.ResultPointCallback {
}
