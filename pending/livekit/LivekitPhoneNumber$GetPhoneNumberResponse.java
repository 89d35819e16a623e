package livekit;

import com.google.protobuf.b1_2;
import com.google.protobuf.c1_2;
import com.google.protobuf.j0_2;
import com.google.protobuf.k2_2;
import com.google.protobuf.p_2;
import com.google.protobuf.u_2;
import com.google.protobuf.w0_2;
import com.google.protobuf.x0_2;
import com.google.protobuf.x2_2;

import app.calls.GetPhoneNumberResponseBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LivekitPhoneNumber$GetPhoneNumberResponse extends c1_2 implements k2_2 {
    private static final LivekitPhoneNumber$GetPhoneNumberResponse DEFAULT_INSTANCE;
    private static volatile x2_2 PARSER = null;
    public static final int PHONE_NUMBER_FIELD_NUMBER = 1;
    private LivekitPhoneNumber$PhoneNumber phoneNumber_;

    private LivekitPhoneNumber$GetPhoneNumberResponse() {
    }

    public static void access$7700(LivekitPhoneNumber$GetPhoneNumberResponse response,
            LivekitPhoneNumber$PhoneNumber phoneNumber) {
        response.setPhoneNumber(phoneNumber);
    }

    public static void access$7800(LivekitPhoneNumber$GetPhoneNumberResponse response,
            LivekitPhoneNumber$PhoneNumber phoneNumber) {
        response.mergePhoneNumber(phoneNumber);
    }

    public static void access$7900(LivekitPhoneNumber$GetPhoneNumberResponse response) {
        response.clearPhoneNumber();
    }

    private void clearPhoneNumber() {
        this.phoneNumber_ = null;
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergePhoneNumber(LivekitPhoneNumber$PhoneNumber phoneNumber) {
        phoneNumber.getClass();
        LivekitPhoneNumber$PhoneNumber current = this.phoneNumber_;
        if (current == null || current == LivekitPhoneNumber$PhoneNumber.getDefaultInstance()) {
            this.phoneNumber_ = phoneNumber;
        } else {
            w0_2 builder = LivekitPhoneNumber$PhoneNumber.newBuilder(this.phoneNumber_);
            builder.g(phoneNumber);
            this.phoneNumber_ = (LivekitPhoneNumber$PhoneNumber) builder.c();
        }
    }

    public static GetPhoneNumberResponseBuilder newBuilder() {
        return (GetPhoneNumberResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseDelimitedFrom(InputStream inputStream) {
        return c1_2.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(ByteBuffer byteBuffer) {
        return c1_2.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static x2_2 parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setPhoneNumber(LivekitPhoneNumber$PhoneNumber phoneNumber) {
        phoneNumber.getClass();
        this.phoneNumber_ = phoneNumber;
    }

    @Override // com.google.protobuf.c1_2
    public final Object dynamicMethod(b1_2 method, Object argument, Object extraArgument) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            return c1_2.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\t", new Object[]{"phoneNumber_"});
        }
        if (ordinal == 3) {
            return new LivekitPhoneNumber$GetPhoneNumberResponse();
        }
        if (ordinal == 4) {
            return new GetPhoneNumberResponseBuilder(DEFAULT_INSTANCE);
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal != 6) {
            throw new UnsupportedOperationException();
        }
        x2_2 parser = PARSER;
        if (parser == null) {
            synchronized (LivekitPhoneNumber$GetPhoneNumberResponse.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new x0_2();
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public LivekitPhoneNumber$PhoneNumber getPhoneNumber() {
        LivekitPhoneNumber$PhoneNumber phoneNumber = this.phoneNumber_;
        return phoneNumber == null ? LivekitPhoneNumber$PhoneNumber.getDefaultInstance() : phoneNumber;
    }

    public boolean hasPhoneNumber() {
        return this.phoneNumber_ != null;
    }

    static {
        LivekitPhoneNumber$GetPhoneNumberResponse instance = new LivekitPhoneNumber$GetPhoneNumberResponse();
        DEFAULT_INSTANCE = instance;
        c1_2.registerDefaultInstance(LivekitPhoneNumber$GetPhoneNumberResponse.class, instance);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(ByteBuffer byteBuffer, j0_2 registry) {
        return c1_2.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    public static GetPhoneNumberResponseBuilder newBuilder(LivekitPhoneNumber$GetPhoneNumberResponse value) {
        return (GetPhoneNumberResponseBuilder) DEFAULT_INSTANCE.createBuilder(value);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseDelimitedFrom(InputStream inputStream, j0_2 registry) {
        return c1_2.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(p_2 byteString, j0_2 registry) {
        return c1_2.parseFrom(DEFAULT_INSTANCE, byteString, registry);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(p_2 byteString) {
        return c1_2.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(InputStream inputStream, j0_2 registry) {
        return c1_2.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(InputStream inputStream) {
        return c1_2.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(byte[] bytes, j0_2 registry) {
        return c1_2.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(byte[] bytes) {
        return c1_2.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(u_2 input) {
        return c1_2.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(u_2 input, j0_2 registry) {
        return c1_2.parseFrom(DEFAULT_INSTANCE, input, registry);
    }
}
