package livekit;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import app.calls.LivekitPhoneNumberUpdatePhoneNumberResponseBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LivekitPhoneNumber$UpdatePhoneNumberResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final LivekitPhoneNumber$UpdatePhoneNumberResponse DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int PHONE_NUMBER_FIELD_NUMBER = 1;
    private LivekitPhoneNumber$PhoneNumber phoneNumber_;

    static {
        LivekitPhoneNumber$UpdatePhoneNumberResponse defaultInstance = new LivekitPhoneNumber$UpdatePhoneNumberResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LivekitPhoneNumber$UpdatePhoneNumberResponse.class, defaultInstance);
    }

    private LivekitPhoneNumber$UpdatePhoneNumberResponse() {
    }

    // Entry points for the builder, which lives outside this class.
    public static void accessSetPhoneNumber(LivekitPhoneNumber$UpdatePhoneNumberResponse response,
            LivekitPhoneNumber$PhoneNumber value) {
        response.setPhoneNumber(value);
    }

    public static void accessMergePhoneNumber(LivekitPhoneNumber$UpdatePhoneNumberResponse response,
            LivekitPhoneNumber$PhoneNumber value) {
        response.mergePhoneNumber(value);
    }

    public static void accessClearPhoneNumber(LivekitPhoneNumber$UpdatePhoneNumberResponse response) {
        response.clearPhoneNumber();
    }

    private void clearPhoneNumber() {
        this.phoneNumber_ = null;
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergePhoneNumber(LivekitPhoneNumber$PhoneNumber value) {
        value.getClass();
        LivekitPhoneNumber$PhoneNumber livekitPhoneNumber$PhoneNumber = this.phoneNumber_;
        if (livekitPhoneNumber$PhoneNumber == null || livekitPhoneNumber$PhoneNumber == LivekitPhoneNumber$PhoneNumber.getDefaultInstance()) {
            this.phoneNumber_ = value;
        } else {
            GeneratedMessageLite.Builder builder = LivekitPhoneNumber$PhoneNumber.newBuilder(this.phoneNumber_);
            builder.mergeFrom(value);
            this.phoneNumber_ = (LivekitPhoneNumber$PhoneNumber) builder.buildPartial();
        }
    }

    public static LivekitPhoneNumberUpdatePhoneNumberResponseBuilder newBuilder() {
        return (LivekitPhoneNumberUpdatePhoneNumberResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setPhoneNumber(LivekitPhoneNumber$PhoneNumber value) {
        value.getClass();
        this.phoneNumber_ = value;
    }

    // Dispatches the runtime's requests by method ordinal.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"phoneNumber_"});
            case 3:
                return new LivekitPhoneNumber$UpdatePhoneNumberResponse();
            case 4:
                return new LivekitPhoneNumberUpdatePhoneNumberResponseBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitPhoneNumber$UpdatePhoneNumberResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public LivekitPhoneNumber$PhoneNumber getPhoneNumber() {
        LivekitPhoneNumber$PhoneNumber livekitPhoneNumber$PhoneNumber = this.phoneNumber_;
        return livekitPhoneNumber$PhoneNumber == null ? LivekitPhoneNumber$PhoneNumber.getDefaultInstance() : livekitPhoneNumber$PhoneNumber;
    }

    public boolean hasPhoneNumber() {
        return this.phoneNumber_ != null;
    }

    public static LivekitPhoneNumberUpdatePhoneNumberResponseBuilder newBuilder(LivekitPhoneNumber$UpdatePhoneNumberResponse prototype) {
        return (LivekitPhoneNumberUpdatePhoneNumberResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberResponse parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
