package livekit;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import app.calls.GetPhoneNumberResponseBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LivekitPhoneNumber$GetPhoneNumberResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final LivekitPhoneNumber$GetPhoneNumberResponse DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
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
            GeneratedMessageLite.Builder builder = LivekitPhoneNumber$PhoneNumber.newBuilder(this.phoneNumber_);
            builder.mergeFrom(phoneNumber);
            this.phoneNumber_ = (LivekitPhoneNumber$PhoneNumber) builder.buildPartial();
        }
    }

    public static GetPhoneNumberResponseBuilder newBuilder() {
        return (GetPhoneNumberResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setPhoneNumber(LivekitPhoneNumber$PhoneNumber phoneNumber) {
        phoneNumber.getClass();
        this.phoneNumber_ = phoneNumber;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object argument, Object extraArgument) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\t", new Object[]{"phoneNumber_"});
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
        Parser parser = PARSER;
        if (parser == null) {
            synchronized (LivekitPhoneNumber$GetPhoneNumberResponse.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
        GeneratedMessageLite.registerDefaultInstance(LivekitPhoneNumber$GetPhoneNumberResponse.class, instance);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    public static GetPhoneNumberResponseBuilder newBuilder(LivekitPhoneNumber$GetPhoneNumberResponse value) {
        return (GetPhoneNumberResponseBuilder) DEFAULT_INSTANCE.createBuilder(value);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(ByteString byteString, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, registry);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(InputStream inputStream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$GetPhoneNumberResponse parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$GetPhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }
}
