package livekit;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import app.calls.LivekitPhoneNumberUpdatePhoneNumberRequestBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LivekitPhoneNumber$UpdatePhoneNumberRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    private static final LivekitPhoneNumber$UpdatePhoneNumberRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int PHONE_NUMBER_FIELD_NUMBER = 2;
    public static final int SIP_DISPATCH_RULE_ID_FIELD_NUMBER = 3;
    private String id_ = "";
    private String phoneNumber_ = "";
    private String sipDispatchRuleId_ = "";

    static {
        LivekitPhoneNumber$UpdatePhoneNumberRequest defaultInstance = new LivekitPhoneNumber$UpdatePhoneNumberRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LivekitPhoneNumber$UpdatePhoneNumberRequest.class, defaultInstance);
    }

    private LivekitPhoneNumber$UpdatePhoneNumberRequest() {
    }

    // Entry points for the builder, which lives outside this class.
    public static void accessSetId(LivekitPhoneNumber$UpdatePhoneNumberRequest request, String value) {
        request.setId(value);
    }

    public static void accessClearId(LivekitPhoneNumber$UpdatePhoneNumberRequest request) {
        request.clearId();
    }

    public static void accessSetIdBytes(LivekitPhoneNumber$UpdatePhoneNumberRequest request, ByteString value) {
        request.setIdBytes(value);
    }

    public static void accessSetPhoneNumber(LivekitPhoneNumber$UpdatePhoneNumberRequest request, String value) {
        request.setPhoneNumber(value);
    }

    public static void accessClearPhoneNumber(LivekitPhoneNumber$UpdatePhoneNumberRequest request) {
        request.clearPhoneNumber();
    }

    public static void accessSetPhoneNumberBytes(LivekitPhoneNumber$UpdatePhoneNumberRequest request, ByteString value) {
        request.setPhoneNumberBytes(value);
    }

    public static void accessSetSipDispatchRuleId(LivekitPhoneNumber$UpdatePhoneNumberRequest request, String value) {
        request.setSipDispatchRuleId(value);
    }

    public static void accessClearSipDispatchRuleId(LivekitPhoneNumber$UpdatePhoneNumberRequest request) {
        request.clearSipDispatchRuleId();
    }

    public static void accessSetSipDispatchRuleIdBytes(LivekitPhoneNumber$UpdatePhoneNumberRequest request, ByteString value) {
        request.setSipDispatchRuleIdBytes(value);
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearPhoneNumber() {
        this.phoneNumber_ = getDefaultInstance().getPhoneNumber();
    }

    private void clearSipDispatchRuleId() {
        this.sipDispatchRuleId_ = getDefaultInstance().getSipDispatchRuleId();
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LivekitPhoneNumberUpdatePhoneNumberRequestBuilder newBuilder() {
        return (LivekitPhoneNumberUpdatePhoneNumberRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void setIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    private void setPhoneNumber(String value) {
        value.getClass();
        this.phoneNumber_ = value;
    }

    private void setPhoneNumberBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.phoneNumber_ = value.toStringUtf8();
    }

    private void setSipDispatchRuleId(String value) {
        value.getClass();
        this.sipDispatchRuleId_ = value;
    }

    private void setSipDispatchRuleIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.sipDispatchRuleId_ = value.toStringUtf8();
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ", new Object[]{"id_", "phoneNumber_", "sipDispatchRuleId_"});
            case 3:
                return new LivekitPhoneNumber$UpdatePhoneNumberRequest();
            case 4:
                return new LivekitPhoneNumberUpdatePhoneNumberRequestBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitPhoneNumber$UpdatePhoneNumberRequest.class) {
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

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    public String getPhoneNumber() {
        return this.phoneNumber_;
    }

    public ByteString getPhoneNumberBytes() {
        return ByteString.copyFromUtf8(this.phoneNumber_);
    }

    public String getSipDispatchRuleId() {
        return this.sipDispatchRuleId_;
    }

    public ByteString getSipDispatchRuleIdBytes() {
        return ByteString.copyFromUtf8(this.sipDispatchRuleId_);
    }

    public static LivekitPhoneNumberUpdatePhoneNumberRequestBuilder newBuilder(LivekitPhoneNumber$UpdatePhoneNumberRequest prototype) {
        return (LivekitPhoneNumberUpdatePhoneNumberRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$UpdatePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
