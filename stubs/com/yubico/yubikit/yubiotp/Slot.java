// Stand-in: yubikit's yubiotp module (com.yubico.yubikit:yubiotp) is not served; the two OTP slots of a YubiKey.
package com.yubico.yubikit.yubiotp;

public enum Slot {
    ONE,
    TWO
}
