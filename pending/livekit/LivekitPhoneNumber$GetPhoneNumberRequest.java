package livekit;

import com.google.protobuf.b1_2;
import com.google.protobuf.c1_2;
import com.google.protobuf.j0_2;
import com.google.protobuf.k2_2;
import com.google.protobuf.p_2;
import com.google.protobuf.u_2;
import com.google.protobuf.x0_2;
import com.google.protobuf.x2_2;

import app.calls.GetPhoneNumberRequestBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LivekitPhoneNumber$GetPhoneNumberRequest extends c1_2 implements k2_2 {
    private static final LivekitPhoneNumber$GetPhoneNumberRequest DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile x2_2 PARSER = null;
    public static final int PHONE_NUMBER_FIELD_NUMBER = 2;
    private String id_ = "";
    private String phoneNumber_ = "";

    private LivekitPhoneNumber$GetPhoneNumberRequest() {
    }

    public static void access$6900(LivekitPhoneNumber$GetPhoneNumberRequest request, String value) {
        request.setId(value);
    }

    public static void access$7000(LivekitPhoneNumber$GetPhoneNumberRequest request) {
        request.clearId();
    }

    public static void access$7100(LivekitPhoneNumber$GetPhoneNumberRequest request, p_2 byteString) {
        request.setIdBytes(byteString);
    }

    public static void access$7200(LivekitPhoneNumber$GetPhoneNumberRequest request, String value) {
        request.setPhoneNumber(value);
    }

    public static void access$7300(LivekitPhoneNumber$GetPhoneNumberRequest request) {
        request.clearPhoneNumber();
    }

    public static void access$7400(LivekitPhoneNumber$GetPhoneNumberRequest request, p_2 byteString) {
        request.setPhoneNumberBytes(byteString);
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearPhoneNumber() {
        this.phoneNumber_ = getDefaultInstance().getPhoneNumber();
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GetPhoneNumberRequestBuilder newBuilder() {
        return (GetPhoneNumberRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseDelimitedFrom(InputStream inputStream) {
        return c1_2.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseFrom(ByteBuffer byteBuffer) {
        return c1_2.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static x2_2 parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void setIdBytes(p_2 byteString) {
        com.google.protobuf.b_2.checkByteStringIsUtf8(byteString);
        this.id_ = byteString.r();
    }

    private void setPhoneNumber(String value) {
        value.getClass();
        this.phoneNumber_ = value;
    }

    private void setPhoneNumberBytes(p_2 byteString) {
        com.google.protobuf.b_2.checkByteStringIsUtf8(byteString);
        this.phoneNumber_ = byteString.r();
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
            return c1_2.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0208", new Object[]{"id_", "phoneNumber_"});
        }
        if (ordinal == 3) {
            return new LivekitPhoneNumber$GetPhoneNumberRequest();
        }
        if (ordinal == 4) {
            return new GetPhoneNumberRequestBuilder(DEFAULT_INSTANCE);
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal != 6) {
            throw new UnsupportedOperationException();
        }
        x2_2 parser = PARSER;
        if (parser == null) {
            synchronized (LivekitPhoneNumber$GetPhoneNumberRequest.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new x0_2();
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public String getId() {
        return this.id_;
    }

    public p_2 getIdBytes() {
        return p_2.f(this.id_);
    }

    public String getPhoneNumber() {
        return this.phoneNumber_;
    }

    public p_2 getPhoneNumberBytes() {
        return p_2.f(this.phoneNumber_);
    }

    static {
        LivekitPhoneNumber$GetPhoneNumberRequest instance = new LivekitPhoneNumber$GetPhoneNumberRequest();
        DEFAULT_INSTANCE = instance;
        c1_2.registerDefaultInstance(LivekitPhoneNumber$GetPhoneNumberRequest.class, instance);
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseFrom(ByteBuffer byteBuffer, j0_2 registry) {
        return c1_2.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    public static GetPhoneNumberRequestBuilder newBuilder(LivekitPhoneNumber$GetPhoneNumberRequest value) {
        return (GetPhoneNumberRequestBuilder) DEFAULT_INSTANCE.createBuilder(value);
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseDelimitedFrom(InputStream inputStream, j0_2 registry) {
        return c1_2.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseFrom(p_2 byteString, j0_2 registry) {
        return c1_2.parseFrom(DEFAULT_INSTANCE, byteString, registry);
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseFrom(p_2 byteString) {
        return c1_2.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseFrom(InputStream inputStream, j0_2 registry) {
        return c1_2.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseFrom(InputStream inputStream) {
        return c1_2.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseFrom(byte[] bytes, j0_2 registry) {
        return c1_2.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseFrom(byte[] bytes) {
        return c1_2.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseFrom(u_2 input) {
        return c1_2.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$GetPhoneNumberRequest parseFrom(u_2 input, j0_2 registry) {
        return c1_2.parseFrom(DEFAULT_INSTANCE, input, registry);
    }
}
